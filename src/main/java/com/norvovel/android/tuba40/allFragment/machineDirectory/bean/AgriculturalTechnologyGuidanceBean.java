package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

import java.io.Serializable;

/**
 * An application for technical guidance: its topic (project), who asks, and its status (0 under
 * review, 1 refused, 2 passed). The form's note and photos travel as the JSON text detail, written
 * from the detail object.
 */
public class AgriculturalTechnologyGuidanceBean implements Serializable {

    private String id;
    private String mid;
    private String project;
    private String username;
    private String phone;
    private String detail;
    private String status;
    private transient AgriculturalTechnologyGuidanceDetail agriculturalTechnologyGuidanceDetail = new AgriculturalTechnologyGuidanceDetail();

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStatus() {
        return status;
    }

    public AgriculturalTechnologyGuidanceDetail getAgriculturalTechnologyGuidanceDetail() {
        return agriculturalTechnologyGuidanceDetail;
    }

    /**
     * What the farmer sees in the field (note) and the uploaded photos and videos (pics, videos,
     * comma-joined URLs).
     */
    public static class AgriculturalTechnologyGuidanceDetail {
        private String note;
        private String pics;
        private String videos;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }
    }
}
