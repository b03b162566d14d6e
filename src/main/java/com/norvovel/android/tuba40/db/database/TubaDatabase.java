/*
 * Defines the app's Room database, with six entity tables at schema version 5. It hands out one
 * shared instance built from the application context, and callers reach each table through the
 * generated DAO accessors. Only the 3→4 step is given to the builder. Any upgrade path without a
 * registered migration falls back to dropping and recreating the tables, which loses their data.
 */
package com.norvovel.android.tuba40.db.database;

import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.db.dao.MachineCategoryDao;
import com.norvovel.android.tuba40.db.dao.ParamDao;
import com.norvovel.android.tuba40.db.dao.WorkGpsHistoryDao;
import com.norvovel.android.tuba40.db.dao.WorkHistoryDao;
import com.norvovel.android.tuba40.db.dao.WorkMediaHistoryDao;
import com.norvovel.android.tuba40.db.dao.WorkWidthParamDao;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.Param;
import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

@Database(entities = {WorkHistory.class,MachineCategory.class, WorkGpsHistory.class, WorkMediaHistory.class,Param.class,WorkWidthParam.class}, version = 5)
public abstract class TubaDatabase extends RoomDatabase {

    // Volatile makes sure that a thread seeing a non-null value also sees a fully built database.
    private static volatile TubaDatabase database;
    // Name of the SQLite file in the app's database directory.
    public static final String DB_NAME = "tuba";
    private static final String TAG = "TubaDatabase";

    public abstract WorkHistoryDao workHistoryDao();

    public abstract MachineCategoryDao machineCategoryDao();

    public abstract ParamDao paramDao();

    public abstract WorkWidthParamDao workWidthParamDao();

    public abstract WorkGpsHistoryDao workGpsHistoryDao();

    public abstract WorkMediaHistoryDao workMediaHistoryDao();



    // Double-checked locking. The outer check skips the lock once the database exists, and the
    // inner check stops two threads that both saw null from each building a database.
    public static TubaDatabase getInstance() {
        if (database == null) {
            synchronized (TubaDatabase.class) {
                if (database == null) {
                    // The application context outlives activities, so none is held by the
                    // singleton.
                    database = Room.databaseBuilder(MyApp.getAppContext(), TubaDatabase.class, DB_NAME)
                            .addMigrations(MIGRATION_3_4)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return database;
    }

    // Adds two nullable columns, so existing rows get NULL in both.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d(TAG, "migrate_1_2 execute");
            database.execSQL("ALTER TABLE work_history ADD COLUMN machine_category TEXT");
            database.execSQL("ALTER TABLE work_history ADD COLUMN machine_id INTEGER");

        }
    };

    // Changes no schema and only logs that it ran.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d(TAG, "migrate_2_3 execute");
        }
    };

    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d(TAG, "migrate_3_4 execute");
            // NOT NULL requires a default so that existing rows get 0. Only rows later set to 1
            // are returned by the exceed-max query.
            database.execSQL("ALTER TABLE work_history ADD COLUMN exceed_max_value INTEGER NOT NULL DEFAULT 0");

        }
    };



}
