/*
 * A home screen that shows the current weather, two tabs of article lists fetched through
 * MachineDirectoryPresenter, and a set of entry points that open other screens or a WeChat mini
 * program. initPresenter creates the presenter and asks it for the weather and the first tab's
 * first page. The presenter answers through the MachineDirectoryView callbacks (getWeatherSuc,
 * getWeather, onRequestXxtdOrXwzxSucc), which write into the bound views. Each click handler shown
 * first asks for all-files access and then checks login, sending a logged-out user to
 * LoginActivity. The fragment is registered with EventBus from onCreate until onDestroyView.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.ytnf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.bases.OnRequestDataListener;
import com.jiarui.base.fcpermission.FcPermissions;
import com.jiarui.base.glide.GlideUtil;
import com.jiarui.base.utils.StringUtils;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.taskManage.ChooseWorkTypeActivity;
import com.norvovel.android.tuba40.allActivity.weather.IconUtils;
import com.norvovel.android.tuba40.allActivity.weather.WeatherActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.machineDirectory.AgriculturalMaterialProcurementAllTypeActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.AgriculturalTechnologyGuidanceAllTypeActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.FindAgriculturalAllTypeActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.FindAgriculturalWorkAllTypeActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.FindFindPersonnelActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.LandTrusteeshipAllTypeActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryListBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryPresenter;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.WeatherDetailsActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.XxtdOrXwzxDetailsActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.XxtdOrXwzxBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.ble.BleUtils;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MachineDirectoryFragment extends BaseFragment<MachineDirectoryPresenter> implements MachineDirectoryView,OnRequestDataListener {
    /**
     * Every construction overwrites the static field with the newest instance, so that field
     * always points at the last fragment built, even after its view is gone.
     */
    public MachineDirectoryFragment() {
        fragment = this;
    }

    public static MachineDirectoryFragment fragment;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_machine_directory_ytnf;
    }

    /**
     * Tab headers and their underline views for the two article lists; the tab branches in onClick
     * keep one title in the theme color and one underline visible at a time.
     */
    @BindView(R.id.tv_xxtd)
    TextView tv_xxtd;
    @BindView(R.id.tv_xwzx)
    TextView tv_xwzx;
    @BindView(R.id.view_xxtd_bottom_line)
    View view_xxtd_bottom_line;
    @BindView(R.id.view_xwzx_bottom_line)
    View view_xwzx_bottom_line;
    @BindView(R.id.rv_xxtd_or_xwzx)
    RecyclerView rv_xxtd_or_xwzx;
    /**
     * Fields of the detailed weather panel, written only by getWeatherSuc; tv_weather is the
     * compact summary and is written by both weather callbacks, so whichever result arrives last
     * is what the user sees.
     */
    @BindView(R.id.tv_release_time)
    TextView tv_release_time;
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
    @BindView(R.id.tv_job_monitoring)
    TextView tv_job_monitoring;
    @BindView(R.id.ll_jump_wx)
    LinearLayout ll_jump_wx;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    /**
     * Builds a WeChat launch request for a mini program and sends it; the result of sendReq is not
     * checked, so a failed launch gives no feedback here.
     */
    private void jumpToWX() {
        String WX_APPID = "YOUR_WX_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), WX_APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //拉起跳转的小程序的原始id
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // The page path inside the mini program comes from the shared BleUtils.path value, so
        // whatever last set that value decides the landing page.
        req.path = BleUtils.path;
        //分为体验版本和正式版本
        req.miniprogramType = 0;
        api.sendReq(req);
    }
    /**
     * Guards run in a fixed order: permission first, then login, and only then the switch on the
     * clicked view, so a logged-out user never reaches any branch, including the tab switches.
     */
    @OnClick({R.id.ll_tdtg,R.id.ll_zry,R.id.ll_weather,R.id.ll_nzcg,R.id.ll_znj,R.id.ll_znh,R.id.tv_xwzx,R.id.tv_xxtd,R.id.ll_njzd,R.id.tv_weather,R.id.ll_jump_wx})
    public void onClick(View view) {
        if (!FcPermissions.requestManageAppAllFilesAccessPermission(getActivity())) {
            return;
        }
        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            startActivity(getActivity(), LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_tdtg:
                startActivity(getActivity(), LandTrusteeshipAllTypeActivity.class);
                break;
            case R.id.ll_zry:
                startActivity(getActivity(), FindFindPersonnelActivity.class);
                break;
            // Uses the single-argument startActivity overload, unlike the other branches, which
            // pass getActivity() explicitly.
            case R.id.tv_weather:
                startActivity(WeatherActivity.class);
                break;
            case R.id.ll_weather:
                startActivity(getActivity(), WeatherDetailsActivity.class);
                break;
            case R.id.ll_nzcg:
                startActivity(getActivity(), AgriculturalMaterialProcurementAllTypeActivity.class);
                break;
            case R.id.ll_znj://查找农机农具
                startActivity(getActivity(), FindAgriculturalAllTypeActivity.class);
                break;
            case R.id.ll_znh://查找农机作业
                startActivity(getActivity(), FindAgriculturalWorkAllTypeActivity.class);
                break;
            // The tab's colors and underline change at once, while the list itself changes only
            // when onRequestXxtdOrXwzxSucc runs; the request asks for category 2, page 1, 10 per
            // page.
            case R.id.tv_xwzx://新闻资讯
                tv_xwzx.setTextColor(getResources().getColor(R.color.theme_color));
                tv_xxtd.setTextColor(0xff000000);
                mPresenter.requestXxtdOrXwzx(2, 1, 10);
                view_xxtd_bottom_line.setVisibility(View.INVISIBLE);
                view_xwzx_bottom_line.setVisibility(View.VISIBLE);
                break;
            // Mirror of the branch above for category 1, which is also the category loaded at
            // start-up.
            case R.id.tv_xxtd:
                tv_xxtd.setTextColor(getResources().getColor(R.color.theme_color));
                tv_xwzx.setTextColor(0xff000000);
                mPresenter.requestXxtdOrXwzx(1, 1, 10);
                view_xwzx_bottom_line.setVisibility(View.INVISIBLE);
                view_xxtd_bottom_line.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_njzd://农技指导
                startActivity(getActivity(), AgriculturalTechnologyGuidanceAllTypeActivity.class);
                break;
            case R.id.ll_jump_wx:
                jumpToWX();
                break;

        }
    }
    /**
     * mPresenter is created here, so onClick and any other use of it depend on this running first;
     * the two requests fill the weather views and the initial list for category 1.
     */
    @Override
    public void initPresenter() {
        mPresenter = new MachineDirectoryPresenter(this);
        mPresenter.getWeather(getContext());
        mPresenter.requestXxtdOrXwzx(1, 1, 10);
    }

    @Override
    protected void initView() {
        // Same permission-then-login guard as onClick; a logged-in user always opens the work-type
        // chooser preset to Plant.CORN.
        tv_job_monitoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FcPermissions.requestManageAppAllFilesAccessPermission(getActivity())) {
                    return;
                }
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                } else {

                    ChooseWorkTypeActivity.launch(getActivity(), Plant.CORN);
                }


            }
        });

    }

    /**
     * The interface's default handling runs first. Then every result gets a fresh adapter and
     * layout manager, so switching tabs replaces the old items rather than appending to them.
     */
    @Override
    public void onRequestXxtdOrXwzxSucc(List<XxtdOrXwzxBean> xxtdOrXwzxBeans) {
        MachineDirectoryView.super.onRequestXxtdOrXwzxSucc(xxtdOrXwzxBeans);
        XxtdAdapter xxtdAdapter = new XxtdAdapter(xxtdOrXwzxBeans);
        rv_xxtd_or_xwzx.setAdapter(xxtdAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_xxtd_or_xwzx.setLayoutManager(layoutManager);
        xxtdAdapter.notifyDataSetChanged();
    }

    /**
     * Callbacks from here to getWeatherSuc belong to MachineDirectoryView but do nothing on this
     * screen.
     */
    @Override
    public void addCollectSuc(String result) {

    }

    @Override
    public void cancelCollectSuc(String result) {

    }

    @Override
    public void relateServiceStationSuc(String result) {

    }

    @Override
    public void detailByNumberSuc(ServiceSiteBean serviceSiteBean) {

    }

    /**
     * Parses a JSON string whose "lives" array holds the current conditions and uses only its
     * first entry. A missing key or an empty array throws JSONException, which is only printed, so
     * the views written before the failing read keep their new text and the rest keep their old
     * values. The null check drops results that arrive after the fragment has left its activity.
     */
    @Override
    public void getWeatherSuc(String oriUrl) {
        if (getActivity() == null) return;
        try {
            JSONObject object = new JSONObject(oriUrl);
            JSONArray jsonArray = object.getJSONArray("lives");
            JSONObject object1 = jsonArray.getJSONObject(0);
            // For weather "晴" and temperature "25" the summary reads "晴 25°C"; wind direction,
            // power and humidity get their unit suffixes appended to the raw strings.
            tv_weather.setText(object1.getString("weather")
                    + " " + object1.getString("temperature") + "°C");
            String weather = object1.getString("weather");
            tv_mWeather.setText(object1.getString("weather"));
            tv_temperature.setText(object1.getString("temperature") + "°C");
            tv_wind_direction.setText(object1.getString("winddirection") + "风");
            tv_wind_power.setText(object1.getString("windpower") + "级");
            tv_humidity.setText(object1.getString("humidity") + "%");
            tv_release_time.setText(object1.getString("reporttime"));

            // The checks run in order and the first match wins, so a description that contains
            // both the wind and the rain character gets the wind icon. A description matching none
            // keeps whatever drawable tv_weather already had. setBounds is needed because
            // setCompoundDrawables draws using the drawable's current bounds.
            if (weather.contains("风")) {
                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.wind);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_weather.setCompoundDrawables(null, drawable, null, null);
            } else if (weather.contains("云") || weather.contains("阴") || weather.contains("雾")) {
                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.cloudy);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_weather.setCompoundDrawables(null, drawable, null, null);
            } else if (weather.contains("雪")) {
                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.snow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_weather.setCompoundDrawables(null, drawable, null, null);
            } else if (weather.contains("晴")) {
                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.clear);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_weather.setCompoundDrawables(null, drawable, null, null);
            } else if (weather.contains("雨")) {
                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.rainy);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_weather.setCompoundDrawables(null, drawable, null, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result may arrive off the main thread, so the UI work is posted to the main looper. The
     * posted block checks getActivity() again because the fragment can detach between the post and
     * its run.
     */
    @Override
    public void getWeather(WeatherNowBean weatherNowBean) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (getActivity() == null) return;
            WeatherNowBean.NowBaseBean nowBaseBean = weatherNowBean.getNow();
            if (nowBaseBean == null) return;

            DateTime.now().getHourOfDay();
            // The SDK icon code is mapped to a local drawable resource; mutate() gives this
            // drawable its own state, so the white tint does not change other users of the same
            // resource.
            int icon = IconUtils.getDayIconDark(nowBaseBean.getIcon());
            Drawable drawable = getActivity().getResources().getDrawable(icon).mutate();
            DrawableCompat.setTint(drawable, 0xffffffff);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_weather.setCompoundDrawables(null, drawable, null, null);

            String wea = nowBaseBean.getText();
            String temp = nowBaseBean.getTemp();
            // The summary is built from the SDK's text and temperature strings, e.g. "多云" and "18"
            // become "多云 18°C".
            tv_weather.setText(wea + " " + temp + "°C");
        });
    }

    @Override
    public void detailByNumberError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The loading and error methods send presenter status to the progress dialog and toast helpers
     * from BaseFragment.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Empty or null messages and the server's record-not-found message are dropped; any other text
     * is shown as a short toast.
     */
    @Override
    public void showErrorTip(String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            if (!msg.equals("记录没有找到")) {
                showShortToast(msg);
            }
        }

    }

    @Override
    public void getEnumOptionsSuc(List<MachineTypeBean> list) {

    }

    @Override
    public void getMachineDirectoryBannerSuc(List<MachineBannerBean> banners) {

    }

    @Override
    public void getMachineDirectorySuc(MachineDirectoryBean machineDirectoryBean) {
    }

    @Override
    public void getMachineDirectoryFail(String msg) {
        // Concatenating with "" means a null message is shown as the text "null" instead of
        // throwing.
        showShortToast("" + msg);
    }

    @Override
    public void getMachineDirectoryListSuc(MachineDirectoryListBean machineDirectoryListBean) {

    }

    @Override
    public void getMachineDirectoryListFail(String msg) {
        showShortToast("" + msg);
    }

    @Override
    public void schedulingManageSuc(SchedulingManageBean schedulingManageBean) {

    }

    @Override
    public void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean data) {

    }

    @Override
    public void groupAnnouncementList(PurchaseServiceAnnouncementBean purchaseServiceAnnouncementBean) {

    }

    @Override
    public void getBrandsByCategorySuc(List<MachBrandBean> list) {

    }

    @Override
    public void getModelsByBrandIdSuc(List<MachModelBean> list) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent event) {

    }

    /**
     * Registration lasts from onCreate until onDestroyView, so events posted between those two
     * calls reach the subscriber methods above and below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscriber for CommonEvent, also delivered on the main thread and also with no body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {

    }

    /**
     * XXtd/Xwzx
     */

    static class XxtdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views for one list row, looked up once when the holder is created so binding does not
         * search the view tree again.
         */
        TextView title;
        TextView time;
        ImageView ivLogo;
        LinearLayout ll_all;

        public XxtdViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }


    /**
     * Inner, non-static adapter so its click handler can use the fragment's getActivity(),
     * mContext and startActivity. It keeps the presenter's list reference as given.
     */
    class XxtdAdapter extends RecyclerView.Adapter<XxtdViewHolder> {


        List<XxtdOrXwzxBean> bean;

        public XxtdAdapter(List<XxtdOrXwzxBean> bean) {
            this.bean = bean;
        }

        @Override
        public XxtdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false lets the row use the parent's
            // layout params while RecyclerView does the attaching.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xxtd_or_xwzx, parent, false);


            return new XxtdViewHolder(view);
        }

        @Override
        public void onBindViewHolder(XxtdViewHolder holder, int position) {
            // Binding sets the title, time and logo image from the item at this position, and puts
            // a new click listener on each bind. The listener captures this row's bean, so a
            // recycled holder opens the item it currently shows.
            XxtdOrXwzxBean xxtdOrXwzxBean = bean.get(position);
            holder.title.setText(xxtdOrXwzxBean.title);
            holder.time.setText(xxtdOrXwzxBean.createTime);
            GlideUtil.loadImg(holder.ivLogo.getContext(), xxtdOrXwzxBean.logo, holder.ivLogo);
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same permission-then-login guard as the fragment's other handlers; a
                    // logged-in user gets the details screen with the whole bean passed as the
                    // "xxtdOrXwzxBean" extra.
                    if (!FcPermissions.requestManageAppAllFilesAccessPermission(getActivity())) {
                        return;
                    }
                    if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                        startActivity(getActivity(), LoginActivity.class);
                    } else {
                        Intent intent = new Intent(getActivity(), XxtdOrXwzxDetailsActivity.class);
                        intent.putExtra("xxtdOrXwzxBean", xxtdOrXwzxBean);
                        startActivity(intent);
                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            // The count comes straight from the list, so an empty list shows no rows and a null
            // list would throw a NullPointerException here.
            return bean.size();

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


}
