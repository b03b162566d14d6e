/*
 * Stores the GPS rows of a finished work as one batch and reads back the rows for one history id,
 * ordered by their time column.
 */
package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;

import java.util.List;

@Dao
public interface WorkGpsHistoryDao {

    @Insert
    void insert(List<WorkGpsHistory> positions);

    @Query("SELECT * FROM work_gps_history WHERE history_id = :historyId ORDER BY time")
    List<WorkGpsHistory> queryByHistoryId(long historyId);
}
