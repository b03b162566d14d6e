package com.norvovel.android.tuba40.allActivity.mine;

/**
 * The videos, online (isDownload false) or downloaded (isDownload true) (我的 › the two video rows).
 */
public class VideoListActivity extends TitledScreenActivity {

    public VideoListActivity() {
        super("视频");
    }
}
