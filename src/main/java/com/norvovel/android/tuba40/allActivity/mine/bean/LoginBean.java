/*
 * Holds the logged-in member as the server sends it, read through getters; only sid and
 * isVillAuditor can be changed once it is built. isFarmer and isCutServicer start at "NO", so an
 * instance that never has them set reads "NO", while the other flags stay null in that case.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * The logged-in member as the server gives it; the role flags read "YES" or "NO".
 */
public class LoginBean {
    /**
     * The member's id; the details screen sends it as mid.
     */
    private String id;
    /**
     * An int here; the details screen turns it into a string when it uses it as its own sid.
     */
    private int sid;
    private String mobile;
    private String nickname;
    private String realName;
    /**
     * Starts at "NO" so a member never marked a farmer reads "NO" rather than null.
     */
    private String isFarmer = "NO";
    private String isCutServicer = "NO";
    private String headUrl;
    private String isRelate;
    private String isVillAuditor;
    private String isStation;
    private String isAgent;

    public String getId() {
        return id;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    public String getIsFarmer() {
        return isFarmer;
    }

    public String getIsCutServicer() {
        return isCutServicer;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsRelate() {
        return isRelate;
    }

    public String getIsVillAuditor() {
        return isVillAuditor;
    }

    public void setIsVillAuditor(String isVillAuditor) {
        this.isVillAuditor = isVillAuditor;
    }

    public String getIsStation() {
        return isStation;
    }

    public String getIsAgent() {
        return isAgent;
    }
}
