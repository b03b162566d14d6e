package com.norvovel.android.tuba40.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One photo or video taken as evidence of a recorded field work (WorkHistory id).
 */
@Entity(tableName = "work_media_history")
public class WorkMediaHistory {

    public enum MediaType {
        PIC, VIDEO
    }

    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "history_id")
    public long historyId;

    public MediaType type;

    public String path;

    public long time;

    public double latitude;

    public double longitude;

    /** Seconds, for a video. */
    public int duration;
}
