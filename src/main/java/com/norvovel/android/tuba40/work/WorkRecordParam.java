package com.norvovel.android.tuba40.work;

import android.text.TextUtils;

import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.filter.WorkMachineValidator;

/**
 * What one recorded work is: who, which crop and work, which machine, and for an online work its
 * order. The media intervals and the upload token are filled in by WorkMonitorPresenter.initWorkParam.
 */
public class WorkRecordParam {

    private String uid;
    private int plantType;
    private int workType;
    private MachineCategory category;
    private boolean localWork;
    private long machineId = -1;
    private String oid;
    private String bidId;
    private String address;
    private int maxPhotoCount = Integer.MAX_VALUE;
    private int maxVideoCount = Integer.MAX_VALUE;
    private long photoInterval;
    private long videoInterval;
    private long videoDuration;
    private String uploadToken;

    public static WorkRecordParam buildLocalRecordParam(String uid, int plantType, int workType, MachineCategory category) {
        WorkRecordParam param = new WorkRecordParam();
        param.uid = uid;
        param.plantType = plantType;
        param.workType = workType;
        param.category = category;
        param.localWork = true;
        return param;
    }

    public static WorkRecordParam buildOnlineRecordParam(String uid, int plantType, int workType, MachineCategory category,
                                                         long machineId, String oid, String bidId, String address) {
        WorkRecordParam param = buildLocalRecordParam(uid, plantType, workType, category);
        param.localWork = false;
        param.machineId = machineId;
        param.oid = oid;
        param.bidId = bidId;
        param.address = address;
        return param;
    }

    /**
     * A user, a machine category that may do this crop's work, and for an online work its order.
     */
    public boolean validate() {
        return !TextUtils.isEmpty(uid) && category != null
                && new WorkMachineValidator(plantType, workType).validateMachine(category.code)
                && (localWork || !TextUtils.isEmpty(oid));
    }

    /** Intervals and duration in seconds, as the server's tracking params give them. */
    public void setMediaParams(double photoIntervalSec, double videoIntervalSec, double videoDurationSec) {
        photoInterval = (long) (photoIntervalSec * 1000);
        videoInterval = (long) (videoIntervalSec * 1000);
        videoDuration = (long) (videoDurationSec * 1000);
    }

    public String getUid() {
        return uid;
    }

    public int getPlantType() {
        return plantType;
    }

    public int getWorkType() {
        return workType;
    }

    public MachineCategory getCategory() {
        return category;
    }

    public boolean isLocalWork() {
        return localWork;
    }

    public long getMachineId() {
        return machineId;
    }

    public String getOid() {
        return oid;
    }

    public String getBidId() {
        return bidId;
    }

    public String getAddress() {
        return address;
    }

    public int getMaxPhotoCount() {
        return maxPhotoCount;
    }

    public void setMaxPhotoCount(int maxPhotoCount) {
        this.maxPhotoCount = maxPhotoCount;
    }

    public int getMaxVideoCount() {
        return maxVideoCount;
    }

    public void setMaxVideoCount(int maxVideoCount) {
        this.maxVideoCount = maxVideoCount;
    }

    /** Milliseconds between two photos; 0 takes none. */
    public long getPhotoInterval() {
        return photoInterval;
    }

    /** Milliseconds between two videos; 0 takes none. */
    public long getVideoInterval() {
        return videoInterval;
    }

    /** Milliseconds one video runs. */
    public long getVideoDuration() {
        return videoDuration;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}
