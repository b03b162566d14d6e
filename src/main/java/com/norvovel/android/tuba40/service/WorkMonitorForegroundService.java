/*
 * Runs one work session through the states INIT, STARTED, PAUSED and FINISH, where only STARTED
 * and PAUSED switch back and forth. initWork must be called first: it builds the WorkHistory from
 * the param, puts the service in the foreground and starts location updates. Each fix becomes the
 * last record, but is added to the track only while STARTED. While STARTED, handler timers ask
 * observers to capture photos and videos, up to the param's counts. onRequestFinishWork copies the
 * lists, then saves the history, GPS and media rows on a single worker thread, uploads them as one
 * multipart request and posts the outcome.
 */
package com.norvovel.android.tuba40.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.jiarui.base.network.BaseDataBean;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.db.database.TubaDatabase;
import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.utils.LocationUtil2;
import com.norvovel.android.tuba40.work.WorkLocationRecord;
import com.norvovel.android.tuba40.work.WorkRecordParam;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Records one field work while the phone's screen may be off: the GPS track from the location
 * service while the work runs, the photos and videos it asks the screen for at the record param's
 * intervals, and at the end the WorkHistory with its GPS and media rows in the database, sent to
 * the server. Observers (the work monitor screen) are called on the main thread.
 */
public class WorkMonitorForegroundService extends Service {

    /**
     * startWork moves only INIT to STARTED, pause and resume move between STARTED and PAUSED, and
     * FINISH is set only after a successful upload.
     */
    public enum WorkStatus {
        WORK_STATUS_INIT, WORK_STATUS_STARTED, WORK_STATUS_PAUSED, WORK_STATUS_FINISH
    }

    /**
     * SEARCHING until the first location fix and READY from then on; the code never sets it back.
     */
    public enum WorkGpsStatus {
        WORK_GPS_STATUS_SEARCHING, WORK_GPS_STATUS_READY
    }

    public interface WorkLocationServiceObserver {
        void onLocationChange(WorkLocationRecord record);

        void onStatusChange(WorkGpsStatus gpsStatus, WorkStatus workStatus);

        void captureWorkMedia(WorkMediaHistory.MediaType mediaType, WorkLocationRecord record);

        void onAngleChanged(float fromDegrees, float toDegrees);

        void onUploadingMedia();

        void onUploadingWorkToServer();

        void onUploadWorkHistoryFail(String message);
    }

    public class MyLocationServiceBinder extends Binder {
        public WorkMonitorForegroundService getService() {
            return WorkMonitorForegroundService.this;
        }
    }

    private static final String CHANNEL_ID = "work_monitor";
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Set in initWork and cleared in onDestroy; static so screens can check it before binding.
     */
    private static volatile boolean sWorking;

    private final MyLocationServiceBinder mBinder = new MyLocationServiceBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so saving and uploading run off the main thread one job at a time; the
     * blocking network call in upload depends on this.
     */
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    /**
     * Keyed by tag, so registering again with the same tag replaces the earlier observer; the
     * LinkedHashMap keeps notifications in registration order.
     */
    private final Map<String, WorkLocationServiceObserver> mObservers = new LinkedHashMap<>();
    /**
     * Holds only the fixes taken while STARTED.
     */
    private final List<WorkLocationRecord> mLocationRecords = new ArrayList<>();
    private final List<WorkMediaHistory> mPhotos = new ArrayList<>();
    private final List<WorkMediaHistory> mVideos = new ArrayList<>();

    private WorkRecordParam mParam;
    private WorkHistory mHistory;
    private WorkStatus mWorkStatus = WorkStatus.WORK_STATUS_INIT;
    private WorkGpsStatus mGpsStatus = WorkGpsStatus.WORK_GPS_STATUS_SEARCHING;
    private WorkLocationRecord mLastRecord;
    private LocationUtil2 mLocationUtil;
    /**
     * These count requests sent, not media received. They cap requests at the param's maximums and
     * are never reset, so pausing and resuming continues the same count.
     */
    private int mPhotosAsked;
    private int mVideosAsked;

    /** True while a work has been set up in a running service (so a new screen resumes it). */
    public static boolean isWorking() {
        return sWorking;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        sWorking = false;
        stopMediaRequests();
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
        mWorker.shutdown();
        super.onDestroy();
    }

    public void registerServiceObserver(String tag, WorkLocationServiceObserver observer) {
        mObservers.put(tag, observer);
        // A late observer gets the current state at once, but only after initWork has run.
        if (mParam != null) {
            // Called directly on the caller's thread, unlike notifyObservers, which posts.
            observer.onStatusChange(mGpsStatus, mWorkStatus);
        }
    }

    public void unRegisterLocationObserver(String tag) {
        mObservers.remove(tag);
    }

    public void clearServiceObserver() {
        mObservers.clear();
    }

    public boolean isWorkRecordParamInitialized() {
        return mParam != null;
    }

    public WorkRecordParam getWorkRecordParam() {
        return mParam;
    }

    public WorkHistory getWorkHistoryRecord() {
        return mHistory;
    }

    public WorkStatus getWorkStatus() {
        return mWorkStatus;
    }

    public List<WorkLocationRecord> getWorkLocationRecordList() {
        // The live list, not a copy.
        return mLocationRecords;
    }

    public Collection<? extends WorkMediaHistory> getWorkPhotoHistoryList() {
        return mPhotos;
    }

    public Collection<? extends WorkMediaHistory> getWorkVideoHistoryList() {
        return mVideos;
    }

    /** Sets the work up, keeps the service running in the foreground and searches for GPS. */
    public void initWork(WorkRecordParam param) {
        mParam = param;
        mHistory = new WorkHistory();
        mHistory.userId = param.getUid();
        mHistory.plantType = param.getPlantType();
        mHistory.workType = param.getWorkType();
        mHistory.machineCategory = param.getCategory().code;
        mHistory.machineId = param.getMachineId();
        mHistory.oId = param.getOid();
        mHistory.bId = param.getBidId();
        // Local work is stored as online 0; all other work is stored as 1.
        mHistory.online = param.isLocalWork() ? 0 : 1;
        mHistory.status = WorkHistory.Status.DEFAULT.getStatus();
        sWorking = true;
        // Starting itself as a started service keeps it alive after screens unbind;
        // startForeground then ties it to the ongoing notification.
        startService(new Intent(this, WorkMonitorForegroundService.class));
        startForeground(NOTIFICATION_ID, notification());
        mLocationUtil = new LocationUtil2(this, new LocationUtil2.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                onLocation(location);
            }

            @Override
            public void onError() {
                notifyObservers(o -> o.onUploadWorkHistoryFail("无法获取GPS定位，请开启定位权限"));
            }
        });
        mLocationUtil.startLocation();
        // Reports SEARCHING and INIT until the first fix arrives.
        notifyStatus();
    }

    public void startWork() {
        // Only a fresh work can start; repeated calls, or calls after pause or finish, are
        // ignored.
        if (mWorkStatus != WorkStatus.WORK_STATUS_INIT) {
            return;
        }
        mHistory.workStartTime = System.currentTimeMillis();
        mHistory.status = WorkHistory.Status.BEGIN.getStatus();
        mWorkStatus = WorkStatus.WORK_STATUS_STARTED;
        // The first photo and video requests come one interval after the start, not at once.
        startMediaRequests();
        notifyStatus();
    }

    public void pauseWork() {
        if (mWorkStatus == WorkStatus.WORK_STATUS_STARTED) {
            mWorkStatus = WorkStatus.WORK_STATUS_PAUSED;
            // Removes pending requests; resume schedules them a full interval later, so time
            // already waited before the pause is not counted.
            stopMediaRequests();
            notifyStatus();
        }
    }

    public void resumeWork() {
        if (mWorkStatus == WorkStatus.WORK_STATUS_PAUSED) {
            mWorkStatus = WorkStatus.WORK_STATUS_STARTED;
            startMediaRequests();
            notifyStatus();
        }
    }

    /** A photo or video the screen took at the service's request. */
    public void onMediaCaptured(WorkMediaHistory.MediaType type, String path, WorkLocationRecord record, int durationSec) {
        WorkMediaHistory media = new WorkMediaHistory();
        media.type = type;
        media.path = path;
        media.time = System.currentTimeMillis();
        if (record != null) {
            media.latitude = record.getLatitude();
            media.longitude = record.getLongitude();
        }
        media.duration = durationSec;
        (type == WorkMediaHistory.MediaType.PIC ? mPhotos : mVideos).add(media);
    }

    /**
     * Ends the work: keeps the map's picture, saves the history with its track and media, and
     * sends them to the server; the observers then get WORK_STATUS_FINISH, or the failure.
     */
    public void onRequestFinishWork(Bitmap snapshot) {
        // Requests and location stop first, and the lists are copied next, so the saved rows
        // cannot change afterwards.
        stopMediaRequests();
        mLocationUtil.stopLocation();
        mHistory.workEndTime = System.currentTimeMillis();
        mHistory.status = WorkHistory.Status.FINISH_TO_UPLOAD.getStatus();
        // The worker thread uses these copies, so later changes to the live lists do not reach the
        // database or the upload.
        List<WorkLocationRecord> records = new ArrayList<>(mLocationRecords);
        List<WorkMediaHistory> media = new ArrayList<>(mPhotos);
        media.addAll(mVideos);
        mWorker.execute(() -> {
            File picture = savePicture(snapshot);
            TubaDatabase db = TubaDatabase.getInstance();
            // The history row must be inserted first, because its generated id becomes the
            // history_id of every GPS and media row.
            long id = db.workHistoryDao().insertWorkHistory(mHistory);
            mHistory.setId(id);
            List<WorkGpsHistory> positions = new ArrayList<>();
            for (WorkLocationRecord record : records) {
                WorkGpsHistory position = new WorkGpsHistory();
                position.historyId = id;
                position.latitude = record.getLatitude();
                position.longitude = record.getLongitude();
                position.time = record.getTime();
                positions.add(position);
            }
            db.workGpsHistoryDao().insert(positions);
            for (WorkMediaHistory m : media) {
                m.historyId = id;
            }
            db.workMediaHistoryDao().insert(media);
            // Still on the worker thread, so the blocking upload does not hold up the main thread.
            upload(positions, media, picture);
        });
    }

    private void upload(List<WorkGpsHistory> positions, List<WorkMediaHistory> media, File picture) {
        notifyObservers(WorkLocationServiceObserver::onUploadingMedia);
        List<MultipartBody.Part> files = new ArrayList<>();
        for (WorkMediaHistory m : media) {
            // Each media file is sent under the part name pics or videos, by its type.
            files.add(filePart(m.type == WorkMediaHistory.MediaType.PIC ? "pics" : "videos", new File(m.path)));
        }
        if (picture != null) {
            // The map snapshot is included only if savePicture wrote it.
            files.add(filePart("trackPic", picture));
        }
        notifyObservers(WorkLocationServiceObserver::onUploadingWorkToServer);
        Map<String, RequestBody> fields = new HashMap<>();
        Gson gson = new Gson();
        // The history, track and media go as JSON text parts; the history is sent before the
        // server's workId is known.
        fields.put("history", text(gson.toJson(mHistory)));
        fields.put("gps", text(gson.toJson(positions)));
        fields.put("media", text(gson.toJson(media)));
        fields.put("token", text(String.valueOf(mParam.getUploadToken())));
        String message;
        try {
            // blockingFirst waits on this worker thread; a network failure surfaces as a
            // RuntimeException and is caught below.
            BaseDataBean<String> result = Api.getInstance().service.uploadAutoForensics(fields, files).blockingFirst();
            if (result.isSuccess()) {
                mHistory.workId = result.getData();
                mHistory.isUpload = 1;
                mHistory.status = WorkHistory.Status.UPLOAD_FINISH.getStatus();
                // Only on success is the row updated with the server's work id and the
                // upload-finished status; on failure it keeps FINISH_TO_UPLOAD.
                TubaDatabase.getInstance().workHistoryDao().update(mHistory);
                mHandler.post(() -> {
                    // FINISH is set only here, so after a failed upload the status stays STARTED
                    // or PAUSED.
                    mWorkStatus = WorkStatus.WORK_STATUS_FINISH;
                    notifyStatus();
                });
                return;
            }
            message = result.getMessage();
        } catch (RuntimeException e) {
            message = CommonObserver.NETWORK_ERROR;
        }
        // Copied into a final local so the lambda can capture it.
        String reason = message;
        notifyObservers(o -> o.onUploadWorkHistoryFail(reason));
    }

    private void onLocation(TBLocation location) {
        WorkLocationRecord record = new WorkLocationRecord(location.getLatitude(), location.getLongitude(),
                location.getBearing(), location.getTime(), mWorkStatus == WorkStatus.WORK_STATUS_STARTED);
        if (record.isWorking()) {
            mLocationRecords.add(record);
        }
        // The first fix is compared with 0 degrees: a first bearing of 90 reports a turn from 0 to
        // 90, and a first bearing of 0 reports none.
        float fromDegrees = mLastRecord == null ? 0 : mLastRecord.getBearing();
        mLastRecord = record;
        // The change to READY is announced once, on the first fix.
        if (mGpsStatus == WorkGpsStatus.WORK_GPS_STATUS_SEARCHING) {
            mGpsStatus = WorkGpsStatus.WORK_GPS_STATUS_READY;
            notifyStatus();
        }
        notifyObservers(o -> o.onLocationChange(record));
        if (fromDegrees != record.getBearing()) {
            notifyObservers(o -> o.onAngleChanged(fromDegrees, record.getBearing()));
        }
    }

    private final Runnable mPhotoRequest = new Runnable() {
        @Override
        public void run() {
            // Each run asks for one photo and schedules the next, stopping at the maximum. For
            // example, an interval of 60000 and a maximum of 3 ask at 1, 2 and 3 minutes after
            // start, then stop.
            if (mPhotosAsked < mParam.getMaxPhotoCount()) {
                mPhotosAsked++;
                // mLastRecord is read when the request fires, so it is null if no fix has come
                // yet.
                notifyObservers(o -> o.captureWorkMedia(WorkMediaHistory.MediaType.PIC, mLastRecord));
                mHandler.postDelayed(this, mParam.getPhotoInterval());
            }
        }
    };

    private final Runnable mVideoRequest = new Runnable() {
        @Override
        public void run() {
            // Same pattern as the photo requests, with the video interval and maximum.
            if (mVideosAsked < mParam.getMaxVideoCount()) {
                mVideosAsked++;
                notifyObservers(o -> o.captureWorkMedia(WorkMediaHistory.MediaType.VIDEO, mLastRecord));
                mHandler.postDelayed(this, mParam.getVideoInterval());
            }
        }
    };

    private void startMediaRequests() {
        // An interval of 0 or less turns that kind of request off.
        if (mParam.getPhotoInterval() > 0) {
            mHandler.postDelayed(mPhotoRequest, mParam.getPhotoInterval());
        }
        if (mParam.getVideoInterval() > 0) {
            mHandler.postDelayed(mVideoRequest, mParam.getVideoInterval());
        }
    }

    private void stopMediaRequests() {
        mHandler.removeCallbacks(mPhotoRequest);
        mHandler.removeCallbacks(mVideoRequest);
    }

    private void notifyStatus() {
        // The values are captured now, so each posted call reports the state at the time of the
        // change, not at delivery.
        WorkGpsStatus gpsStatus = mGpsStatus;
        WorkStatus workStatus = mWorkStatus;
        notifyObservers(o -> o.onStatusChange(gpsStatus, workStatus));
    }

    private interface Call {
        void on(WorkLocationServiceObserver observer);
    }

    private void notifyObservers(Call call) {
        mHandler.post(() -> {
            // Loops over a copy, so an observer may register or unregister during the call.
            for (WorkLocationServiceObserver observer : new ArrayList<>(mObservers.values())) {
                call.on(observer);
            }
        });
    }

    private File savePicture(Bitmap snapshot) {
        // With no snapshot, or a failed write, this returns null, and the upload leaves out the
        // trackPic part.
        if (snapshot == null) {
            return null;
        }
        File file = new File(getCacheDir(), "track_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            snapshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static MultipartBody.Part filePart(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; on older versions the channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.work_monitor_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing, so the user cannot swipe the notification away while the service is in the
        // foreground.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.work_monitor_channel))
                .setOngoing(true)
                .build();
    }
}
