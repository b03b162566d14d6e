package com.norvovel.android.tuba40.api;

import com.jiarui.base.network.BaseDataBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ManagerBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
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

    @FormUrlEncoded
    @POST(UrlConstant.LOGIN_SENDCODE)
    Observable<BaseDataBean<String>> getGoVerifyCode(@Field("mobile") String mobile, @Field("type") String type);

    @FormUrlEncoded
    @POST(UrlConstant.LOGIN_EXIST)
    Observable<BaseDataBean<String>> getVerifyUserExit(@Field("mobile") String mobile);

    @POST(UrlConstant.MANAGERS)
    Observable<BaseDataBean<List<ManagerBean>>> managers();

    @FormUrlEncoded
    @POST(UrlConstant.LOGIN_VERIFYCODE)
    Observable<BaseDataBean<String>> getCorrectionVerificationCode(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode,
                                                                  @Field("type") String type);

    @FormUrlEncoded
    @POST(UrlConstant.REGISTER)
    Observable<BaseDataBean<LoginBean>> getRegister(@Field("mobile") String mobile, @Field("type") String type, @Field("password") String password,
                                                    @Field("verifyCode") String verifyCode, @Field("managerId") String managerId);

    @FormUrlEncoded
    @POST(UrlConstant.UPLOAD_LOCATION)
    Observable<BaseDataBean<String>> uploadLocation(@Field("token") String token, @Field("longitude") String longitude, @Field("latitude") String latitude,
                                                    @Field("province") String province, @Field("city") String city, @Field("district") String district,
                                                    @Field("street") String street, @Field("streetNum") String streetNum, @Field("time") String time);

    @FormUrlEncoded
    @POST(UrlConstant.LOGIN)
    Observable<BaseDataBean<LoginBean>> getLogin(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST(UrlConstant.FORGET_THE_PASSWORD)
    Observable<BaseDataBean<String>> getUpdatePwd(@Field("mobile") String mobile, @Field("type") String type, @Field("password") String password,
                                                  @Field("verifyCode") String verifyCode);

    // ---- publishing ----

    // ---- finding ----

    // ---- work monitoring and devices ----

    // ---- agreements ----

    // ---- home tab and weather ----

    // ---- Mine tab ----

    @FormUrlEncoded
    @POST(UrlConstant.MEMBER_DETAILS)
    Observable<BaseDataBean<LoginBean>> memberDetails(@Field("id") String id);

    @POST(UrlConstant.SHARE_INFO_URL)
    Observable<BaseDataBean<ShareInfoBean>> getShareInfo();

    @FormUrlEncoded
    @POST(UrlConstant.DETAIL_BY_MID_URL)
    Observable<BaseDataBean<ServiceSiteBean>> detailByMid(@Field("mid") String mid);

    @FormUrlEncoded
    @POST(UrlConstant.APPLY_DETAIL_BY_MID_URL)
    Observable<BaseDataBean<EviAuditoBean>> applyDetailByMid(@Field("mid") String mid);

    @POST(UrlConstant.QUERY_CREATE_MEASURE_LAND)
    Observable<BaseDataBean<PlotBean>> createMeasureLand(@Body RequestBody body);
}
