package com.norvovel.android.tuba40.utils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Names under which uploaded media are stored: unique, with the ending of their kind (a banner
 * tells a video by its ".mp4"). Also the bookkeeping of the upload grids, whose lists hold local
 * paths plus at most one "" entry drawn as the add tile.
 */
public class CommonUtil {

    public static String getPhotoName() {
        return "photo_" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    public static String getVideoName() {
        return "video_" + UUID.randomUUID().toString().replace("-", "") + ".mp4";
    }

    /** The media a grid holds: its entries less the "" add tile. */
    public static int heldMedia(List<String> grid) {
        int held = 0;
        for (String path : grid) {
            if (!path.equals("")) {
                held++;
            }
        }
        return held;
    }

    /** Takes a path off a grid; a grid left without its "" add tile gets it back. */
    public static void dropFromGrid(List<String> grid, String path) {
        if (grid.remove(path) && !grid.contains("")) {
            grid.add("");
        }
    }

    /**
     * The comma-terminated URL list less the URL that path was uploaded to, if it was. The path
     * leaves uploadedUrls.
     */
    public static String withoutUploadedUrl(String urls, Map<String, String> uploadedUrls, String path) {
        String url = uploadedUrls.remove(path);
        return url == null ? urls : urls.replace(url + ",", "");
    }
}
