/*
 * Stand-in for the camera preview of the project's modified PictureSelector (com.luck.picture.lib.camera),
 * which no served PictureSelector has. The camera is a device, so this is a plain stand-in: it shows a
 * grey box, and a capture hands back a file (a plain solid image, or an empty video file) in the app's
 * files folder under the child folder, through the listener, on the main thread.
 */
package com.luck.picture.lib.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Preview extends View {

    public interface FilePathListener {
        void picCaptured(String path);

        void videoCaptured(String path);

        void cameraErr(String errCode);
    }

    private FilePathListener mListener;
    private String mChildDir = "";
    private boolean mSafeToTakePicture = true;
    private boolean mRecording;

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setChildDir(String childDir) {
        mChildDir = childDir;
    }

    public void setListener(FilePathListener listener) {
        mListener = listener;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        mRecording = false;
    }

    public boolean isSafeToTakePicture() {
        return mSafeToTakePicture;
    }

    public void setSafeToTakePicture(boolean safe) {
        mSafeToTakePicture = safe;
    }

    /** 1 photo, 2 video. */
    public void switchTo(int mode) {
    }

    public void capturePicture() throws IOException {
        File file = newFile(".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 160, 60));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        mSafeToTakePicture = true;
        post(() -> mListener.picCaptured(file.getAbsolutePath()));
    }

    public void capturePictureError() {
        mSafeToTakePicture = true;
    }

    public void captureVideo() {
        mRecording = true;
    }

    public void stopCaptureVideo() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        try {
            File file = newFile(".mp4");
            new FileOutputStream(file).close();
            post(() -> mListener.videoCaptured(file.getAbsolutePath()));
        } catch (IOException e) {
            post(() -> mListener.cameraErr(e.getMessage()));
        }
    }

    private File newFile(String ending) {
        File dir = new File(getContext().getExternalFilesDir(null), mChildDir);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ending);
    }
}
