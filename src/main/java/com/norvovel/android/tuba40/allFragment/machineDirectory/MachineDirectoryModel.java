/*
 * Wraps each server call of the machine directory and the home tab in an Observable of its payload
 * type. Every method hands its arguments unchanged to the shared Api service and composes
 * handleResult with the payload type written out, so subscribers receive that type. The model
 * keeps no state, so its calls can be made in any order by any presenter that holds it. Only
 * requestXxtdOrXwzx shapes its own request, turning three numbers into a JSON body.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.jiarui.base.utils.JsonUtil;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.XxtdOrXwzxBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.XxtdOrXwzxRequestBean;
import com.norvovel.android.tuba40.api.Api;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The machine directory's and the home tab's server calls, each unwrapped by RxHelper.handleResult.
 */
public class MachineDirectoryModel implements BaseModel {

    /**
     * The map goes through as given, so the caller decides every key and value that is sent.
     */
    public Observable<MachinerDetailsForOwnerBean> machinerForOwnerDetail(Map<String, String> map) {
        return Api.getInstance().service.machinerForOwnerDetail(map).compose(RxHelper.<MachinerDetailsForOwnerBean>handleResult());
    }

    /**
     * The member id is passed on as a plain string, exactly as the caller gives it.
     */
    public Observable<MachineDirectoryBean> getMachineDirectoryMy(String mid) {
        return Api.getInstance().service.getMachineDirectoryMy(mid).compose(RxHelper.<MachineDirectoryBean>handleResult());
    }

    public Observable<MachineDirectoryListBean> getMachineDirectoryList(Map<String, String> map) {
        return Api.getInstance().service.getMachineDirectoryList(map).compose(RxHelper.<MachineDirectoryListBean>handleResult());
    }

    /**
     * Each of these lookups returns a whole list in one answer, with no paging arguments.
     */
    public Observable<List<MachineTypeBean>> getEnumOptions(String type) {
        return Api.getInstance().service.getEnumOptions(type).compose(RxHelper.<List<MachineTypeBean>>handleResult());
    }

    public Observable<List<MachBrandBean>> getBrandsByCategory(String category) {
        return Api.getInstance().service.getBrandsByCategory(category).compose(RxHelper.<List<MachBrandBean>>handleResult());
    }

    public Observable<List<MachModelBean>> getModelsByBrandId(String brandId) {
        return Api.getInstance().service.getModelsByBrandId(brandId).compose(RxHelper.<List<MachModelBean>>handleResult());
    }

    public Observable<List<MachineBannerBean>> getMachineDirectoryBanner(Map<String, String> map) {
        return Api.getInstance().service.getMachineDirectoryBanner(map).compose(RxHelper.<List<MachineBannerBean>>handleResult());
    }

    /**
     * Both collect calls yield a String payload rather than a bean, so callers get back only the
     * server's text.
     */
    public Observable<String> addCollect(Map<String, String> map) {
        return Api.getInstance().service.addCollect(map).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> cancelCollect(Map<String, String> map) {
        return Api.getInstance().service.cancelCollect(map).compose(RxHelper.<String>handleResult());
    }

    public Observable<ServiceSiteBean> detailByNumber(String number) {
        return Api.getInstance().service.detailByNumber(number).compose(RxHelper.<ServiceSiteBean>handleResult());
    }

    public Observable<String> relateServiceStation(Map<String, String> map) {
        return Api.getInstance().service.relateServiceStation(map).compose(RxHelper.<String>handleResult());
    }

    /**
     * The area code and the start and end values are three separate arguments, passed to the
     * service in that order, rather than a map.
     */
    public Observable<PurchaseServiceAnnouncementBean> groupAnnouncementList(String areaCode, String start, String end) {
        return Api.getInstance().service.groupAnnouncementList(areaCode, start, end)
                .compose(RxHelper.<PurchaseServiceAnnouncementBean>handleResult());
    }

    public Observable<SchedulingManageBean> schedulingManage(Map<String, String> map) {
        return Api.getInstance().service.schedulingManage(map).compose(RxHelper.<SchedulingManageBean>handleResult());
    }

    /**
     * One page of the articles of a category (1 信息推动, 2 新闻资讯), sent as XxtdOrXwzxRequestBean's JSON.
     */
    public Observable<List<XxtdOrXwzxBean>> requestXxtdOrXwzx(int type, int page, int rows) {
        // Every number goes into the request as text, so type 2, page 1 and rows 10 become
        // category "2", page "1" and rows "10" in the JSON.
        XxtdOrXwzxRequestBean request = new XxtdOrXwzxRequestBean();
        request.category = String.valueOf(type);
        request.page = String.valueOf(page);
        request.rows = String.valueOf(rows);
        // The JSON is sent as the whole request body with a UTF-8 JSON media type, rather than as
        // map fields like the other calls.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJSONString(request));
        return Api.getInstance().service.requestXxtdOrXwzx(body).compose(RxHelper.<List<XxtdOrXwzxBean>>handleResult());
    }
}
