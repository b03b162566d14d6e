/*
 * Callback contract between MachineDirectoryPresenter and the screen it drives. Every method is a
 * default no-op, so an implementing class overrides only the results it needs and ignores the
 * rest. Success callbacks carry a parsed bean or list, or a raw String for the collect, station
 * and HTTP weather calls. General failures arrive through showErrorTip, and loading through
 * showLoading and stopLoading, which this interface takes from BaseView.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import com.jiarui.base.bases.BaseView;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.XxtdOrXwzxBean;

import java.util.List;

public interface MachineDirectoryView extends BaseView {
    default void getMachineDirectorySuc(MachineDirectoryBean bean) {
    }

    default void getMachineDirectoryFail(String bean) {
    }
    default void getMachineDirectoryListSuc(MachineDirectoryListBean bean) {
    }

    default void getMachineDirectoryListFail(String bean) {
    }

    default void getEnumOptionsSuc(List<MachineTypeBean> bean) {
    }
    default void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean) {
    }

    default void getBrandsByCategorySuc(List<MachBrandBean> bean) {
    }
    default void getModelsByBrandIdSuc(List<MachModelBean> bean) {
    }
    default void getMachineDirectoryBannerSuc(List<MachineBannerBean> bean) {
    }

    default void addCollectSuc(String bean) {
    }

    default void cancelCollectSuc(String bean) {
    }

    default void detailByNumberSuc(ServiceSiteBean bean) {
    }

    /**
     * Receives the failure message of detailByNumber only; the presenter sends every other request
     * error to showErrorTip.
     */
    default void detailByNumberError(String bean) {
    }

    /**
     * Receives the SDK bean from getWeather, while getWeatherSuc below receives JSON text from the
     * HTTP fallback. A screen that shows weather needs both callbacks to cover either source.
     */
    default void getWeather(WeatherNowBean bean) {
    }
    default void getWeatherSuc(String bean) {
    }

    default void relateServiceStationSuc(String bean) {
    }

    default void getWeatherForecastSuc(String result) {
    }

    default void groupAnnouncementList(PurchaseServiceAnnouncementBean bean) {
    }

    default void schedulingManageSuc(SchedulingManageBean bean) {
    }

    default void onRequestXxtdOrXwzxSucc(List<XxtdOrXwzxBean> bean) {
    }
}
