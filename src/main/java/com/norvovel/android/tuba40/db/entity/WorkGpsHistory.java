package com.norvovel.android.tuba40.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One GPS position of a recorded field work (WorkHistory id).
 */
@Entity(tableName = "work_gps_history")
public class WorkGpsHistory {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "history_id")
    public long historyId;

    public double latitude;

    public double longitude;

    public long time;
}
