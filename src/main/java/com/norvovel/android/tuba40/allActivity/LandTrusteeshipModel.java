/*
 * Builds JSON request bodies and calls the shared Api service for the two land trusteeship
 * endpoints: listing the records of a member id, and submitting one application. Each body is sent
 * as UTF-8 JSON. Each response goes through RxHelper.handleResult before the Observable is
 * returned, and nothing is sent until a caller subscribes, which LandTrusteeshipPresenter does.
 */
package com.norvovel.android.tuba40.allActivity;

import android.util.Log;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.LandTrusteeshipBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LandTrusteeshipModel implements BaseModel {
    public Observable<List<LandTrusteeshipBean>> requestLandTrusteeship(String mid){
        Log.d("MYTAG","查询mid"+mid);
        // The body has the single field "mid", with the value concatenated between quotes.
        String Json = "{\n    \"mid\":\""+mid+"\"\n}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Json);
        return Api.getInstance().service.requestLandTrusteeship(requestBody)
                .compose(RxHelper.handleResult());
    }
    /**
     * Posts one application with all five values as JSON string fields, each quoted and escaped.
     */
    public Observable<LandTrusteeshipBean> applicationLandTrusteeship(String mid,String project,String username,String phone,String type){
        Log.d("MYTAG","查询mid"+mid);
        String Json = "{\n" +
                " \"mid\":" + JSONObject.quote(mid) + ",\n" +
                "  \"type\":" + JSONObject.quote(type) + ",\n" +
                "  \"project\":" + JSONObject.quote(project) + ", \n" +
                "   \"username\":" + JSONObject.quote(username) + ",\n" +
                "   \"phone\":" + JSONObject.quote(phone) + "\n" +
                "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Json);
        return Api.getInstance().service.applicationLandTrusteeship(requestBody)
                .compose(RxHelper.handleResult());
    }
}
