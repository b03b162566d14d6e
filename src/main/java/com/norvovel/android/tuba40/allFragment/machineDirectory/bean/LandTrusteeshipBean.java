package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

/**
 * An application for land trusteeship: its plan (type: 单项托管, 推荐套餐, 全程托管 or 定制), the items
 * (project), who asks, and its status (0 under review, 1 refused, 2 passed).
 */
public class LandTrusteeshipBean {

    private String id;
    private String mid;
    private String type;
    private String project;
    private String username;
    private String phone;
    private String status;

    public String getType() {
        return type;
    }

    public String getProject() {
        return project;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }
}
