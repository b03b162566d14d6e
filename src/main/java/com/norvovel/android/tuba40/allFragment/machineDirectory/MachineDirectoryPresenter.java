/*
 * Presenter for the machine directory screen: each public method starts one request and passes its
 * result to a MachineDirectoryView callback. Most requests go through MachineDirectoryModel, and
 * the Observables it returns are subscribed with a CommonObserver. The observer adds its
 * Disposable to mRxManage, and in most methods it shows a loading message on subscribe and stops
 * it on either outcome. The three weather methods bypass the model: getWeather uses the QWeather
 * SDK and falls back to getWeatherFromGD, which, like getWeatherForecast, issues a plain
 * OkHttpUtils GET and hands the raw JSON text to the view.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.content.Context;
import android.util.Log;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.XxtdOrXwzxBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MachineDirectoryPresenter extends BasePresenter<MachineDirectoryView, MachineDirectoryModel> {

    /**
     * Binds the view together with a new MachineDirectoryModel through setVM. The request methods
     * below read mView and mModel, so this binding has to happen before any of them is called.
     */
    public MachineDirectoryPresenter(MachineDirectoryView view) {
        setVM(view, new MachineDirectoryModel());
    }

    /**
     * Fetches owner-side machine details for the given query map. Unlike the other model requests
     * it shows no loading message, so the error path calls only showErrorTip and has no
     * stopLoading to pair with.
     */
    public void machinerForOwnerDetail(Map<String, String> map) {
        mModel.machinerForOwnerDetail(map).subscribe(new CommonObserver<MachinerDetailsForOwnerBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Adding d to mRxManage keeps this subscription with the others the presenter
                // holds.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(MachinerDetailsForOwnerBean bean) {
                mView.machinerForOwnerDetailsSucc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);

            }
        });
    }

    /**
     * Loads the directory entry for markerCode. Loading is shown when the subscription starts and
     * stopped in both _onNext and _onError, so the indicator is cleared whichever way the request
     * ends.
     */
    public void requestMachineDirectoryMyGate(String markerCode) {
        mModel.getMachineDirectoryMy(markerCode).subscribe(new CommonObserver<MachineDirectoryBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MachineDirectoryBean bean) {
                mView.stopLoading();
                mView.getMachineDirectorySuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Same loading and error pattern as requestMachineDirectoryMyGate, with the query parameters
     * in map passed to the model unchanged.
     */
    public void requestMachineDirectoryListGate(Map<String, String> map) {
        mModel.getMachineDirectoryList(map).subscribe(new CommonObserver<MachineDirectoryListBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MachineDirectoryListBean bean) {
                mView.stopLoading();
                mView.getMachineDirectoryListSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Loads the option list for a category and delivers it as List<MachineTypeBean> to
     * getEnumOptionsSuc. Here showLoading runs before the Disposable is stored.
     */
    public void getEnumOptions(String category) {
        mModel.getEnumOptions(category).subscribe(new CommonObserver<List<MachineTypeBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<MachineTypeBean> bean) {
                mView.stopLoading();
                mView.getEnumOptionsSuc(bean);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Loads the brands for a category; the list reaches the view through getBrandsByCategorySuc,
     * and failures go to the usual error tip.
     */
    public void getBrandsByCategory(String category) {
        mModel.getBrandsByCategory(category).subscribe(new CommonObserver<List<MachBrandBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<MachBrandBean> bean) {
                mView.stopLoading();
                mView.getBrandsByCategorySuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        });
    }

    /**
     * Whatever string arrives as category is forwarded unchanged to mModel.getModelsByBrandId. The
     * resulting model list goes to getModelsByBrandIdSuc.
     */
    public void getModelsByBrandId(String category) {
        mModel.getModelsByBrandId(category).subscribe(new CommonObserver<List<MachModelBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<MachModelBean> bean) {
                mView.stopLoading();
                mView.getModelsByBrandIdSuc(bean);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Loads the banner entries for the given query map and passes the list to
     * getMachineDirectoryBannerSuc.
     */
    public void getMachineDirectoryBanner(Map<String, String> map) {
        mModel.getMachineDirectoryBanner(map).subscribe(new CommonObserver<List<MachineBannerBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<MachineBannerBean> bean) {
                mView.stopLoading();
                mView.getMachineDirectoryBannerSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void addCollect(Map<String, String> map) {
        //收藏
        mModel.addCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.addCollectSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void cancelCollect(Map<String, String> map) {
        //        取消收藏
        mModel.cancelCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            // As with addCollect, the reply String goes to the view unchanged, here through
            // cancelCollectSuc.
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.cancelCollectSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Looks up a service site by number. Failures go to detailByNumberError rather than
     * showErrorTip, so the view can treat a failed lookup differently from other request errors.
     */
    public void detailByNumber(String map) {
        //        id查询
        mModel.detailByNumber(map).subscribe(new CommonObserver<ServiceSiteBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(ServiceSiteBean bean) {
                mView.stopLoading();
                mView.detailByNumberSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.detailByNumberError(message);
            }
        });
    }

    /**
     * Asks the QWeather SDK for current conditions. An SDK error or an empty result triggers
     * getWeatherFromGD, so the view receives either getWeather with a bean or getWeatherSuc with
     * JSON text.
     */
    public void getWeather(Context context){
        Log.d("MYTAG", "获取到天气");

        // The location id, language (simplified Chinese) and units (metric) are fixed here;
        // neither context nor any parameter changes the location.
        QWeather.getWeatherNow(context, "101160701", Lang.ZH_HANS, Unit.METRIC, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d("MYTAG", "获取到天气异常: "+throwable.getMessage());
                // An SDK failure falls through to the HTTP source rather than reaching the view as
                // an error.
                getWeatherFromGD();
            }

            @Override
            public void onSuccess(WeatherNowBean weatherBean) {
                if (weatherBean != null) {
                    Log.d("MYTAG", "获取到天气: " + weatherBean.getCode().getCode());
                }
                // A response without a now block is treated like a failure. Only a non-null getNow
                // reaches mView.getWeather.
                if (weatherBean == null || weatherBean.getNow() == null){
                    getWeatherFromGD();
                }else {
                    mView.getWeather(weatherBean);

                }

            }
        });

    }
    /**
     * Fetches current weather as JSON from a path under Api.serverUrl() with extensions=base. The
     * body is parsed only to check that it is a JSON object; the view receives the unparsed
     * string.
     */
    public void getWeatherFromGD(){
            OkHttpUtils
                .get()
                .url(Api.serverUrl() + "v3/weather/weatherInfo?city=620700&key=YOUR_AMAP_KEY&extensions=base")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.d("MYTAG", "获取到天气异常");


                    }

                    @Override
                    public void onResponse(String response) {


                        try {
                            // Parsing here serves as a validity check. If the text is not a JSON
                            // object, the exception skips getWeatherSuc.
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("MYTAG", "获取到天气"+jsonObject.toString());
                            mView.getWeatherSuc(response);
                        } catch (JSONException e) {
                            Log.d("MYTAG", "获取到天气异常");

                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Issues the same request as getWeatherFromGD, but with extensions=all, and hands the raw text
     * to getWeatherForecastSuc. No other weather method in this class calls it.
     */
    public void getWeatherForecast(){
        Log.d("MYTAG", "获取到天气");
        OkHttpUtils
                .get()
                .url(Api.serverUrl() + "v3/weather/weatherInfo?city=620700&key=YOUR_AMAP_KEY&extensions=all")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.d("MYTAG", "获取到天气异常");


                    }

                    @Override
                    public void onResponse(String response) {


                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("MYTAG", "获取到天气"+jsonObject.toString());
                            // Reached only when the body parsed as a JSON object; otherwise the
                            // catch below logs and the view receives nothing.
                            mView.getWeatherForecastSuc(response);
                        } catch (JSONException e) {
                            Log.d("MYTAG", "获取到天气异常");

                            e.printStackTrace();
                        }
                    }
                });

    }
    /**
     * Sends the station link request with the given map; the reply String goes to
     * relateServiceStationSuc, and errors go to the error tip.
     */
    public void relateServiceStation(Map<String, String> map) {

        mModel.relateServiceStation(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.relateServiceStationSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });

    }

    /**
     * Passes areaCode, start and end to the model unchanged. The parsed announcement bean goes to
     * the view method of the same name, groupAnnouncementList.
     */
    public void groupAnnouncementList(String areaCode, String start, String end) {
        mModel.groupAnnouncementList(areaCode, start, end).subscribe(new CommonObserver<PurchaseServiceAnnouncementBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(PurchaseServiceAnnouncementBean bean) {
                mView.stopLoading();
                mView.groupAnnouncementList(bean);
            }

        });
    }

    /**
     * Loads scheduling data for the given map and delivers the bean to schedulingManageSuc, using
     * the usual loading and error handling.
     */
    public void schedulingManage(Map<String, String> map) {
        mModel.schedulingManage(map).subscribe(new CommonObserver<SchedulingManageBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SchedulingManageBean bean) {
                mView.stopLoading();
                mView.schedulingManageSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * type, number and size are forwarded unchanged to the model, and the resulting list goes to
     * onRequestXxtdOrXwzxSucc.
     */
    public void requestXxtdOrXwzx(int type,int number, int size) {
        mModel.requestXxtdOrXwzx(type,number,size)
                .subscribe(new CommonObserver<List<XxtdOrXwzxBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<XxtdOrXwzxBean> bean) {
                        mView.stopLoading();
                        mView.onRequestXxtdOrXwzxSucc(bean);
                        // Runs after the view callback on every successful response and logs the
                        // whole list through its toString.
                        Log.d("Xxtd_TAG", "_onNext: "+bean.toString());



                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
