package com.norvovel.android.tuba40.utils;

import java.util.UUID;

/**
 * Names under which uploaded media are stored: unique, with the ending of their kind (a banner
 * tells a video by its ".mp4").
 */
public class CommonUtil {

    public static String getPhotoName() {
        return "photo_" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    public static String getVideoName() {
        return "video_" + UUID.randomUUID().toString().replace("-", "") + ".mp4";
    }
}
