package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

/**
 * Announcements; the find screens use its heads as the lines of their marquees.
 */
public class PurchaseServiceAnnouncementBean {

    public static class HeadsBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
