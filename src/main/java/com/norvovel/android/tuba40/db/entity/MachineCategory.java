package com.norvovel.android.tuba40.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A machine category (code such as "GENGDI", and its name), as the server gives it.
 */
@Entity(tableName = "machine_category")
public class MachineCategory implements Serializable {

    @PrimaryKey
    @NonNull
    public String code = "";

    public String name;
}
