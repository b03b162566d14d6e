/*
 * Shows a weather screen for one location: current conditions, a 24-hour temperature chart,
 * today's figures and a multi-day forecast list, sun and moon arcs, and air quality. initView
 * binds every widget and then calls initData, which asks WeatherPresenter for four separate
 * results. Each answer comes back through the matching WeatherView callback, posted on the
 * main-thread handler, and fills its own part of the screen. The callbacks store values such as
 * condCode and the rise and set times in shared fields, and each new result overwrites them.
 * Pull-to-refresh reruns the same four requests.
 */
package com.norvovel.android.tuba40.allActivity.weather;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jiarui.base.bases.BaseActivity;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.norvovel.android.tuba40.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Receives the presenter's four results through the WeatherView methods, and every one of those
 * callbacks writes to widgets bound in initView.
 */
public class WeatherActivity extends BaseActivity<WeatherPresenter> implements WeatherView {

    /**
     * Observers of a horizontal scroll position, filled through the watched object built in
     * initObserver.
     */
    List<ScrollWatcher> watcherList;
    private ScrollWatched watched;
    /**
     * Collects most of the screen's text views as initView binds them.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private String language;
    private TextView tvCond, tvTmp, tvTodayTitle, tvForecastTitle, tvTodayMin, tvTodayMax, tvTodayHum, tvTodayRain, tvTodayPressure, tvTodayVisible,
            tvWindDir, tvWindSc, tvMin, tvMax, tvRain, tvHum, tvPressure, tvVisible, tvAir, tvAirTitle, tvAirNum, tvTodayPm25, tvTodayPm10, tvTodayO3,
            tvTodaySo2, tvTodayNo2, tvTodayCo, tvLineMin, tvLineMax, tvSunTitle, tvAlarm;
    private LinearLayout iv_left;
    private ImageView ivBack, ivLine, ivTodayDay, ivTodayNight;
    private GridLayout gridAir;
    private RelativeLayout rvAir;
    private RecyclerView rvForecast;
    private ForecastAdapter forecastAdapter;
    private WeatherDailyBean weatherForecastBean;
    private boolean isEn = false;
    /**
     * Values copied from the latest current-weather and daily-forecast callbacks; each new result
     * overwrites them.
     */
    private String sunrise, sunset, moonRise, moonSet, currentTime, todayMaxTmp, todayMinTmp, nowTmp, condCode;
    private SunView sunView, moonView;
    private String tz = "-8.0";
    private boolean hasAni = false;
    private Today24HourView hourlyForecastView;
    private WeatherHourlyBean weatherHourlyBean;
    /**
     * Location code passed to every presenter request, both on start and on pull-to-refresh.
     */
    private String location = "620700000000";
    private SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;
    /**
     * Bound to the main looper, so results posted through getMainHandler run on the UI thread,
     * where widgets may be changed.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initPresenter() {
        mPresenter = new WeatherPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    public void initView() {
        initObserver();
        language = "zh";
        tvCond = findViewById(R.id.tv_today_cond);
        tvTmp = findViewById(R.id.tv_today_tmp);
        textViewList.add(tvTmp);
        ivBack = findViewById(R.id.iv_back);
        ivLine = findViewById(R.id.iv_line2);
        gridAir = findViewById(R.id.grid_air);
        rvForecast = findViewById(R.id.rv_forecast);
        tvTodayTitle = findViewById(R.id.tv_today_title);
        tvForecastTitle = findViewById(R.id.tv_forecast_title);
        textViewList.add(tvTodayTitle);
        textViewList.add(tvForecastTitle);
        ivTodayDay = findViewById(R.id.iv_today_day);
        ivTodayNight = findViewById(R.id.iv_today_night);
        tvTodayMin = findViewById(R.id.tv_min_tmp);
        textViewList.add(tvTodayMin);
        tvTodayMax = findViewById(R.id.tv_max_tmp);
        textViewList.add(tvTodayMax);
        tvTodayHum = findViewById(R.id.tv_today_hum);
        textViewList.add(tvTodayHum);
        tvTodayRain = findViewById(R.id.tv_today_rain);
        textViewList.add(tvTodayRain);
        tvTodayPressure = findViewById(R.id.tv_today_pressure);
        textViewList.add(tvTodayPressure);
        tvTodayVisible = findViewById(R.id.tv_today_visible);
        textViewList.add(tvTodayVisible);
        tvWindDir = findViewById(R.id.tv_wind_dir);
        textViewList.add(tvWindDir);
        tvWindSc = findViewById(R.id.tv_wind_sc);
        iv_left = findViewById(R.id.iv_left);
        // Tapping the left header area closes the screen.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        textViewList.add(tvWindSc);
        tvMin = findViewById(R.id.tv_min);
        textViewList.add(tvMin);
        tvMax = findViewById(R.id.tv_max);
        textViewList.add(tvMax);
        tvRain = findViewById(R.id.tv_rain);
        textViewList.add(tvRain);
        tvHum = findViewById(R.id.tv_hum);
        textViewList.add(tvHum);
        tvPressure = findViewById(R.id.tv_pressure);
        textViewList.add(tvPressure);
        tvVisible = findViewById(R.id.tv_visible);
        textViewList.add(tvVisible);
        tvAirTitle = findViewById(R.id.air_title);
        textViewList.add(tvAirTitle);
        rvAir = findViewById(R.id.rv_air);
        tvAir = findViewById(R.id.tv_air);
        textViewList.add(tvAir);
        tvAirNum = findViewById(R.id.tv_air_num);
        textViewList.add(tvAirNum);
        TextView tvPm25 = findViewById(R.id.tv_pm25);
        textViewList.add(tvPm25);
        tvTodayPm25 = findViewById(R.id.tv_today_pm25);
        textViewList.add(tvTodayPm25);
        TextView tvPm10 = findViewById(R.id.tv_pm10);
        textViewList.add(tvPm10);
        tvTodayPm10 = findViewById(R.id.tv_today_pm10);
        textViewList.add(tvTodayPm10);
        TextView tvSo2 = findViewById(R.id.tv_so2);
        textViewList.add(tvSo2);
        tvTodaySo2 = findViewById(R.id.tv_today_so2);
        textViewList.add(tvTodaySo2);
        TextView tvNo2 = findViewById(R.id.tv_no2);
        textViewList.add(tvNo2);
        tvTodayNo2 = findViewById(R.id.tv_today_no2);
        textViewList.add(tvTodayNo2);
        TextView tvCo = findViewById(R.id.tv_co);
        textViewList.add(tvCo);
        tvTodayCo = findViewById(R.id.tv_today_co);
        textViewList.add(tvTodayCo);
        TextView tvO3 = findViewById(R.id.tv_o3);
        textViewList.add(tvO3);
        tvTodayO3 = findViewById(R.id.tv_today_o3);
        textViewList.add(tvTodayO3);
        tvLineMin = findViewById(R.id.tv_line_min_tmp);
        textViewList.add(tvLineMin);
        tvLineMax = findViewById(R.id.tv_line_max_tmp);
        textViewList.add(tvLineMax);
        tvAlarm = findViewById(R.id.tv_today_alarm);
        textViewList.add(tvAlarm);
        tvSunTitle = findViewById(R.id.tv_sun_title);
        textViewList.add(tvSunTitle);
        sunView = findViewById(R.id.sun_view);
        moonView = findViewById(R.id.moon_view);
        IndexHorizontalScrollView hourHorizontalScrollView = findViewById(R.id.hsv);
        hourlyForecastView = findViewById(R.id.hourly);
        // Links the 24-hour chart to the horizontal scroll view that holds it.
        hourHorizontalScrollView.setToday24HourView(hourlyForecastView);
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        // Pull-to-refresh repeats all four requests; the spinner is cleared only when the current
        // weather answers (getWeatherNow, or showErrorTip when it fails).
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(location);
            }
        });
        // Started last, after every widget is bound, because each result callback writes to those
        // widgets.
        initData(location);
    }

    /**
     * Creates watcherList and a ScrollWatched that adds and removes watchers; notifyWatcher passes
     * the same x to each registered watcher in the order they were added.
     */
    private void initObserver() {
        watcherList = new ArrayList<>();
        watched = new ScrollWatched() {

            @Override
            public void addWatcher(ScrollWatcher watcher) {
                watcherList.add(watcher);
            }

            @Override
            public void removeWatcher(ScrollWatcher watcher) {
                watcherList.remove(watcher);
            }

            @Override
            public void notifyWatcher(int x) {
                for (ScrollWatcher watcher : watcherList) {
                    watcher.update(x);
                }
            }
        };

    }

    /**
     * Fires four independent requests, and each result returns on its own through the matching
     * callback. Parts of the screen may therefore update at different moments, and a failure in
     * one request leaves the other parts as they were.
     */
    private void initData(String location) {
        mPresenter.getWeather24Hourly(this, location);
        mPresenter.getAirNow(this, location);
        mPresenter.getWeatherForecastDay(this, location);
        mPresenter.getWeatherNow(this, location);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Keeps at most the first 24 hourly entries and tags each icon code with a day or night suffix
     * taken from the forecast hour. It then finds the temperature range and hands the list to the
     * chart.
     */
    @Override
    public void getWeather24Hourly(WeatherHourlyBean weatherHourlyBean) {

        if (weatherHourlyBean != null) {

            this.weatherHourlyBean = weatherHourlyBean;
            List<WeatherHourlyBean.HourlyBean> hourly = weatherHourlyBean.getHourly();
            List<WeatherHourlyBean.HourlyBean> hourlyBeanList = new ArrayList<>();
            // More than 23 entries means at least 24, so exactly the first 24 are kept; otherwise
            // all entries are used.
            if (hourly.size() > 23) {
                for (int i = 0; i < 24; i++) {
                    hourlyBeanList.add(hourly.get(i));
                    String path = hourlyBeanList.get(i).getIcon();
                    String time = hourlyBeanList.get(i).getFxTime();
                    // Takes the hour from an ISO time with a six-character offset: for a value
                    // ending in T15:00+08:00, the last eleven characters start with 15, so hour is
                    // 15.
                    String hour = time.substring(time.length() - 11, time.length() - 9);
                    int hourNow = Integer.parseInt(hour);
                    Log.d("ghh", "getWeatherHourly: time: " + hour + " hourNow: " + hourNow);
                    // Hours 0-5 and 20-23 count as night, so icon 100 becomes 100n at hour 21 and
                    // 100d at hour 9. The change is made on the same bean objects held in
                    // weatherHourlyBean.
                    if (hourNow < 6 || hourNow > 19) {
                        hourlyBeanList.get(i).setIcon(path + "n");
                    } else {
                        hourlyBeanList.get(i).setIcon(path + "d");
                    }
                }
            } else {
                for (int i = 0; i < hourly.size(); i++) {
                    hourlyBeanList.add(hourly.get(i));
                    String path = hourlyBeanList.get(i).getIcon();
                    String time = hourlyBeanList.get(i).getFxTime();
                    String hour = time.substring(time.length() - 11, time.length() - 9);
                    int hourNow = Integer.parseInt(hour);
                    Log.d("ghh", "getWeatherHourly: time: " + hour + " hourNow: " + hourNow);
                    if (hourNow < 6 || hourNow > 19) {
                        hourlyBeanList.get(i).setIcon(path + "n");
                    } else {
                        hourlyBeanList.get(i).setIcon(path + "d");
                    }
                }
            }
            // Needs at least one entry and integer temperature strings. For temperatures 12, 15
            // and 9 the loop ends with min 9 and max 15, shown as 9° and 15°.
            int min = Integer.parseInt(hourlyBeanList.get(0).getTemp());
            int max = min;
            for (int i = 0; i < hourlyBeanList.size(); i++) {
                int tmp = Integer.parseInt(hourlyBeanList.get(i).getTemp());
                min = Math.min(tmp, min);
                max = Math.max(tmp, max);
            }
            hourlyForecastView.setHourItems(hourlyBeanList);
            tvLineMax.setText(max + "°");
            tvLineMin.setText(min + "°");
        }
    }

    /**
     * Fills in the current conditions with their units appended and picks the background from the
     * condition code and the device hour. Nothing changes if the bean or its now block is null.
     */
    @Override
    public void getWeatherNow(WeatherNowBean weatherNowBean) {
        if (weatherNowBean != null && weatherNowBean.getNow() != null) {
            WeatherNowBean.NowBaseBean now = weatherNowBean.getNow();
            String rain = now.getPrecip();
            String hum = now.getHumidity();
            String pressure = now.getPressure();
            String visible = now.getVis();
            String windDir = now.getWindDir();
            String windSc = now.getWindScale();
            String cond = now.getText();
            condCode = now.getIcon();
            nowTmp = now.getTemp();
            tvCond.setText(cond);
            tvTmp.setText(nowTmp + "°");
            tvTodayRain.setText(rain + "mm");
            tvTodayPressure.setText(pressure + "HPA");
            tvTodayHum.setText(hum + "%");
            tvTodayVisible.setText(visible + "KM");
            tvWindDir.setText(windDir);
            tvWindSc.setText(windSc + "级");
            Calendar calendar = Calendar.getInstance();
            int hourNow = calendar.get(Calendar.HOUR_OF_DAY);
            // Hours 7 to 18 by the device clock use the day background; all other hours use the
            // night one.
            if (hourNow > 6 && hourNow < 19) {
                ivBack.setImageResource(IconUtils.getDayBack(condCode));
            } else {
                ivBack.setImageResource(IconUtils.getNightBack(condCode));
            }
            // When isEn is set, the scale text written above is replaced with an English form, so
            // scale 3 becomes Level3.
            if (isEn) {
                tvWindSc.setText("Level" + windSc);
            }
            // With showErrorTip, the only places the pull-to-refresh indicator is cleared.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Uses the first daily entry as today. It places the sun and moon arcs against the current
     * time, shows today's high, low and icons, and then feeds the whole list to the forecast list.
     */
    @Override
    public void getWeatherForecastDay(WeatherDailyBean weatherForecastBean) {
        if (weatherForecastBean != null && weatherForecastBean.getDaily() != null) {
            this.weatherForecastBean = weatherForecastBean;
            long currentTimeLong = System.currentTimeMillis();
            Date date = new Date(currentTimeLong);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            // Device time as HH:mm, such as 14:05, is the position both arcs are drawn against.
            currentTime = formatter.format(date);
            Log.d("ghh", "getWeatherForecast: currentTime: " + currentTime);
            List<WeatherDailyBean.DailyBean> forecast7Days = weatherForecastBean.getDaily();
            // An empty list stops here, after the bean and currentTime are already stored.
            if (forecast7Days.size() == 0) {
                return;
            }
            WeatherDailyBean.DailyBean today = forecast7Days.get(0);
            Log.d("MYTAG", "getWeatherForecastDay: " + today.toString());
            String dayCode = today.getIconDay();
            String nightCode = today.getIconNight();
            String tmpMin = today.getTempMin();
            String tmpMax = today.getTempMax();
            sunrise = today.getSunrise();
            sunset = today.getSunset();
            moonRise = today.getMoonRise();
            moonSet = today.getMoonSet();
            // The sun view gets the times as delivered; the replacements below reach only the moon
            // view and the stored sunrise and sunset fields.
            sunView.setTimes(sunrise, sunset, currentTime);
            Log.d("MYTAG", "getWeatherForecastDay: sunrise:" + sunrise + " sunset:" + sunset + " currentTime:" + currentTime);
            Log.d("MYTAG", "getWeatherForecastDay: moonRise:" + moonRise + " moonSet:" + moonSet + " currentTime:" + currentTime);

            // Any empty rise or set time is replaced with a fixed time of day.
            if (TextUtils.isEmpty(sunrise)) {
                sunrise = "05:58";
            }

            if (TextUtils.isEmpty(sunset)) {
                sunset = "20:35";
            }

            if (TextUtils.isEmpty(moonRise)) {
                moonRise = "18:58";
            }

            if (TextUtils.isEmpty(moonSet)) {
                moonSet = "08:43";
            }

            moonView.setTimes(moonRise, moonSet, currentTime);

            todayMaxTmp = tmpMax;
            todayMinTmp = tmpMin;
            Log.d("ghh", "getWeatherForecast: tmpMax: " + tmpMax + ", tmpMin: " + tmpMin);
            tvTodayMax.setText(tmpMax + "°");
            tvTodayMin.setText(tmpMin + "°");
            ivTodayDay.setImageResource(IconUtils.getDayIconDark(dayCode));
            ivTodayNight.setImageResource(IconUtils.getNightIconDark(nightCode));
            // The adapter and layout manager are created on the first result only; later results
            // reuse the adapter through refreshData.
            if (forecastAdapter == null) {
                forecastAdapter = new ForecastAdapter(this, forecast7Days);
                rvForecast.setAdapter(forecastAdapter);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rvForecast.setLayoutManager(manager);
            } else {
                forecastAdapter.refreshData(this, forecast7Days);
            }
        }
    }

    /**
     * Shows the air-quality section and its readings when data arrives. A null bean or a missing
     * now block hides the section, its title and the divider line.
     */
    @Override
    public void getAirNow(AirNowBean airNowBean) {

        if (airNowBean != null && airNowBean.getNow() != null) {
            ivLine.setVisibility(View.VISIBLE);
            gridAir.setVisibility(View.VISIBLE);
            rvAir.setVisibility(View.VISIBLE);
            tvAirTitle.setVisibility(View.VISIBLE);
            AirNowBean.NowBean airNow = airNowBean.getNow();
            String airCategory = airNow.getLevel();
            String airNum = airNow.getAqi();
            String pm25 = airNow.getPm2p5();
            String pm10 = airNow.getPm10();
            String so2 = airNow.getSo2();
            String no2 = airNow.getNo2();
            String co = airNow.getCo();
            String o3 = airNow.getO3();
            tvAir.setText(airCategory);
            tvAirNum.setText(airNum);

            tvTodayPm25.setText(pm25);
            tvTodayPm10.setText(pm10);
            tvTodaySo2.setText(so2);
            tvTodayNo2.setText(no2);
            tvTodayCo.setText(co);
            tvTodayO3.setText(o3);
            // Colors the AQI box by its index value.
            rvAir.setBackground(getAirBackground(airNum));
        } else {
            ivLine.setVisibility(View.GONE);
            gridAir.setVisibility(View.GONE);
            rvAir.setVisibility(View.GONE);
            tvAirTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter posts each result through this handler, so the WeatherView callbacks run on
     * the main thread.
     */
    @Override
    public Handler getMainHandler() {
        return handler;
    }

    /**
     * Maps the AQI string to one of six background shapes by the upper bounds 50, 100, 150, 200
     * and 300. For example, 135 fails the first two tests and gets shape_aqi_low, and 301 gets
     * shape_aqi_serious. The string must parse as an integer.
     */
    private Drawable getAirBackground(String airNum) {
        Drawable drawable;
        int num = Integer.parseInt(airNum);

        if (num <= 50) {
            drawable = getResources().getDrawable(R.drawable.shape_aqi_excellent);
        } else if (num <= 100) {
            drawable = getResources().getDrawable(R.drawable.shape_aqi_good);
        } else if (num <= 150) {
            drawable = getResources().getDrawable(R.drawable.shape_aqi_low);
        } else if (num <= 200) {
            drawable = getResources().getDrawable(R.drawable.shape_aqi_mid);
        } else if (num <= 300) {
            drawable = getResources().getDrawable(R.drawable.shape_aqi_bad);
        } else {
            drawable = getResources().getDrawable(R.drawable.shape_aqi_serious);
        }
        return drawable;
    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed current-weather call ends a pull-to-refresh too.
        swipeRefreshLayout.setRefreshing(false);
    }
}
