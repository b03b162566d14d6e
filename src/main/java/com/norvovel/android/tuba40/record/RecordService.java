/*
 * A started service that records microphone audio as AMR narrow-band into one fixed file, so each
 * new recording writes over the last. The first start command sets up and starts a MediaRecorder,
 * and later start commands are ignored while one exists. onDestroy stops and releases the
 * recorder, which completes the file.
 */
package com.norvovel.android.tuba40.record;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.util.Log;

import com.norvovel.android.tuba40.appContext.MyApp;

import java.io.File;
import java.io.IOException;

/**
 * Records from the microphone into AUDIO_URL (in the app's own files) while started; stopping the
 * service ends the file.
 */
public class RecordService extends Service {

    /**
     * Computed once, when the class loads, so the app context must already exist by then.
     */
    public static final String AUDIO_FOLDER = String.valueOf(MyApp.getAppContext().getExternalFilesDir("record"));
    public static final String AUDIO_URL = AUDIO_FOLDER + "/agreement.amr";

    private MediaRecorder mRecorder;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mRecorder == null) {
            // Creates the folder if it is missing; the result is not checked, and a failure shows
            // up when prepare or start throws.
            new File(AUDIO_FOLDER).mkdirs();
            mRecorder = new MediaRecorder();
            // MediaRecorder needs the source, then the format, then the encoder and output file,
            // in this order, before prepare.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(AUDIO_URL);
            try {
                mRecorder.prepare();
                mRecorder.start();
            } catch (IOException | RuntimeException e) {
                Log.e("RecordService", "cannot record", e);
                // On failure the recorder is released and cleared, so the next start command tries
                // again from scratch.
                mRecorder.release();
                mRecorder = null;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mRecorder != null) {
            try {
                // stop throws when no valid audio was recorded, for example when it is called
                // right after start; release still runs afterwards.
                mRecorder.stop();
            } catch (RuntimeException e) {
                Log.e("RecordService", "recording too short", e);
            }
            mRecorder.release();
            mRecorder = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
