/*
 * Places a MapView over the whole FrameLayout and draws the work overlay on top of it in
 * dispatchDraw. The track, photo marks, video marks and current position are kept as {latitude,
 * longitude} arrays; the add and update methods change them and invalidate. The host screen must
 * forward its lifecycle callbacks to the MapView through the matching methods. The overlay scale
 * comes from the points' own bounding box, not from the map's projection.
 */
package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.MapView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.work.WorkLocationRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The work monitor's map: the provider's map view, with the work's track, the marks where photos
 * and videos were taken and the current position drawn over it, scaled to fit the view.
 */
public class TubaMap extends FrameLayout {

    public interface OnSnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView mMapView;
    /**
     * Order matters here, because consecutive track points are joined by lines.
     */
    private final List<double[]> mTrack = new ArrayList<>();
    private final List<double[]> mPicMarks = new ArrayList<>();
    private final List<double[]> mVideoMarks = new ArrayList<>();
    private double[] mMyLocation;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TubaMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMapView = new MapView(context);
        addView(mMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
        mMapView.onCreate(getContext(), savedInstanceState);
    }

    public void onResume() {
        mMapView.onResume();
    }

    public void onPause() {
        mMapView.onPause();
    }

    public void onDestroy() {
        mMapView.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
    }

    public void addWorkLocationRecordListOnMap(List<WorkLocationRecord> records) {
        for (WorkLocationRecord record : records) {
            mTrack.add(point(record));
        }
        invalidate();
    }

    public void addWorkLocationRecordOnMap(WorkLocationRecord record) {
        mTrack.add(point(record));
        // The new track point also becomes the current position, and setting it triggers the
        // redraw.
        updateMyLocation(record);
    }

    public void updateMyLocation(WorkLocationRecord record) {
        mMyLocation = point(record);
        invalidate();
    }

    /**
     * A PIC entry goes to the photo marks and any other type to the video marks, at the media's
     * stored coordinates.
     */
    public void addMediaMarkIconListOnMap(List<WorkMediaHistory> mediaList) {
        for (WorkMediaHistory media : mediaList) {
            (media.type == WorkMediaHistory.MediaType.PIC ? mPicMarks : mVideoMarks).add(new double[]{media.latitude, media.longitude});
        }
        invalidate();
    }

    public void addMediaMarkIconOnMap(WorkMediaHistory.MediaType type, WorkLocationRecord record) {
        if (record != null) {
            (type == WorkMediaHistory.MediaType.PIC ? mPicMarks : mVideoMarks).add(point(record));
            invalidate();
        }
    }

    /** The map as it is drawn now, handed to the callback on the main thread. */
    public void captureMapScreenShot(OnSnapshotReadyCallback callback) {
        // Width and height are at least 1, because createBitmap rejects a zero size, as seen
        // before the first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // The callback is posted to the view's message queue, so it runs after this method
        // returns.
        post(() -> callback.onSnapshotReady(bitmap));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Points are joined in a fixed order: track, photo marks, video marks, then the current
        // position. The drawing loops below find their entries in xy by that order.
        List<double[]> all = new ArrayList<>(mTrack);
        all.addAll(mPicMarks);
        all.addAll(mVideoMarks);
        if (mMyLocation != null) {
            all.add(mMyLocation);
        }
        if (all.isEmpty()) {
            return;
        }
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (double[] p : all) {
            minLat = Math.min(minLat, p[0]);
            maxLat = Math.max(maxLat, p[0]);
            minLng = Math.min(minLng, p[1]);
            maxLng = Math.max(maxLng, p[1]);
        }
        float pad = 24 * getResources().getDisplayMetrics().density;
        // The larger of the two spans sets one scale for both axes, which keeps the shape; the
        // 1e-6 floor avoids dividing by zero when all points coincide. Example: spans of 0.01
        // latitude and 0.02 longitude in a 400 by 600 px view with 24 px padding give 352 / 0.02 =
        // 17600 px per degree.
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-6);
        double scale = Math.min(getWidth() - 2 * pad, getHeight() - 2 * pad) / span;
        float[] xy = new float[2 * all.size()];
        for (int i = 0; i < all.size(); i++) {
            xy[2 * i] = (float) (pad + (all.get(i)[1] - minLng) * scale);
            // Longitude grows to the right and latitude upward, so y is measured up from the
            // bottom padding.
            xy[2 * i + 1] = (float) (getHeight() - pad - (all.get(i)[0] - minLat) * scale);
        }
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.track_line));
        for (int i = 1; i < mTrack.size(); i++) {
            canvas.drawLine(xy[2 * i - 2], xy[2 * i - 1], xy[2 * i], xy[2 * i + 1], mPaint);
        }
        float r = 6 * getResources().getDisplayMetrics().density;
        // i continues past the track points, so each mark's index matches its place in the joined
        // list.
        int i = mTrack.size();
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.mark_pic));
        for (int k = 0; k < mPicMarks.size(); k++, i++) {
            canvas.drawCircle(xy[2 * i], xy[2 * i + 1], r, mPaint);
        }
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.mark_video));
        for (int k = 0; k < mVideoMarks.size(); k++, i++) {
            canvas.drawCircle(xy[2 * i], xy[2 * i + 1], r, mPaint);
        }
        if (mMyLocation != null) {
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_orange));
            // The current position gets a circle half again as large, drawn last so it lies on
            // top.
            canvas.drawCircle(xy[2 * i], xy[2 * i + 1], r * 1.5f, mPaint);
        }
    }

    private static double[] point(WorkLocationRecord record) {
        return new double[]{record.getLatitude(), record.getLongitude()};
    }
}
