/*
 * Wraps the supply-and-demand endpoints of the shared Api service: listing releases, loading one
 * by id, reading config values and enum options, fetching an upload token, posting a release, and
 * adding or cancelling a collect. Each method returns the service's Observable composed with
 * RxHelper.handleResult, so callers receive the typed payload. Only the list query builds its JSON
 * body by hand.
 */
package com.norvovel.android.tuba40.allActivity;

import android.util.Log;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SupplyAndDemandReleaseModel implements BaseModel {


    /**
     * page and pageSize are ints, so they are always valid JSON numbers; mid, lng, lat and
     * queryMid are sent as quoted strings, and a null one becomes the text "null".
     */
    public Observable<List<SupplyAndDemandReleaseBean>> requestSupplyAndDemandRelease(String mid, String queryMid,int page,int pageSize,String lng,String lat) {

        Log.d("MYTAG", "\u67e5\u8be2mid" + queryMid);
        String json = "{\n" +
                "   \"page\":"+page+",\n" +
                "   \"pageSize\":"+pageSize+",\n" +
                "    \"mid\":\""+mid+"\",\n" +
                "    \"lng\":\""+lng+"\",\n" +
                "    \"lat\":\""+lat+"\",\n" +
                "    \"queryMid\":\""+queryMid+"\"\n" +
                "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return Api.getInstance().service.requestSupplyAndDemandRelease(body)
                .compose(RxHelper.<List<SupplyAndDemandReleaseBean>>handleResult());
    }
    public Observable<SupplyAndDemandReleaseBean> requestSupplyAndDemandReleaseById(String mid,String id) {

        Log.d("MYTAG", "\u67e5\u8be2mid" + mid);
        // mid and id go to the service as two separate arguments, not as a JSON body.
        return Api.getInstance().service.requestSupplyAndDemandReleaseById( mid,id)
                .compose(RxHelper.<SupplyAndDemandReleaseBean>handleResult());
    }
    public Observable<String> getConfigInfo(String type,String param) {
        return Api.getInstance().service.getConfigInfo(type,param)
                .compose(RxHelper.<String>handleResult());
    }



    public Observable<String> getUploadToken() {
        return Api.getInstance().service.getUploadToken()
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * The bean goes to the service unchanged, with no hand-built JSON, and the reply is emitted as
     * a SupplyAndDemandReleaseBean.
     */
    public Observable<SupplyAndDemandReleaseBean> supplyAndDemandRelease(SupplyAndDemandReleaseBean parms) {

        return Api.getInstance().service.supplyAndDemandRelease(parms)
                .compose(RxHelper.<SupplyAndDemandReleaseBean>handleResult());
    }


    public Observable<List<MachineTypeBean>> getEnumOptions(String  type) {

        return Api.getInstance().service.getEnumOptions( type)
                .compose(RxHelper.<List<MachineTypeBean>>handleResult());
    }
    /**
     * The map's keys and values go to the service as given; cancelCollect below takes the same
     * kind of map.
     */
    public Observable<String> addCollect(Map<String,String> map ) {

        return Api.getInstance().service.addCollect( map)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> cancelCollect(Map<String,String> map ) {

        return Api.getInstance().service.cancelCollect( map)
                .compose(RxHelper.<String>handleResult());
    }


}
