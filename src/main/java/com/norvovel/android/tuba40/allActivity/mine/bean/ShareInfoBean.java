package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * The platform's share: the page it links to, its title and description.
 */
public class ShareInfoBean {
    private String url;
    private String title;
    private String desc;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
