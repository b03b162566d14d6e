package com.norvovel.android.tuba40.h_ble;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A picture from the Bluetooth camera: the data it notifies is kept as a JPEG file and announced by
 * a local broadcast (ACTION_IMAGE_CAPTURED with the file's path), or ACTION_IMAGE_CAPTURED_TIMEOUT
 * when nothing comes within the time limit.
 */
public class BleCaptureImage {

    public static final String ACTION_IMAGE_CAPTURED = "com.norvovel.android.tuba40.ACTION_IMAGE_CAPTURED";
    public static final String ACTION_IMAGE_CAPTURED_TIMEOUT = "com.norvovel.android.tuba40.ACTION_IMAGE_CAPTURED_TIMEOUT";
    public static final Companion Companion = new Companion();

    private static final long TIMEOUT = 10_000;

    public static final class Companion {
        public String getKEY_IMAGE_PATH() {
            return "key_image_path";
        }
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout = () -> broadcast(new Intent(ACTION_IMAGE_CAPTURED_TIMEOUT));

    public BleCaptureImage(Context context) {
        mContext = context.getApplicationContext();
    }

    /** A picture was asked for: the time limit starts. */
    public void onCaptureStarted() {
        mHandler.removeCallbacks(mTimeout);
        mHandler.postDelayed(mTimeout, TIMEOUT);
    }

    public void onImageData(byte[] data) {
        mHandler.removeCallbacks(mTimeout);
        File file = new File(mContext.getExternalFilesDir(null), "ble_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            broadcast(new Intent(ACTION_IMAGE_CAPTURED).putExtra(Companion.getKEY_IMAGE_PATH(), file.getAbsolutePath()));
        } catch (IOException e) {
            broadcast(new Intent(ACTION_IMAGE_CAPTURED));
        }
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
