package com.norvovel.android.tuba40.api;

import com.jiarui.base.network.BaseDataBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ManagerBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allFragment.signing.bean.SigningBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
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

    @POST(UrlConstant.APPLY_SIGNING_URL)
    Observable<BaseDataBean<ApplyFastBean>> applyVoice(@Body MultipartBody body);

    @POST(UrlConstant.UPDATA_SIGNING_URL)
    Observable<BaseDataBean<String>> updataVoice(@Body MultipartBody body);

    @POST(UrlConstant.AGREEMENT_SIGNATURE_URL)
    Observable<BaseDataBean<String>> agreementSignature(@Body MultipartBody body);

    @POST(UrlConstant.AGREEMENT_OPTS_URL)
    Observable<BaseDataBean<AgreementOptsBean>> getAgreementOpts();

    @FormUrlEncoded
    @POST(UrlConstant.APPLY_SIGNING_URL)
    Observable<BaseDataBean<ApplyFastBean>> applySigning(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.UPDATA_SIGNING_URL)
    Observable<BaseDataBean<String>> updataSigning(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.APPLY_RELATE_URL)
    Observable<BaseDataBean<String>> applyRelate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.AGREEMENT_DETAIL_URL)
    Observable<BaseDataBean<AgreementVoiceDetailsBean>> getAgreementDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.FINISH_AGREEMENT_URL)
    Observable<BaseDataBean<String>> finishAgreement(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.REJECT_AGREEMENT_URL)
    Observable<BaseDataBean<String>> rejectAgreement(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.CANCEL_AGREEMENT_URL)
    Observable<BaseDataBean<String>> cancelAgreement(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.DELETE_AGREEMENT_URL)
    Observable<BaseDataBean<String>> deleteAgreement(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.REFUND_DPST_AGREEMENT_URL)
    Observable<BaseDataBean<String>> refundDpstAgreement(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.PUBLISH_AGREEMENT_EV_URL)
    Observable<BaseDataBean<String>> publishAgreementEv(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.REQUEST_PAY)
    Observable<BaseDataBean<String>> requestPay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(UrlConstant.PROGRESSING_AGRMTS_URL)
    Observable<BaseDataBean<SigningBean>> progressingAgrmts(@Field("mid") String mid);

    @FormUrlEncoded
    @POST(UrlConstant.FINISHED_AGRMTS_URL)
    Observable<BaseDataBean<SigningBean>> finishedAgrmts(@Field("mid") String mid);

    @FormUrlEncoded
    @POST(UrlConstant.QUERY_PAY_RESULT)
    Observable<BaseDataBean<String>> queryPayResult(@Field(UrlConstant.QUERY_PAY_RESULT_PAY_NO) String payNo);

    @FormUrlEncoded
    @POST(UrlConstant.CHILD_AREAS_URL)
    Observable<BaseDataBean<List<JsonObject>>> childAreas(@Field(UrlConstant.AREAID) String areaId);

    // ---- home tab and weather ----

    // ---- Mine tab ----
}
