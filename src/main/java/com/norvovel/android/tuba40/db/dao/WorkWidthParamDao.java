/*
 * Room access to the cached working widths. replaceAll swaps the whole table inside one
 * transaction, so readers never see it emptied but not yet refilled.
 */
package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;

@Dao
public abstract class WorkWidthParamDao {

    @Query("DELETE FROM work_width_param")
    abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertAll(List<WorkWidthParam> params);

    @Transaction
    public void replaceAll(List<WorkWidthParam> params) {
        // Deleting first drops categories missing from the new list; REPLACE alone would only
        // overwrite matching ones.
        deleteAll();
        insertAll(params);
    }
}
