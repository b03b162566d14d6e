/*
 * Stores the photo and video rows of a finished work as one batch and reads back the rows for one
 * history id, ordered by their time column.
 */
package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;

import java.util.List;

@Dao
public interface WorkMediaHistoryDao {

    @Insert
    void insert(List<WorkMediaHistory> media);

    @Query("SELECT * FROM work_media_history WHERE history_id = :historyId ORDER BY time")
    List<WorkMediaHistory> queryByHistoryId(long historyId);
}
