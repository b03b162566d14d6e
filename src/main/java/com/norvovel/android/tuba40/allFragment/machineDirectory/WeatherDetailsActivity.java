/*
 * Shows a weather screen: a header with the current conditions and a vertical list of daily
 * forecasts. initView starts two presenter requests, and each answer comes back as a JSON string
 * through its own callback. getWeatherSuc fills the header from the first entry of "lives" using
 * org.json. getWeatherForecastSuc parses with Gson into WeatherBean and attaches a new Adapter
 * over one forecast's casts. The @BindView fields are assigned by the companion binding class, and
 * the Adapter binds each Cast into a ViewHolder that looks up its views once.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.WeatherBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherDetailsActivity extends BaseActivity<MachineDirectoryPresenter> implements MachineDirectoryView {
    @BindView(R.id.rv_cast)
    RecyclerView rv_cast;
    @BindView(R.id.tv_mWeather)
    TextView tv_mWeather;
    @BindView(R.id.tv_temperature)
    TextView tv_temperature;
    @BindView(R.id.tv_wind_direction)
    TextView tv_wind_direction;
    @BindView(R.id.tv_wind_power)
    TextView tv_wind_power;
    @BindView(R.id.tv_humidity)
    TextView tv_humidity;
    @BindView(R.id.tv_release_time)
    TextView tv_release_time;
    //左上角返回布局
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    /**
     * Replaced by a new instance on every successful forecast callback rather than updated in
     * place.
     */
    private Adapter adapter;
    /**
     * Stays null until a forecast arrives; afterwards it refers to the casts of the last Forecast
     * in the latest response.
     */
    List<WeatherBean.Forecast.Cast> castList;//天气预报数据列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MachineDirectoryPresenter(this);
    }

    @Override
    public void initView() {
        // Both requests report back through getWeatherForecastSuc and getWeatherSuc; the list
        // adapter is attached only once the forecast arrives. The header reads the map provider's
        // live weather, so it asks that provider, not QWeather (whose answer this screen can't show).
        mPresenter.getWeatherForecast();
        mPresenter.getWeatherFromGD();
        // The layout manager is set before any adapter exists, so the list shows no rows until the
        // forecast callback attaches one.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_cast.setLayoutManager(manager);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Left empty, so a failed request shows nothing and the header and list keep whatever the
     * layout had.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    //获取天气预报信息回调
    @Override
    public void getWeatherForecastSuc(String json) {
        // The interface's default handling runs before this screen parses the JSON itself.
        MachineDirectoryView.super.getWeatherForecastSuc(json);
        Log.d("MYTAG", "getWeatherForecastSuc: " + json);
        try {
            WeatherBean weatherBean = new Gson().fromJson(json, WeatherBean.class);
            List<WeatherBean.Forecast> forecast = weatherBean.getForecasts();
            // Each pass overwrites castList, so only the last Forecast is shown: with two
            // forecasts, the second one's casts fill the list. An empty list keeps the previous
            // value, null the first time, which the Adapter shows as zero rows.
            for (WeatherBean.Forecast f : forecast) {
                Log.d("MYTAG", "getWeatherForecastSuc: " + f.toString());
                castList = f.getCasts();
            }

            adapter = new Adapter(castList);
            rv_cast.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getWeatherSuc(String json) {
        // The answer can arrive after the screen has closed; returning early avoids writing to
        // views of a destroyed activity.
        if (isDestroyed()) return;
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("lives");
            // Only the first live entry is used. An empty "lives" array or a missing key throws
            // JSONException, which is caught below and leaves the header unchanged.
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            jsonObject1.getString("weather");
            tv_mWeather.setText(jsonObject1.getString("weather"));
            // Units are appended to the raw values, for example "25" becomes "25°C", wind power
            // "3" becomes "3级", and humidity "60" becomes "60%".
            tv_temperature.setText(jsonObject1.getString("temperature") + "°C");
            tv_wind_direction.setText(jsonObject1.getString("winddirection") + "风");
            tv_wind_power.setText(jsonObject1.getString("windpower") + "级");
            tv_humidity.setText(jsonObject1.getString("humidity") + "%");
            tv_release_time.setText("发布时间：" + jsonObject1.getString("reporttime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Keeps the list reference it is given and reads it on every bind and count.
     */
    static class Adapter extends RecyclerView.Adapter<ViewHolder> {
        List<WeatherBean.Forecast.Cast> castList;

        public Adapter(List<WeatherBean.Forecast.Cast> castList) {
            this.castList = castList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_weather_cast_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {


            // i is always below getItemCount, so get stays in range.
            WeatherBean.Forecast.Cast cast = castList.get(i);
            viewHolder.tv_date.setText(cast.getDate());
            // The week digit is spelled out, so "3" gives "星期三" and "7" gives "星期天".
            viewHolder.tv_week.setText("星期" + toChinese2(cast.getWeek()));
            viewHolder.tv_dayweather.setText(cast.getDayweather());
            viewHolder.tv_daytemp.setText(cast.getDaytemp());
            viewHolder.tv_daywind.setText(cast.getDaywind() + "风");
            viewHolder.tv_daypower.setText(cast.getDaypower() + "级");
            viewHolder.tv_nightweather.setText(cast.getNightweather());
            viewHolder.tv_nighttemp.setText(cast.getNighttemp());
            viewHolder.tv_nightwind.setText(cast.getNightwind() + "风");
            viewHolder.tv_nightpower.setText(cast.getNightpower() + "级");

        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of a NullPointerException.
            return castList == null ? 0 : castList.size();
        }
    }

    /**
     * The item views are looked up once in the constructor, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;//日期
        TextView tv_week;//星期
        TextView tv_dayweather;//白天天气
        TextView tv_daytemp;//白天温度
        TextView tv_daywind;//白天风向
        TextView tv_daypower;//白天风级
        TextView tv_nightweather;//晚间天气
        TextView tv_nighttemp;//晚间温度
        TextView tv_nightwind;//晚间风向
        TextView tv_nightpower;//晚间风级

        public ViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_dayweather = itemView.findViewById(R.id.tv_dayweather);
            tv_daytemp = itemView.findViewById(R.id.tv_daytemp);
            tv_daywind = itemView.findViewById(R.id.tv_daywind);
            tv_daypower = itemView.findViewById(R.id.tv_daypower);
            tv_nightweather = itemView.findViewById(R.id.tv_nightweather);
            tv_nighttemp = itemView.findViewById(R.id.tv_nighttemp);
            tv_nightwind = itemView.findViewById(R.id.tv_nightwind);
            tv_nightpower = itemView.findViewById(R.id.tv_nightpower);
        }
    }


    /**
     * 将数字字符串逐位转换为中文（7 对应“天”，用于“星期天”）
     */

    private static String toChinese2(String num) {
        // The array index is the digit value, so each digit maps directly to its Chinese
        // character.
        String[] chineseDigits = new String[]{"零", "一", "二", "三", "四", "五", "六", "天", "八", "九"};
        StringBuffer stringBuffer = new StringBuffer();
        // Each character is converted on its own, so "12" gives "一二". A non-digit throws
        // NumberFormatException, and a null argument throws NullPointerException.
        for (char c : num.toCharArray()) {
            String nn = chineseDigits[Integer.parseInt(String.valueOf(c))];
            stringBuffer.append(nn);
        }
        return stringBuffer.toString();
    }


}
