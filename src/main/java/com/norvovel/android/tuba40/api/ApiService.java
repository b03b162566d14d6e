/*
 * Declares every call to the app's server as a Retrofit POST; Api builds the implementation on a
 * base address ending in app/gate/, and each UrlConstant path is resolved against it. Each method
 * returns a cold RxJava Observable: the request goes out only when it is subscribed, and Gson
 * parses the reply into a BaseDataBean around the named payload type. Parameters travel as form
 * fields, field maps, raw or Gson-serialized bodies, or multipart parts. A few paths are declared
 * twice, with different encodings or payload types.
 */
package com.norvovel.android.tuba40.api;

import com.jiarui.base.network.BaseDataBean;
import com.norvovel.android.tuba40.allActivity.UserEvaluateBean;
import com.norvovel.android.tuba40.allActivity.UserEvaluateReplayBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ManagerBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allFragment.signing.bean.SigningBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryListBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AgriculturalTechnologyGuidanceBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.LandTrusteeshipBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.ReleaseProductBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.XxtdOrXwzxBean;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The server's calls, each named as the models call it; its path is the UrlConstant of the
 * matching name.
 */
public interface ApiService {

    /**
     * Sends type and param as form fields; the reply's payload is a plain string.
     */
    @FormUrlEncoded
    @POST(UrlConstant.GET_CONFIG_INFO)
    Observable<BaseDataBean<String>> getConfigInfo(@Field("type") String type, @Field("param") String param);

    /**
     * Same path and field as getEnumOptions; only the type Gson parses the payload into differs,
     * here MachineCategory.
     */
    @FormUrlEncoded
    @POST(UrlConstant.GET_ENUM_OPTIONS_URL)
    Observable<BaseDataBean<List<MachineCategory>>> queryMachineCategoryList(@Field("type") String type);

    /**
     * Takes no parameters, so Retrofit sends the POST with an empty body.
     */
    @POST(UrlConstant.TRACK_PARAMS_URL)
    Observable<BaseDataBean<AutoTrackParamsBean>> trackParams();

    /**
     * Uses a different path from trackParams; the payload is a list of WorkWidthParam.
     */
    @POST(UrlConstant.AUTO_TRACK_PARAMS)
    Observable<BaseDataBean<List<WorkWidthParam>>> queryWorkWidthParams();

    /**
     * The type field goes with the mobile number; getCorrectionVerificationCode and getUpdatePwd
     * send a type the same way.
     */
    @FormUrlEncoded
    @POST(UrlConstant.LOGIN_SENDCODE)
    Observable<BaseDataBean<String>> getGoVerifyCode(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * Sends only the mobile number; the answer is a bare string.
     */
    @FormUrlEncoded
    @POST(UrlConstant.LOGIN_EXIST)
    Observable<BaseDataBean<String>> getVerifyUserExit(@Field("mobile") String mobile);

    /**
     * Takes no parameters and answers with a list of ManagerBean.
     */
    @POST(UrlConstant.MANAGERS)
    Observable<BaseDataBean<List<ManagerBean>>> managers();

    /**
     * Sends mobile, verifyCode and type, the same three values the register and password calls
     * carry alongside their other fields.
     */
    @FormUrlEncoded
    @POST(UrlConstant.LOGIN_VERIFYCODE)
    Observable<BaseDataBean<String>> getCorrectionVerificationCode(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode,
                                                                  @Field("type") String type);

    /**
     * The answer's payload is a LoginBean, the same type getLogin returns.
     */
    @FormUrlEncoded
    @POST(UrlConstant.REGISTER)
    Observable<BaseDataBean<LoginBean>> getRegister(@Field("mobile") String mobile, @Field("type") String type, @Field("password") String password,
                                                    @Field("verifyCode") String verifyCode, @Field("managerId") String managerId);

    /**
     * All nine values go as strings, coordinates and time included, so the caller formats the
     * numbers before the call.
     */
    @FormUrlEncoded
    @POST(UrlConstant.UPLOAD_LOCATION)
    Observable<BaseDataBean<String>> uploadLocation(@Field("token") String token, @Field("longitude") String longitude, @Field("latitude") String latitude,
                                                    @Field("province") String province, @Field("city") String city, @Field("district") String district,
                                                    @Field("street") String street, @Field("streetNum") String streetNum, @Field("time") String time);

    /**
     * Sends mobile and password only; the payload is the member as a LoginBean.
     */
    @FormUrlEncoded
    @POST(UrlConstant.LOGIN)
    Observable<BaseDataBean<LoginBean>> getLogin(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * Carries register's fields except managerId, and answers with a bare string instead of a
     * member.
     */
    @FormUrlEncoded
    @POST(UrlConstant.FORGET_THE_PASSWORD)
    Observable<BaseDataBean<String>> getUpdatePwd(@Field("mobile") String mobile, @Field("type") String type, @Field("password") String password,
                                                  @Field("verifyCode") String verifyCode);

    // ---- publishing ----

    @POST(UrlConstant.REQUEST_SUPPLY_AND_DEMAND_RELEASE)
    Observable<BaseDataBean<List<SupplyAndDemandReleaseBean>>> requestSupplyAndDemandRelease(@Body RequestBody body);

    /**
     * Looks up one release by id, sent together with mid.
     */
    @FormUrlEncoded
    @POST(UrlConstant.REQUEST_SUPPLY_AND_DEMAND_RELEASE_BY_ID)
    Observable<BaseDataBean<SupplyAndDemandReleaseBean>> requestSupplyAndDemandReleaseById(@Field("mid") String mid, @Field("id") String id);

    /**
     * Takes no parameters; the token comes back as the bare string payload.
     */
    @POST(UrlConstant.GET_UPLOAD_TOKEN)
    Observable<BaseDataBean<String>> getUploadToken();

    /**
     * The bean is the whole body, serialized to JSON by the Gson converter that Api installs; the
     * reply carries a bean of the same type.
     */
    @POST(UrlConstant.SUPPLY_ANDDEMAND_RELEASE)
    Observable<BaseDataBean<SupplyAndDemandReleaseBean>> supplyAndDemandRelease(@Body SupplyAndDemandReleaseBean bean);

    /**
     * Shares GET_ENUM_OPTIONS_URL and the type field with queryMachineCategoryList, but parses the
     * same reply as MachineTypeBean items.
     */
    @FormUrlEncoded
    @POST(UrlConstant.GET_ENUM_OPTIONS_URL)
    Observable<BaseDataBean<List<MachineTypeBean>>> getEnumOptions(@Field("type") String type);

    /**
     * Every map entry becomes one form field; a null key or value in the map makes the request
     * fail with an exception.
     */
    @FormUrlEncoded
    @POST(UrlConstant.MACHINE_DIRECTORY_ADD_COLLECT_URL)
    Observable<BaseDataBean<String>> addCollect(@FieldMap Map<String, String> map);

    /**
     * Takes its fields as a map, like addCollect, under a separate path.
     */
    @FormUrlEncoded
    @POST(UrlConstant.MACHINE_DIRECTORY_CANCEL_COLLECT_URL)
    Observable<BaseDataBean<String>> cancelCollect(@FieldMap Map<String, String> map);

    /**
     * Fetches the brands for one category value, sent as the category field.
     */
    @FormUrlEncoded
    @POST(UrlConstant.GET_BRANDS_BY_CATEGORY_URL)
    Observable<BaseDataBean<List<MachBrandBean>>> getBrandsByCategory(@Field("category") String category);

    /**
     * Fetches the models for one brand, sent as the brandId field.
     */
    @FormUrlEncoded
    @POST(UrlConstant.GET_MODELS_BY_BRAND_ID_URL)
    Observable<BaseDataBean<List<MachModelBean>>> getModelsByBrandId(@Field("brandId") String brandId);

    /**
     * The RequestBody is sent exactly as the caller built it, with its own content type; no
     * converter touches it.
     */
    @POST(UrlConstant.REQUEST_PRODUCT)
    Observable<BaseDataBean<List<ReleaseProductBean>>> requestProduct(@Body RequestBody body);

    /**
     * Sends only the id.
     */
    @FormUrlEncoded
    @POST(UrlConstant.DELETE_PRODUCT)
    Observable<BaseDataBean<String>> deleteProduct(@Field("id") String id);

    /**
     * Takes a raw body like requestProduct; the payload is a single ReleaseProductBean.
     */
    @POST(UrlConstant.INSERT_JZY_PURCHASE)
    Observable<BaseDataBean<ReleaseProductBean>> insertJzyPurchase(@Body RequestBody body);

    /**
     * Raw body in, list of LandTrusteeshipBean out.
     */
    @POST(UrlConstant.REQUEST_LAND_TRUSTEESHIP)
    Observable<BaseDataBean<List<LandTrusteeshipBean>>> requestLandTrusteeship(@Body RequestBody body);

    /**
     * Raw body in, one LandTrusteeshipBean out.
     */
    @POST(UrlConstant.APPLICATION_LAND_TRUSTEESHIP)
    Observable<BaseDataBean<LandTrusteeshipBean>> applicationLandTrusteeship(@Body RequestBody body);

    /**
     * Sends only mid; the payload is a list.
     */
    @FormUrlEncoded
    @POST(UrlConstant.REQUEST_AGRICULTURAL_TECHNOLOGY_GUIDANCE_MODEL)
    Observable<BaseDataBean<List<AgriculturalTechnologyGuidanceBean>>> requestAgriculturalTechnologyGuidanceModel(@Field("mid") String mid);

    /**
     * Unlike its land counterpart, this takes a bean, which the Gson converter turns into a JSON
     * body.
     */
    @POST(UrlConstant.APPLICATION_AGRICULTURAL_TECHNOLOGY_GUIDANCE_MODEL)
    Observable<BaseDataBean<AgriculturalTechnologyGuidanceBean>> applicationAgriculturalTechnologyGuidanceModel(@Body AgriculturalTechnologyGuidanceBean bean);

    /**
     * Sends only mid; the payload is one TaskManageBean.
     */
    @FormUrlEncoded
    @POST(UrlConstant.TASK_MANAGE_INFO)
    Observable<BaseDataBean<TaskManageBean>> getTaskManageInfo(@Field("mid") String mid);

    // ---- finding ----

    @POST(UrlConstant.USER_EVALUATE)
    Observable<BaseDataBean<UserEvaluateReplayBean>> userEvaluate(@Body UserEvaluateBean bean);

    /**
     * Answers with the same UserEvaluateReplayBean type as userEvaluate's reply, here as a list
     * for one mid.
     */
    @FormUrlEncoded
    @POST(UrlConstant.QUERY_USER_EVALUATE)
    Observable<BaseDataBean<List<UserEvaluateReplayBean>>> queryUserEvaluate(@Field("mid") String mid);

    /**
     * Sends both sid and mid as form fields.
     */
    @FormUrlEncoded
    @POST(UrlConstant.MACHINER_DETAIL_URL)
    Observable<BaseDataBean<MachinerDetailsNewBean>> machinerDetails(@Field("sid") String sid, @Field("mid") String mid);

    /**
     * The fields come from a map, so the caller decides which keys are sent.
     */
    @FormUrlEncoded
    @POST(UrlConstant.MACHINER_DETAIL_FOROWNER_URL)
    Observable<BaseDataBean<MachinerDetailsForOwnerBean>> machinerForOwnerDetail(@FieldMap Map<String, String> map);

    /**
     * Sends only sid.
     */
    @FormUrlEncoded
    @POST(UrlConstant.POST_MACHINE_DIRECTORY_MY_URL)
    Observable<BaseDataBean<MachineDirectoryBean>> getMachineDirectoryMy(@Field("sid") String sid);

    /**
     * Sends sid and mid, like machinerDetails.
     */
    @FormUrlEncoded
    @POST(UrlConstant.DELETE_MACHINE_URL)
    Observable<BaseDataBean<String>> deleteMachie(@Field("sid") String sid, @Field("mid") String mid);

    /**
     * This call and the three after it share one shape: a string map sent as form fields, and a
     * bare string reply; only the path differs.
     */
    @FormUrlEncoded
    @POST(UrlConstant.MACHINER_DETAIL_CONFIGMONTHS_URL)
    Observable<BaseDataBean<String>> machinerConfigMonths(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(UrlConstant.MACHINER_DETAIL_CONFIGFREESTATUS_URL)
    Observable<BaseDataBean<String>> configFreeStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(UrlConstant.MACHINER_DETAIL_UPDATEAUTOREP_URL)
    Observable<BaseDataBean<String>> updateAutoRep(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(UrlConstant.MACHINER_DETAIL_UPDATE_SHOW_PHONE_URL)
    Observable<BaseDataBean<String>> updateShowPhone(@FieldMap Map<String, String> map);

    /**
     * Takes no parameters; the payload is MacherParamsBean.
     */
    @POST(UrlConstant.MACHER_PARAMS_URL)
    Observable<BaseDataBean<MacherParamsBean>> macherParams();

    /**
     * The binding is written from a string map; queryWorkBindInfo reads it back by sid and mid.
     */
    @FormUrlEncoded
    @POST(UrlConstant.BIND_WORK_INFO)
    Observable<BaseDataBean<String>> bindWorkInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(UrlConstant.QUERY_BIND_WORK_INFO)
    Observable<BaseDataBean<WorkBindTarget>> queryWorkBindInfo(@Field("sid") String sid, @Field("mid") String mid);

    /**
     * Sends only id.
     */
    @FormUrlEncoded
    @POST(UrlConstant.LOOK_WORK_INFO)
    Observable<BaseDataBean<WorkInfo>> lookWorkInfo(@Field("id") String id);

    // ---- work monitoring and devices ----

    @FormUrlEncoded
    @POST(UrlConstant.UPDATE_STATUS)
    Observable<BaseDataBean<String>> updateStatus(@Field("oid") String oid, @Field("status") int status);

    /** A finished work: its fields, its track as JSON, and its photos, videos and map picture. */
    @Multipart
    @POST(UrlConstant.UPLOAD_AUTO_FORENSICS)
    Observable<BaseDataBean<String>> uploadAutoForensics(@PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> files);

    // ---- agreements ----

    @POST(UrlConstant.APPLY_SIGNING_URL)
    Observable<BaseDataBean<ApplyFastBean>> applyVoice(@Body MultipartBody body);

    /**
     * Shares UPDATA_SIGNING_URL with updataSigning: this one sends a whole MultipartBody that the
     * caller builds, the other sends plain form fields.
     */
    @POST(UrlConstant.UPDATA_SIGNING_URL)
    Observable<BaseDataBean<String>> updataVoice(@Body MultipartBody body);

    /**
     * Sends a multipart body built by the caller, as updataVoice does.
     */
    @POST(UrlConstant.AGREEMENT_SIGNATURE_URL)
    Observable<BaseDataBean<String>> agreementSignature(@Body MultipartBody body);

    /**
     * Takes no parameters; the payload is AgreementOptsBean.
     */
    @POST(UrlConstant.AGREEMENT_OPTS_URL)
    Observable<BaseDataBean<AgreementOptsBean>> getAgreementOpts();

    /**
     * Shares APPLY_SIGNING_URL with applyVoice but sends form fields; each map value is sent as
     * its string form.
     */
    @FormUrlEncoded
    @POST(UrlConstant.APPLY_SIGNING_URL)
    Observable<BaseDataBean<ApplyFastBean>> applySigning(@FieldMap Map<String, Object> map);

    /**
     * The form-field counterpart of updataVoice, on the same path.
     */
    @FormUrlEncoded
    @POST(UrlConstant.UPDATA_SIGNING_URL)
    Observable<BaseDataBean<String>> updataSigning(@FieldMap Map<String, Object> map);

    /**
     * The fields come from an Object map; each value is converted to a string, and a null one
     * makes the request fail.
     */
    @FormUrlEncoded
    @POST(UrlConstant.APPLY_RELATE_URL)
    Observable<BaseDataBean<String>> applyRelate(@FieldMap Map<String, Object> map);

    /**
     * Form-field map in, one AgreementVoiceDetailsBean out; this is the same type that SigningBean
     * lists.
     */
    @FormUrlEncoded
    @POST(UrlConstant.AGREEMENT_DETAIL_URL)
    Observable<BaseDataBean<AgreementVoiceDetailsBean>> getAgreementDetails(@FieldMap Map<String, Object> map);

    /**
     * This call and the six after it share one shape: an Object map sent as form fields, and a
     * bare string reply.
     */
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

    /**
     * Sends only mid; the payload is a SigningBean, holding a total and a list of agreements.
     */
    @FormUrlEncoded
    @POST(UrlConstant.PROGRESSING_AGRMTS_URL)
    Observable<BaseDataBean<SigningBean>> progressingAgrmts(@Field("mid") String mid);

    /**
     * Same field and payload type as progressingAgrmts; only the path differs.
     */
    @FormUrlEncoded
    @POST(UrlConstant.FINISHED_AGRMTS_URL)
    Observable<BaseDataBean<SigningBean>> finishedAgrmts(@Field("mid") String mid);

    /**
     * The field name is the UrlConstant value; annotation values must be compile-time constants,
     * so it has to stay a constant.
     */
    @FormUrlEncoded
    @POST(UrlConstant.QUERY_PAY_RESULT)
    Observable<BaseDataBean<String>> queryPayResult(@Field(UrlConstant.QUERY_PAY_RESULT_PAY_NO) String payNo);

    /**
     * The payload is left as raw JsonObject items, so reading their fields falls to the caller;
     * the field name again comes from UrlConstant.
     */
    @FormUrlEncoded
    @POST(UrlConstant.CHILD_AREAS_URL)
    Observable<BaseDataBean<List<JsonObject>>> childAreas(@Field(UrlConstant.AREAID) String areaId);

    // ---- home tab and weather ----

    @FormUrlEncoded
    @POST(UrlConstant.POST_MACHINE_DIRECTORY_LIST)
    Observable<BaseDataBean<MachineDirectoryListBean>> getMachineDirectoryList(@FieldMap Map<String, String> map);

    /**
     * Returns banner items for a string map of fields.
     */
    @FormUrlEncoded
    @POST(UrlConstant.MACHINE_DIRECTORY_BANNER_URL)
    Observable<BaseDataBean<List<MachineBannerBean>>> getMachineDirectoryBanner(@FieldMap Map<String, String> map);

    /**
     * Looks up a service station by number; detailByMid answers with the same ServiceSiteBean
     * type.
     */
    @FormUrlEncoded
    @POST(UrlConstant.DETAIL_BY_NUMBER_URL)
    Observable<BaseDataBean<ServiceSiteBean>> detailByNumber(@Field("number") String number);

    /**
     * Sends form fields from a string map and answers with a bare string.
     */
    @FormUrlEncoded
    @POST(UrlConstant.RELATE_SERVICE_STATION_URL)
    Observable<BaseDataBean<String>> relateServiceStation(@FieldMap Map<String, String> map);

    /**
     * start and end go as strings, so the caller formats them.
     */
    @FormUrlEncoded
    @POST(UrlConstant.GROUP_PURCHASE_ANNOUNCEMENT_LIST)
    Observable<BaseDataBean<PurchaseServiceAnnouncementBean>> groupAnnouncementList(@Field("areaCode") String areaCode, @Field("start") String start,
                                                                                   @Field("end") String end);

    /**
     * The path is PREDICT_URL; the payload is a SchedulingManageBean.
     */
    @FormUrlEncoded
    @POST(UrlConstant.PREDICT_URL)
    Observable<BaseDataBean<SchedulingManageBean>> schedulingManage(@FieldMap Map<String, String> map);

    /**
     * Raw body in, list of XxtdOrXwzxBean out.
     */
    @POST(UrlConstant.REQUEST_XXTD_OR_XWZX)
    Observable<BaseDataBean<List<XxtdOrXwzxBean>>> requestXxtdOrXwzx(@Body RequestBody body);

    // ---- Mine tab ----

    @FormUrlEncoded
    @POST(UrlConstant.MEMBER_DETAILS)
    Observable<BaseDataBean<LoginBean>> memberDetails(@Field("id") String id);

    /**
     * Takes no parameters; the payload is ShareInfoBean.
     */
    @POST(UrlConstant.SHARE_INFO_URL)
    Observable<BaseDataBean<ShareInfoBean>> getShareInfo();

    /**
     * Same payload type as detailByNumber, but looked up by mid instead of by number.
     */
    @FormUrlEncoded
    @POST(UrlConstant.DETAIL_BY_MID_URL)
    Observable<BaseDataBean<ServiceSiteBean>> detailByMid(@Field("mid") String mid);

    /**
     * Sends only mid; the payload is EviAuditoBean.
     */
    @FormUrlEncoded
    @POST(UrlConstant.APPLY_DETAIL_BY_MID_URL)
    Observable<BaseDataBean<EviAuditoBean>> applyDetailByMid(@Field("mid") String mid);

    /**
     * Sends a raw body to QUERY_CREATE_MEASURE_LAND and gets one PlotBean back.
     */
    @POST(UrlConstant.QUERY_CREATE_MEASURE_LAND)
    Observable<BaseDataBean<PlotBean>> createMeasureLand(@Body RequestBody body);
}
