package com.norvovel.android.tuba40.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One start-up parameter from the server, such as a tracking interval, by its key.
 */
@Entity(tableName = "param")
public class Param {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "param_key")
    public String paramKey;

    @ColumnInfo(name = "value")
    public String value;

    public Param(@NonNull String paramKey, String value) {
        this.paramKey = paramKey;
        this.value = value;
    }
}
