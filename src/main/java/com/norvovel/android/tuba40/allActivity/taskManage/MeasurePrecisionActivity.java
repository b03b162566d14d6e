/*
 * Measures GPS scatter while the phone stays still. The location callback collects fixes until
 * SAMPLES arrive, stops locating, and computes the result once. The mean point of the fixes is the
 * reference; each fix's distance from it, in metres, gives the maximum and the mean. The verdict
 * and both figures are saved with SpUtil3 for other screens and shown here.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.location.Location;
import android.widget.TextView;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.SpUtil3;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.utils.LocationUtil2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

/**
 * The GPS precision self-test: the phone stands still for SAMPLES positions; their distances from
 * their mean point give the max and the mean (metres) the Mine tab shows. "measure_gps_value" is 2
 * when the mean is within MAX_MEAN_DISTANCE, 1 when not (0: never tested).
 */
public class MeasurePrecisionActivity extends BaseActivity {

    static final int SAMPLES = 10;
    static final float MAX_MEAN_DISTANCE = 2f;

    private final List<TBLocation> mLocations = new ArrayList<>();
    private LocationUtil2 mLocationUtil;
    private TextView mResult;
    private Disposable mPermission;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_message;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("GPS精度自测");
        mResult = findViewById(R.id.tv_message);
        mResult.setText("请在户外空旷处保持手机静止，正在采集GPS位置…");
        // Each fix is appended; below SAMPLES the text shows progress, such as 3/10. The tenth fix
        // stops locating and triggers showResult.
        mLocationUtil = new LocationUtil2(this, new LocationUtil2.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                mLocations.add(location);
                if (mLocations.size() < SAMPLES) {
                    mResult.setText("正在采集GPS位置：" + mLocations.size() + "/" + SAMPLES);
                } else {
                    mLocationUtil.stopLocation();
                    showResult();
                }
            }

            @Override
            public void onError() {
                mResult.setText("无法获取GPS定位，请开启定位权限");
            }
        });
        // Location starts from the permission answer, so no fix is requested before the user has
        // replied.
        mPermission = new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> mLocationUtil.startLocation());
    }

    private void showResult() {
        // The mean point adds each coordinate divided by the count. For example, latitudes of 10
        // fixes at 23.0001 average to 23.0001.
        double lat = 0, lng = 0;
        for (TBLocation l : mLocations) {
            lat += l.getLatitude() / mLocations.size();
            lng += l.getLongitude() / mLocations.size();
        }
        float max = 0, mean = 0;
        float[] distance = new float[1];
        // distanceBetween writes metres into distance[0]. The max keeps the largest distance, and
        // the mean adds each distance divided by the count.
        for (TBLocation l : mLocations) {
            Location.distanceBetween(lat, lng, l.getLatitude(), l.getLongitude(), distance);
            max = Math.max(max, distance[0]);
            mean += distance[0] / mLocations.size();
        }
        // Example: nine fixes 1 m off and one 3 m off give max 3 and mean 1.2, which is within 2,
        // so 2 is saved; a mean of 2.5 would save 1.
        boolean passed = mean <= MAX_MEAN_DISTANCE;
        SpUtil3 sp = SpUtil3.init(this);
        sp.saveInt("measure_gps_value", passed ? 2 : 1);
        sp.saveFloat("measure_gps_value_max", max);
        sp.saveFloat("measure_gps_value_mean", mean);
        mResult.setText(String.format(Locale.CHINA, "最大距离：%.2f(米)\n距离平均值：%.2f(米)\n%s", max, mean,
                passed ? "您的手机GPS精度合格" : "您的手机GPS精度不能满足作业监控取证"));
    }

    @Override
    protected void onDestroy() {
        // Disposing and destroying here releases the permission request and the location client
        // when the screen closes before sampling ends.
        mPermission.dispose();
        mLocationUtil.destroy();
        super.onDestroy();
    }
}
