package com.norvovel.android.tuba40.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The working width of a machine category, as the server gives it.
 */
@Entity(tableName = "work_width_param")
public class WorkWidthParam {

    @PrimaryKey
    @NonNull
    public String category = "";

    public double width;
}
