package com.norvovel.android.tuba40.api;

import com.jiarui.base.network.BaseDataBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ManagerBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AgriculturalTechnologyGuidanceBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.LandTrusteeshipBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.ReleaseProductBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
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

    @POST(UrlConstant.REQUEST_SUPPLY_AND_DEMAND_RELEASE)
    Observable<BaseDataBean<List<SupplyAndDemandReleaseBean>>> requestSupplyAndDemandRelease(@Body RequestBody body);

    @FormUrlEncoded
    @POST(UrlConstant.REQUEST_SUPPLY_AND_DEMAND_RELEASE_BY_ID)
    Observable<BaseDataBean<SupplyAndDemandReleaseBean>> requestSupplyAndDemandReleaseById(@Field("mid") String mid, @Field("id") String id);

    @POST(UrlConstant.GET_UPLOAD_TOKEN)
    Observable<BaseDataBean<String>> getUploadToken();

    @POST(UrlConstant.SUPPLY_ANDDEMAND_RELEASE)
    Observable<BaseDataBean<SupplyAndDemandReleaseBean>> supplyAndDemandRelease(@Body SupplyAndDemandReleaseBean bean);

    @FormUrlEncoded
    @POST(UrlConstant.GET_ENUM_OPTIONS_URL)
    Observable<BaseDataBean<List<MachineTypeBean>>> getEnumOptions(@Field("type") String type);

    @FormUrlEncoded
    @POST(UrlConstant.MACHINE_DIRECTORY_ADD_COLLECT_URL)
    Observable<BaseDataBean<String>> addCollect(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(UrlConstant.MACHINE_DIRECTORY_CANCEL_COLLECT_URL)
    Observable<BaseDataBean<String>> cancelCollect(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(UrlConstant.GET_BRANDS_BY_CATEGORY_URL)
    Observable<BaseDataBean<List<MachBrandBean>>> getBrandsByCategory(@Field("category") String category);

    @FormUrlEncoded
    @POST(UrlConstant.GET_MODELS_BY_BRAND_ID_URL)
    Observable<BaseDataBean<List<MachModelBean>>> getModelsByBrandId(@Field("brandId") String brandId);

    @POST(UrlConstant.REQUEST_PRODUCT)
    Observable<BaseDataBean<List<ReleaseProductBean>>> requestProduct(@Body RequestBody body);

    @FormUrlEncoded
    @POST(UrlConstant.DELETE_PRODUCT)
    Observable<BaseDataBean<String>> deleteProduct(@Field("id") String id);

    @POST(UrlConstant.INSERT_JZY_PURCHASE)
    Observable<BaseDataBean<ReleaseProductBean>> insertJzyPurchase(@Body RequestBody body);

    @POST(UrlConstant.REQUEST_LAND_TRUSTEESHIP)
    Observable<BaseDataBean<List<LandTrusteeshipBean>>> requestLandTrusteeship(@Body RequestBody body);

    @POST(UrlConstant.APPLICATION_LAND_TRUSTEESHIP)
    Observable<BaseDataBean<LandTrusteeshipBean>> applicationLandTrusteeship(@Body RequestBody body);

    @FormUrlEncoded
    @POST(UrlConstant.REQUEST_AGRICULTURAL_TECHNOLOGY_GUIDANCE_MODEL)
    Observable<BaseDataBean<List<AgriculturalTechnologyGuidanceBean>>> requestAgriculturalTechnologyGuidanceModel(@Field("mid") String mid);

    @POST(UrlConstant.APPLICATION_AGRICULTURAL_TECHNOLOGY_GUIDANCE_MODEL)
    Observable<BaseDataBean<AgriculturalTechnologyGuidanceBean>> applicationAgriculturalTechnologyGuidanceModel(@Body AgriculturalTechnologyGuidanceBean bean);

    @FormUrlEncoded
    @POST(UrlConstant.TASK_MANAGE_INFO)
    Observable<BaseDataBean<TaskManageBean>> getTaskManageInfo(@Field("mid") String mid);

    // ---- finding ----

    // ---- work monitoring and devices ----

    // ---- agreements ----

    // ---- home tab and weather ----

    // ---- Mine tab ----
}
