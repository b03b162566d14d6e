/*
 * Room entity for the work_history table, where each row records one work job: user, work and
 * plant type codes, start and end timestamps, machine, area, order id and progress. The nested
 * Status enum holds the integer codes kept in the status field. Serializable lets a whole record
 * be written with Java serialization, for example into a Bundle.
 */
package com.norvovel.android.tuba40.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Description: <作业最终实体><br>
 */
@Entity(tableName = "work_history")
public class WorkHistory implements Serializable {
    public String workId;
    @PrimaryKey(autoGenerate = true)
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    //用户id
    @ColumnInfo(name = "user_id")
    public String userId;

    //作业类型
    @ColumnInfo(name = "type")
    public int workType;

    //作物品种
    public int plantType;

    //作业开始时间
    public long workStartTime;

    //作业结束时间
    public long workEndTime;

    //作业机具id
    @ColumnInfo(name = "machine_id")
    public long machineId;

    public String bId;

    //作业面积
    public double area = -1.0;

    //车辆型号
    @ColumnInfo(name = "machine_category")
    public String machineCategory;

    //作业宽度
    public double machineWidth;

    //作业订单id
    public String oId;

    //作业状态 0：未开始，1：作业中，2：结束作业待上传，3:已上传
    public int status;

    //计算面积类型
    public int calcType = 1;

    //是否超过最大面积
    @ColumnInfo(name = "exceed_max_value")
    public int exceedMaxValue = 0;

    //是否已上传 0：否，1：是
    @ColumnInfo(name = "is_upload")
    public int isUpload;

    //是否线上作业单 0：否，1：是
    public int online;

    /**
     * Maps each state to the int stored in status, so writes use getStatus() rather than
     * ordinal(); for example, FINISH_TO_UPLOAD gives 2.
     */
    public enum Status {

        DEFAULT(0), BEGIN(1), FINISH_TO_UPLOAD(2), UPLOAD_FINISH(3);

        Status(int status) {
            this.status = status;
        }

        /**
         * Set only by the constant's constructor and never changed afterwards.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }

}
