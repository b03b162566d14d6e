package com.norvovel.android.tuba40.api;

import com.jiarui.base.network.BaseDataBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's calls, each named as the models call it; its path is the UrlConstant of the
 * matching name.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST(UrlConstant.GET_CONFIG_INFO)
    Observable<BaseDataBean<String>> getConfigInfo(@Field("type") String type, @Field("param") String param);

    @FormUrlEncoded
    @POST(UrlConstant.GET_ENUM_OPTIONS_URL)
    Observable<BaseDataBean<List<MachineCategory>>> queryMachineCategoryList(@Field("type") String type);

    @POST(UrlConstant.TRACK_PARAMS_URL)
    Observable<BaseDataBean<AutoTrackParamsBean>> trackParams();

    @POST(UrlConstant.AUTO_TRACK_PARAMS)
    Observable<BaseDataBean<List<WorkWidthParam>>> queryWorkWidthParams();
}
