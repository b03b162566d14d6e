/*
 * Shows the announcements screen under the title 公告.
 */
package com.norvovel.android.tuba40.allActivity.mine;

/**
 * Announcements (我的 › 公告).
 */
public class AnnouncementActivity extends TitledScreenActivity {

    public AnnouncementActivity() {
        super("公告");
    }
}
