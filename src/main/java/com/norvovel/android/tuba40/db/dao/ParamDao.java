package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norvovel.android.tuba40.db.entity.Param;

import java.util.List;

@Dao
public interface ParamDao {

    /** A key stored before takes the new value. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertParams(List<Param> params);

    /** The value stored under the key, or null. */
    @Query("SELECT value FROM param WHERE param_key = :key")
    String queryValue(String key);
}
