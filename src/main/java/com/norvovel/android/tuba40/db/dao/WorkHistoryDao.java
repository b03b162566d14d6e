/*
 * Room DAO over the work_history table, mostly filtered by user_id. The two list queries without
 * RxJava run on the caller's thread. The others return a Single that runs when subscribed. Most
 * queries take the user id, so one user's rows never appear in another's results.
 */
package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.norvovel.android.tuba40.db.entity.WorkHistory;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface WorkHistoryDao {

    /**
     * On a key conflict the row is skipped and Room returns -1 instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertWorkHistory(WorkHistory workHistory);

    @Query("select * from work_history where is_upload = 0 and user_id = :userId")
    List<WorkHistory> queryUnUploadedOnlineWorkHistory(String userId);


    /**
     * Row count is capped by the param row work_history_max_count. Rows flagged online come first,
     * then newer ids.
     */
    @Query("select * from work_history where user_id = :userId order by online desc, id desc limit (select value from param where param_key = 'work_history_max_count')")
    Single<List<WorkHistory>> queryLocalWorkHistory(String userId);

    /**
     * Uncapped, unlike the query above, and returns only rows whose exceed_max_value is 1.
     */
    @Query("select * from work_history where user_id = :userId and exceed_max_value = 1 order by online desc, id desc")
    Single<List<WorkHistory>> queryLocalWorkHistoryExceedMaxValue(String userId);


    //通过type查询对应工况
    @Query("select * from work_history where user_id = :userId and type = :type")
    Single<List<WorkHistory>> queryWorkHistory(String userId,int type);

    /**
     * Matches by primary key and returns how many rows changed, so 0 means no such id.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(WorkHistory workHistory);

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM work_history WHERE id = :historyId LIMIT 1")
    WorkHistory queryWorkHistoryByHistoryId(long historyId);

    @Query("DELETE FROM work_history WHERE id = :historyId")
    int deleteWorkHistoryById(long historyId);

}
