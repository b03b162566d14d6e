/*
 * Carries one supply or demand post between the server, the lists and the detail screens. Setters
 * exist only for what a new post needs: owner mid, category, type, detail, pics and videos. The
 * other fields are read-only. equals, hashCode and compareTo let posts go into hash sets and
 * sorted collections.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

import com.norvovel.android.tuba40.allActivity.taskManage.bean.SupplyAndDemandReleaseDetailsBean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A supply or demand post (category 农机, 土地 or 人员). Its form fields travel as the JSON text
 * "detail"; the lists read them into supplyAndDemandReleaseDetailsBean. Posts are the same post
 * when their ids are; they sort newest first.
 */
public class SupplyAndDemandReleaseBean implements Serializable, Comparable<SupplyAndDemandReleaseBean> {

    private String id;
    private String mid;
    private String sid;
    private String category;
    private String type;
    private String detail;
    private String pics;
    private String videos;
    private String status;
    private String updateTime;
    private String machName;
    private String machPic;
    private String distance;
    private String location;
    /**
     * A primitive int, so a post whose answer lacks this value keeps the default 0.
     */
    private int read;
    private boolean collect;
    /**
     * Starts as an empty details object, so reading it gives a usable object unless a caller sets
     * it to null.
     */
    private SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = new SupplyAndDemandReleaseDetailsBean();

    public String getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSid() {
        return sid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getMachName() {
        return machName;
    }

    public String getMachPic() {
        return machPic;
    }

    public String getDistance() {
        return distance;
    }

    public String getLocation() {
        return location;
    }

    /** 0 while the current member has not opened the post. */
    public int getRead() {
        return read;
    }

    public boolean isCollect() {
        return collect;
    }

    public SupplyAndDemandReleaseDetailsBean getSupplyAndDemandReleaseDetailsBean() {
        return supplyAndDemandReleaseDetailsBean;
    }

    public void setSupplyAndDemandReleaseDetailsBean(SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean) {
        this.supplyAndDemandReleaseDetailsBean = supplyAndDemandReleaseDetailsBean;
    }

    @Override
    public int compareTo(SupplyAndDemandReleaseBean other) {
        // Compares the other post's time with this one's, reversing the natural order so later
        // times come first; String.valueOf turns a null time into the text "null" instead of
        // throwing. Times compare as text, so for example "10:05" comes before "09:30", and the
        // order follows time only while all times share one fixed-width format.
        return String.valueOf(other.updateTime).compareTo(String.valueOf(updateTime));
    }

    @Override
    public boolean equals(Object o) {
        // Only ids count: two posts with the same id are equal even when other fields differ, and
        // two posts whose ids are both null are equal too.
        return o instanceof SupplyAndDemandReleaseBean && Objects.equals(id, ((SupplyAndDemandReleaseBean) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to match equals; a null id hashes to 0.
        return Objects.hashCode(id);
    }
}
