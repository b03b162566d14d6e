package com.norvovel.android.tuba40.ble;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Bluetooth camera's helpers: path is the folder its log files are written to.
 */
public class BleUtils {
    public static String path = Environment.getExternalStorageDirectory().getPath() + "/tuba40/";

    /** Appends the text with its time to the log file; a log that can't be written is skipped. */
    public static void writer(String text, String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        try (FileWriter writer = new FileWriter(new File(folder, fileName), true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + text + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
