/*
 * Defines the string constants a client uses to build its HTTP requests. Values containing a slash
 * are endpoint paths with no scheme or host, and their first segments include login, mem, base,
 * cut, mat, auc, wallet, pay, repst and jzy. Most other values are short parameter keys such as
 * mid or bidId, usually declared next to the path whose prefix they share. Every field is static,
 * final and set from a string literal, so each is a compile-time constant that javac copies into
 * the classes that read it; after changing a value, those classes must be rebuilt too. The class
 * has no methods and no other state. Many key strings repeat under several names, so one value
 * often has more than one constant.
 */
package com.norvovel.android.tuba40.api;

/**
 * Declares no constructor, so the compiler adds a public no-argument one; no field belongs to an
 * instance, so code reads values as UrlConstant.NAME. The constant names exist only in Java, while
 * the string values are what a request carries. Renaming a constant therefore changes no request,
 * but editing a value changes the path or key sent, character for character and including case.
 */
public class UrlConstant {

    //以田巴网公告
    public final static String ANNOUNCEMENT_DETAILS = "base/notice/detail"; //公告详情

    /**
     * The ANNOUNCEMENT_PUBLISH_ keys are declared before ANNOUNCEMENT_PUBLISH_ADD, the path that
     * shares their prefix. Their values equal those of other constants: mid matches MID, and
     * province, city and area match PROVINCE, CITY and AREA. Each is still its own field, so
     * editing one value leaves the same-valued constants unchanged.
     */
    public final static String ANNOUNCEMENT_PUBLISH_MID = "mid"; //用户id
    /**
     * The key is the plural photos, the same string as PHOTOS; the next key is the plural videos,
     * which is a different string from VIDEO's video.
     */
    public final static String ANNOUNCEMENT_PUBLISH_PHOTOS = "photos"; //图片
    public final static String ANNOUNCEMENT_PUBLISH_VIDEOS = "videos"; //视频
    public final static String ANNOUNCEMENT_PUBLISH_ADDR = "addr"; //具体地址
    public final static String ANNOUNCEMENT_PUBLISH_CONTENT = "content"; //内容
    public final static String ANNOUNCEMENT_PUBLISH_TITLE = "title"; //标题
    public final static String ANNOUNCEMENT_PUBLISH_PROVINCE = "province"; //省
    public final static String ANNOUNCEMENT_PUBLISH_CITY = "city";//市
    public final static String ANNOUNCEMENT_PUBLISH_AREA = "area"; //县

    /**
     * Shares the base/notice/ prefix with the paths around it and with COMPLETE_ANNOUNCEMENT,
     * LIST_PURCHASESERVICE_ANNOUNCEMENT and GROUP_PURCHASE_ANNOUNCEMENT_LIST further down. Editing
     * uses the separate update path declared two lines below, not this one.
     */
    public final static String ANNOUNCEMENT_PUBLISH_ADD = "base/notice/add";//发布公告

    /**
     * Same string as DELIDS and RELEASE_DELIDS, but not as DELETE_GROUP_PICTURE (delPicIds) or
     * DELMEDIDS (delMedIds). Only the string is sent, so these are distinct keys even where their
     * comments describe the same kind of list.
     */
    public final static String ANNOUNCEMENT_PUBLISH_DELIDS = "delIds"; //需要删除的图片或者视频ID
    /**
     * Editing has its own path beside the add path, and the id key on the next line is declared
     * with it.
     */
    public final static String ANNOUNCEMENT_PUBLISH_UPADAT = "base/notice/update"; //修改公告
    public final static String ANNOUNCEMENT_PUBLISH_UPADAT_ID = "id"; //公告id

    /**
     * ANNOUNCEMENT_DETAILS_ID, ANNOUNCEMENT_PUBLISH_UPADAT_ID and DELETE_ANNOUNCEMENT_ID all hold
     * id, and Java interns equal string literals, so they compare equal even with ==. A Map filled
     * through two of them keeps only one entry, because the later put replaces the earlier.
     */
    public final static String ANNOUNCEMENT_DETAILS_ID = "id"; //公告详情id
    /**
     * A separate path from LIST_PURCHASESERVICE_ANNOUNCEMENT (base/notice/pubed) and
     * GROUP_PURCHASE_ANNOUNCEMENT_LIST (base/notice/getHeads), although all three list notices
     * under the same prefix.
     */
    public final static String LIST_ANNOUNCEMENT = "base/notice/my"; //我发布的公告
    public final static String DELETE_ANNOUNCEMENT = "base/notice/delete";//删除公告

    /**
     * Deletion is declared with both an id and a mid key, while the details path above has only an
     * id key.
     */
    public final static String DELETE_ANNOUNCEMENT_ID = "id"; //删除的公告id
    public final static String DELETE_ANNOUNCEMENT_MID = "mid"; //用户id



    //传递的参数名
    public final static String UID = "uid";
    /**
     * The keys from here to EVI_TYPE are not tied by prefix to any one path. Editing one of these
     * values changes every request built with that constant, not a single endpoint.
     */
    public final static String TYPE = "type";
    public final static String OPT = "opt";
    public final static String NAME = "name";
    public final static String DIST = "dist";
    public final static String PAGE = "page";
    public final static String ROWS ="rows";
    public final static String ACCESSTOKEN = "accessToken";
    public final static String ACRE = "acre";
    public final static String ACREAGE = "acreage";
    public final static String ADDRS = "addrs";
    /**
     * Holds addrIdStr, the same string as UPDATE_SERVICE_BID_ADDRIDSTR; searching for the value
     * rather than the name finds both.
     */
    public final static String ADD_RID_STR = "addrIdStr";
    public final static String B_NAME = "bname";
    public final static String S_NAME = "sname";
    public final static String CHECKED_ACRE = "checkedAcre";
    /**
     * dateFrom and dateTo are also held by ADD_GROUP_DATEFROM, ADD_GROUP_DATEFTO,
     * COMMISS_DETAILS_DATEFROM, COMMISS_DETAILS_DATETO, REQUEST_ORDER_TIMEFROM and
     * REQUEST_ORDER_TIMEFTO. DATETYPE's dateType is a third, separate key.
     */
    public final static String DATEFROM = "dateFrom";
    public final static String DATETO = "dateTo";
    public final static String DATETYPE = "dateType";
    public final static String DISTRIBUT = "distribut";
    public final static String FLAG = "flag";
    public final static String IDENTITY_TYPE = "identityType";
    public final static String IDS = "ids";
    /**
     * m_id, with an underscore, is a different key from mid, which MID and many endpoint-specific
     * constants hold; the two strings are not interchangeable.
     */
    public final static String M_ID = "m_id";
    public final static String MEM_TYPE = "memType";
    public final static String MODEL = "model";
    public final static String NUMBER = "number";
    public final static String ORDERIDS = "orderIds";
    public final static String PARAMS = "params";
    public final static String PAY_MODE = "payMode";
    public final static String PLAN_ID = "planId";
    public final static String PLATE = "plate";
    public final static String PRICE = "price";
    public final static String PRICE_STR = "priceStr";
    /**
     * Unlike the camelCase keys around it, the value is the upper-case text REACH_PAY, identical
     * to the constant's own name. MANY_TIMES further down follows the same pattern.
     */
    public final static String REACH_PAY = "REACH_PAY";
    public final static String RID = "rid";
    public final static String SELLID = "sellId";
    public final static String SERVICE_ITEM = "serviceItem";
    public final static String SERVICE_TEAM_FLAG = "serviceTeamFlag";
    public final static String SID = "sid";
    public final static String TERM = "term";
    public final static String UNIT = "unit";
    public final static String UNITCATEGORY = "unitCategory";
    public final static String WORK_STATUS = "workStatus";
    public final static String EVI_FARMER_ID = "eviFarmerId";
    public final static String EVI_TYPE = "eviType";

    //首页
    public final static String TASK_MANAGE_INFO="base/bizbase/hideOrDisplay";//请求首页四大模块单元方法

    //登录
    public final static String LOGIN = "login/accountLogin"; //账号登录
    public final static String LOGIN_SENDCODE = "login/sendCode"; //发送验证码
    public final static String LOGIN_VERIFYCODE = "login/verifyCode"; //验证手机号是否存在，并下发验证码
    public final static String LOGIN_EXIST = "login/exist"; //验证手机号是否存在
    /**
     * There are two password paths: this one under login/ and MODIFY_PASSWORD under mem/. The
     * new-password keys also differ: NEWPSD holds newPsd and NEWPASSWORD holds newPassword, so
     * neither can replace the other.
     */
    public final static String FORGET_THE_PASSWORD = "login/uptPsd"; //忘记密码
    public final static String REGISTER = "login/register"; //注册
    /**
     * This field has no public modifier, so only classes in com.norvovel.android.tuba40.api can read
     * it. Code in any other package fails to compile rather than failing at run time.
     */
    final static String CANCEL_ACCOUNT = "login/logout";
    /**
     * WEIXIN_LOGIN and WXLOGIN carry the same comment but hold different paths,
     * wxLoginByBundleOrRegister and wxLogin, so swapping them changes which endpoint is called.
     * WEIXIN_OPENID, declared later, holds the openId key.
     */
    public final static String WEIXIN_LOGIN = "login/wxLoginByBundleOrRegister";//微信登录接口
    public final static String WXLOGIN = "login/wxLogin";//微信登录接口


    /**
     * These member paths start with mem/, while AGENT_MACHINE_INFO, OPERATION_VIDEO and
     * GET_AGENT_LOC start with tuba/rs/mem/. The first segments differ, so a path from one group
     * cannot be moved into the other by editing only its last segment.
     */
    public final static String MEMBER_DETAILS = "mem/queryId"; //会员详情
    public final static String UPDATE_MEMBER_INFO = "mem/update"; //修改用户信息
    public final static String MODIFY_PASSWORD = "mem/upPassword"; //修改密码
    public final static String OLDPASSWORD = "oldPassword";
    public final static String NEWPASSWORD = "newPassword";
    /**
     * QUERY_MAC and QueryMac hold the same path, mem/queryMac, and both refer to one interned
     * String object. They remain separate constants, so editing one leaves the other on the old
     * path. SaveMac holds mem/saveMac.
     */
    public final static String QUERY_MAC = "mem/queryMac";
    public final static String SaveMac = "mem/saveMac";
    public final static String QueryMac = "mem/queryMac";
    public final static String UPMEM = "mem/upMem";
    /**
     * Uploading and clearing a location are two separate mem/ paths; UPLOAD_IP and UPLOAD_GPS are
     * different paths under cut/evi/.
     */
    public final static String UPLOAD_LOCATION = "mem/uploadLocation"; //上传位置
    public final static String MEM_CLEARLOCATION = "mem/clearLocation"; //清除位置

    //修改用户信息参数
    public final static String UPDATE_MEMBER_INFO_ID = "id";
    public final static String UPDATE_MEMBER_INFO_NICKNAME = "nickname";
    public final static String UPDATE_MEMBER_INFO_REALNAME = "realName";
    public final static String UPDATE_MEMBER_INFO_SEX = "sex";
    public final static String UPDATE_MEMBER_INFO_BIRTHDAY = "birthday";
    public final static String UPDATE_MEMBER_INFO_MOBILE = "mobile";
    public final static String UPDATE_MEMBER_INFO_IDNUMBER = "idNumber";
    /**
     * idPic is a different key from ID_FACE_PIC (idFacePic) and ID_FACE (idFace); the three
     * strings differ, so they are not interchangeable.
     */
    public final static String UPDATE_MEMBER_INFO_IDPIC = "idPic";
    public final static String UPDATE_MEMBER_INFO_PROVINCE = "province";
    public final static String UPDATE_MEMBER_INFO_CITY = "city";
    public final static String UPDATE_MEMBER_INFO_AREA = "area";
    public final static String UPDATE_MEMBER_INFO_TOWN = "town";
    public final static String UPDATE_MEMBER_INFO_VILLAGE = "village";
    /**
     * nVillage is a key of its own, distinct from the village key on the line above.
     */
    public final static String UPDATE_MEMBER_INFO_NVILLAGE = "nVillage";
    public final static String UPDATE_MEMBER_INFO_ADDR = "addr";

    /**
     * Despite the UNIT in its name, the key is category, the same string as CATEGORY,
     * BASE_OPT_QUERY_CATEGORY, GET_PURCHASE_CATEGORY and the other category constants.
     */
    public final static String UNIT_CATEGORY = "category"; //单位名称

    //公共
    public final static String BASE_OPT_QUERY = "base/opt/query"; //公共管理接口
    /**
     * This constant is the parameter key category, while BASE_OPT_QUERY, just above, is the path.
     * PRICE_CATEGORY's priceCategory is a separate key.
     */
    public final static String BASE_OPT_QUERY_CATEGORY = "category"; //公共管理接口
    public final static String PRICE_CATEGORY = "priceCategory"; //价格id
    /**
     * GET_FEE is a path; GET_FEE_NAME, declared much later, holds the name key.
     */
    public final static String GET_FEE = "base/param/get";

    //公共选择地区
    public final static String ZOOM_LEVEL = "zoomLevel"; //地图缩放级别
    /**
     * Together with RIGHT_LNG and RIGHT_LAT, these keys give two opposite corners of a map
     * rectangle. LNG and LAT, declared later, hold the shorter lng and lat keys for a single
     * point.
     */
    public final static String LEFT_LNG = "leftLng"; //左下角经度
    public final static String LEFT_LAT = "leftLat"; //左下角纬度
    public final static String RIGHT_LNG = "rightLng"; //右上角经度
    public final static String RIGHT_LAT = "rightLat"; //右上角纬度

    //基地管理
    public final static String BASE_AREA_PROVINCES = "base/area/provinces"; //获取省列表
    /**
     * The base/area/ paths step down the region levels one request at a time. LOCAL_AREAS_URL and
     * CHILD_AREAS_URL (base/area/childAreas) are further paths under the same prefix.
     */
    public final static String BASE_AREA_CITYS = "base/area/citys";//获取市列表
    public final static String BASE_AREA_TOWNS = "base/area/towns";//获取县列表
    public final static String BASE_AREA_AREAS = "base/area/areas";//获取乡镇列表
    public final static String TOWN_INTEFACE = "base/area/villages";//获取村列表
    public final static String LOCAL_AREAS_URL = "base/area/localAreas";

    public final static String SERIAL = "serial";

    /**
     * level is also held by TUBA_STATION_APPLY_LEVEL, TUBA_STATION_IN_LEVEL and
     * TUBA_STATION_SWITCH_LEVELD.
     */
    public final static String LEVEL = "level";
    public final static String ID = "id";
    public final static String ADDR = "addr"; //地址
    public final static String LAND_ID = "landId";
    public final static String LAT = "lat"; //纬度
    public final static String LNG = "lng"; //经度
    public final static String LAND_STR = "landStr";
    /**
     * A path declared among parameter keys; it shares the base/notice/ prefix of the paths at the
     * top of the class.
     */
    public final static String COMPLETE_ANNOUNCEMENT = "base/notice/complete"; //完成公告


    //产品发布
    public final static  String UNIT_OF_THE_QUERY ="base/bizbase/getUnits";//单位查询接口


    /**************************************求购开始***************************************************/

    //我要采购
    public final static String GET_PURCHASE_CATEGORY = "category";//采购品种、品类选择接口
    /**
     * GET_PURCHASE_PRODUCT is the path; GET_PURCHASE_CATEGORY, just above it with the same
     * comment, is only the key category.
     */
    public final static String GET_PURCHASE_PRODUCT = "base/bizbase/getMatProducts";//采购品种、品类选择接口

    /**
     * Despite MACHINE in their names, these keys hold priceUnit and price, the same strings as
     * PRICE_UNIT and PRICE, and they are declared among the purchase constants.
     */
    public final static String ADD_MACHINE_NEW_PRICEUNIT = "priceUnit"; //计价单位
    public final static String ADD_MACHINE_NEW_PRICE = "price";//价格

    /**
     * Keys for the purchase form whose path, ADD_PURCHASE_BID_INVITING (mat/demand/add), closes
     * the group. Many values equal general keys such as MID, PROVINCE, LAT or CROP. The audio key
     * here is explnAudio, while RELEASE_EXPLNAUDIO holds audioMedia and BGROUP_YUYIN holds
     * expAudio.
     */
    public final static String ADD_PURCHASE_MID = "mid";//用户id
    public final static String ADD_PURCHASE_NAME = "name";//发布名称
    public final static String ADD_PURCHASE_PROVINCE = "province";//省
    public final static String ADD_PURCHASE_CITY = "city";//市
    public final static String ADD_PURCHASE_TOWN = "town";//县
    public final static String ADD_PURCHASE_VILLAGE = "village";//乡镇
    public final static String ADD_PURCHASE_ADDR = "addr";//详细地址
    public final static String ADD_PURCHASE_LAT = "lat"; //纬度
    public final static String ADD_PURCHASE_LNG = "lng"; //经度
    public final static String ADD_PURCHASE_CATEGORY = "category";//品类
    public final static String ADD_PURCHASE_CROP = "crop";//品种
    public final static String ADD_PURCHASE_BRAND = "brand";//品牌名
    public final static String ADD_PURCHASE_QUANTITY = "quantity"; //数量
    public final static String ADD_PURCHASE_QTYUNIT = "qtyUnit"; //数量单位
    /**
     * The key is area, the same string held by ANNOUNCEMENT_PUBLISH_AREA and AREA, though the
     * comments here and there describe different things. One key string can carry a different
     * meaning for each endpoint.
     */
    public final static String ADD_PURCHASE_AREA = "area"; //面积
    public final static String ADD_PURCHASE_BIDLIMIT = "bidLimit"; //报价上限
    public final static String ADD_PURCHASE_EXPIRE = "expire"; //截止日期
    public final static String ADD_PURCHASE_EXPLN = "expln";//说明
    public final static String ADD_PURCHASE_EXPLNAUDIO = "explnAudio";//音频id
    /**
     * openMode, pubFee, isLimit and payMode recur in other groups, for example
     * ADD_DEMAND_OPENMODE, PUB_FEE, RELEASE_IS_LIMIT and PAY_MODE. payMode is a different key from
     * REQUEST_PAY_PAY_CHANNEL's payChannel.
     */
    public final static String ADD_PURCHASE_OPENMODE = "openMode";//发布方式
    public final static String ADD_PURCHASE_PUBFEE = "pubFee";//悬赏佣金
    public final static String ADD_PURCHASE_ISLIMIT = "isLimit";//是否设置报名费
    public final static String ADD_PURCHASE_PAYMODE = "payMode";//支付方式
    public final static String ADD_PURCHASE_DIVIDEDSTR = "dividedStr";//方案编辑
    public final static String ADD_PURCHASE_MEMBERSTR = "memberStr";//组员
    public final static String ADD_PURCHASE_MODE = "mode";//提交入驻或发布
    /**
     * The delivery-date pair after this path keeps the ADD_PURCHASE_ prefix. The contract group
     * below holds the same deliverDateFrom and deliverDateTo strings under its own names.
     */
    public final static String ADD_PURCHASE_BID_INVITING = "mat/demand/add";//提交采购单接口

    public final static String ADD_PURCHASE_DELIVERDATEFROM = "deliverDateFrom"; //交货时间1
    public final static String ADD_PURCHASE_DELIVERDATETO = "deliverDateTo"; //交货时间2


    /**
     * Purchase orders use paths under mat/demand/ and their quotes use mat/bid/. The work-order
     * side mirrors them under cut/demand/ and cut/bid/, often with different keys, as the cancel
     * and delete groups show.
     */
    public final static String MY_BID_INVITING_PURCHASE = "mat/demand/my"; //采购管理
    public final static String MY_BID_INVITING_PURCHASE_MID = "mid"; //用户id

    /**
     * Cancelling a purchase order is declared with id and mid, while cancelling a work order
     * (CANCEL_SERVICE_BID_INVITING) uses demandId and mid. Keys therefore cannot be copied between
     * the mirrored groups.
     */
    public final static String CANCEL_PURCHASE_BID_INVITING = "mat/demand/cancel"; //取消采购
    public final static String CANCEL_PURCHASE_BID_INVITING_ID = "id"; //采购单ID
    public final static String CANCEL_PURCHASE_BID_INVITING_MID = "mid"; //会员Id
    /**
     * Valid and invalid quotes have separate paths, and PURCHASE_QUOTE after them is not a path
     * but the demandId key. The same string is held by PURCHASE_BID_INVITING_DETAILS_DEMAND_ID,
     * GET_GROUP_MEMBER_PURCHASE_DEMAND_ID and the cut/ side's demandId constants.
     */
    public final static String PURCHASE_EFFECTED_QUOTE = "mat/bid/queryEffectedBidsOfDemand"; //有效报价
    public final static String PURCHASE_INVALID_QUOTE = "mat/bid/queryInvalidBidsOfDemand"; //无效报价
    public final static String PURCHASE_QUOTE = "demandId"; //采购单ID
    public final static String DELETE_PURCHASE_BID_INVITING = "mat/demand/delete"; //删除采购单
    public final static String DELETE_PURCHASE_BID_INVITING_ID = "id"; //采购单id
    public final static String DELETE_PURCHASE_BID_INVITING_MID = "mid"; //用户id
    public final static String PURCHASE_BID_INVITING_DETAILS = "mat/demand/detail";//采购单详情
    public final static String PURCHASE_BID_INVITING_DETAILS_DEMAND_ID = "demandId";//采购单Id
    public final static String UPDATE_PURCHASE_BID_INVITING = "mat/demand/update";//修改采购单
    public final static String UPDATE_PURCHASE_ID = "id";

    public final static String GET_GROUP_MEMBER_PURCHASE = "mat/demand/getMembersByDemandId";//获取采购组队详情的组员列表接口
    public final static String GET_GROUP_MEMBER_PURCHASE_DEMAND_ID= "demandId";

    /**
     * Waiting and agreed quotes are two more mat/bid/ query paths beside the valid and invalid
     * ones. The cut/ side has SERVICE_NOT_AGREED_QUOTE and SERVICE_NOT_NOT_AGREED_QUOTE, and only
     * the second is declared with a status key.
     */
    public final static String PURCHASE_WAIT_AGREE_QUOTE = "mat/bid/queryWaitAgreeBidsOfDemand"; //采购单待同意报价
    public final static String PURCHASE_AGREED_QUOTE = "mat/bid/queryAgreedBidsOfDemand"; //采购单已同意报价

    /**
     * status is also held by MY_SERVICE_BID_STATUS, MY_AUCTION_BUY_LIST_STATUS,
     * AUCTION_PRICE_RECORD_STATUS and STATUS.
     */
    public final static String MY_PURCHASE_BID = "mat/bid/queryMyBids"; //我要卖
    public final static String MY_PURCHASE_BID_MID = "mid"; //会员ID
    public final static String MY_PURCHASE_BID_STATUS = "status"; //报价状态

    /**
     * bidId is held by many separate constants in both the mat/ and cut/ groups. Each endpoint
     * keeps its own field, so editing this value alters only requests built with
     * AGREED_BID_PURCHASE_BID_ID.
     */
    public final static String AGREED_BID_PURCHASE = "mat/bid/agree"; //同意报价
    public final static String AGREED_BID_PURCHASE_BID_ID = "bidId"; //报价ID
    public final static String AGREED_BID_PURCHASE_MID = "mid"; //会员ID

    /**
     * mat/bid/detail here and mat/bid/info in QUERY_OWN_QUOTE_DETAILS_PURCHASE both come with a
     * bidId key but are different paths.
     */
    public final static String CONFIRM_BID_DETAILS_PURCHASE = "mat/bid/detail"; //接口地址--确认报单详情；
    public final static String CONFIRM_BID_DETAILS_PURCHASE_BID_ID = "bidId"; //接口地址--确认报单详情--报价单ID

    /**
     * map and list are two paths for purchase orders. MAT_DEMAND_GATE_ROWS_BEAN has no slash and
     * is written in UpperCamelCase, unlike both the paths and the camelCase keys.
     */
    public final static String MAT_DEMAND_GATE = "mat/demand/map"; //采购单在地图上的分布
    public final static String MAT_DEMAND_GATE_LIST = "mat/demand/list"; //采购单列表
    public final static String MAT_DEMAND_GATE_ROWS_BEAN = "MatDemandGateRowsBean"; //采购详情title
    /**
     * MAT_BID_GATE holds mat/bid/add; BID_GATE, declared much later, holds cut/bid/add.
     */
    public final static String MAT_BID_GATE = "mat/bid/add"; //采购报价
    /**
     * Cancelling and deleting a quote on the mat/ side each come with bidId and mid, the same pair
     * as CANCEL_QUOTE_SERVICE and DELETE_QUOTE_SERVICE on the cut/ side.
     */
    public final static String CANCEL_QUOTE_PURCHASE = "mat/bid/cancel"; //我要卖取消报价
    public final static String CANCEL_QUOTE_PURCHASE_BID_ID = "bidId"; //我要卖取消报价-需报价id
    public final static String CANCEL_QUOTE_PURCHASE_MID = "mid";//我要卖取消报价-用户id
    public final static String DELETE_QUOTE_PURCHASE = "mat/bid/delete"; //我要卖删除报价
    public final static String DELETE_QUOTE_PURCHASE_BID_ID = "bidId"; //我要卖删除报价需报价id
    public final static String DELETE_QUOTE_PURCHASE_MID = "mid";//我要卖删除报价用户id

    /**
     * Reading a quote's prices and updating them use separate paths. The update is declared with
     * three separate lists, addPriceStr, updatePriceStr and delPriceIds, next to bidId and mid.
     */
    public final static String QUERY_QUOTE_PRICE_LIST = "mat/bid/getPricesByBidId"; //修改报价获取报价列表接口
    public final static String QUERY_QUOTE_PRICE_LIST_BID_ID = "bidId"; //报价id

    public final static String UPDATE_MAT_BID_PRICE = "mat/bid/updatePrice"; //修改报价提交服务
    public final static String UPDATE_MAT_BID_PRICE_ADDPRICESTR = "addPriceStr"; //修改报价新增的报价
    public final static String UPDATE_MAT_BID_PRICE_BIDID = "bidId"; //修改报价接口报价单Id
    public final static String UPDATE_MAT_BID_PRICE_DELPRICEIDS = "delPriceIds"; //修改报价删除价格ID
    public final static String UPDATE_MAT_BID_PRICE_MID = "mid"; //修改报价接口用户id
    public final static String UPDATE_MAT_BID_PRICE_UPDATEPRICESTR = "updatePriceStr";//修改报价接口需要更新的报价

    /**
     * This group declares its mid key before the path, the reverse of the mat/ groups above.
     * Declaration order has no effect in Java; only the values matter.
     */
    public final static String MY_BID_INVITING_SERVICE_MID = "mid";//用户id
    public final static String MY_BID_INVITING_SERVICE = "cut/demand/my";//我的报单

    public final static String GET_GROUP_MEMBER_SERVICE_DEMAND_ID = "demandId";//报单id
    public final static String GET_GROUP_MEMBER_SERVICE = "cut/demand/getMembersByDemandId"; //获取组队详情的组员列表接口

    public final static String CANCEL_SERVICE_BID_INVITING = "cut/demand/cancel";//取消作业
    public final static String CANCEL_SERVICE_BID_INVITING_DEMAND_ID = "demandId";//报单id
    public final static String CANCEL_SERVICE_BID_INVITING_MID = "mid";//用户id

    public final static String SERVICE_NOT_AGREED_QUOTE = "cut/bid/queryWaitAgreeBidsOfDemand";//待同意报价
    public final static String SERVICE_NOT_AGREED_QUOTE_DEMAND_ID = "demandId";//报单id

    /**
     * Differs from SERVICE_NOT_AGREED_QUOTE by the Un in queryUnWaitAgreeBidsOfDemand. Both come
     * with demandId, and only this one is followed by a status key.
     */
    public final static String SERVICE_NOT_NOT_AGREED_QUOTE = "cut/bid/queryUnWaitAgreeBidsOfDemand";//非待同意、未同意报价
    public final static String SERVICE_NOT_NOT_AGREED_QUOTE_DEMAND_ID = "demandId";//非待同意、未同意报价ID
    public final static String SERVICE_NOT_NOT_AGREED_QUOTE_STATUS = "status";//报价状态

    public final static String DELETE_SERVICE_BID_INVITING = "cut/demand/delete";//删除报单
    public final static String DELETE_SERVICE_BID_INVITING_DEMAND_ID = "demandId";//删除报单需要删除id
    public final static String DELETE_SERVICE_BID_INVITING_MID = "mid";//删除报单需要用户id

    /**
     * UPDATE_DEMAND edits a work order with an id key, while DELETE_SERVICE_BID_INVITING uses
     * demandId; the same record is named by different keys depending on the path.
     */
    public final static String UPDATE_DEMAND = "cut/demand/update";//修改报单
    public final static String UPDATE_DEMAND_ID = "id";//报单id

    public final static String MY_SERVICE_BID = "cut/bid/my";//我要报价
    public final static String MY_SERVICE_BID_MID = "mid";//我要报价会员ID
    public final static String MY_SERVICE_BID_STATUS = "status";//我要报价报价状态

    public final static String AGREED_BID_SERVICE = "cut/bid/agree";//同意报价
    public final static String AGREED_BID_SERVICE_BID_ID = "bidId";//报价id
    public final static String AGREED_BID_SERVICE_MID = "mid";//会员id

    public final static String CANCEL_QUOTE_SERVICE = "cut/bid/cancel";//取消报价
    public final static String CANCEL_QUOTE_SERVICE_BID_ID = "bidId"; //取消报价-需报价id
    public final static String CANCEL_QUOTE_SERVICE_MID = "mid";//取消报价-用户id

    public final static String DELETE_QUOTE_SERVICE = "cut/bid/delete"; //删除报价
    public final static String DELETE_QUOTE_SERVICE_BID_ID = "bidId"; //删除报价需报价id
    public final static String DELETE_QUOTE_SERVICE_MID = "mid";//删除报价用户id

    /**
     * cut/bid/detail here and cut/bid/info in QUERY_OWN_QUOTE_DETAILS_SERVICE are both bid lookups
     * with a bidId key, mirroring mat/bid/detail and mat/bid/info.
     */
    public final static String CONFIRM_BID_DETAILS_SERVICE = "cut/bid/detail"; //接口地址--确认报单详情
    public final static String CONFIRM_BID_DETAILS_SERVICE_BID_ID = "bidId"; //接口地址--确认报单详情--报价单ID

    public final static String SERVICE_BID_INVITING_DETAILS = "cut/demand/detail"; //报单详情
    public final static String SERVICE_BID_INVITING_DETAILS_DEMAND_ID = "demandId"; //报单id

    public final static String QUERY_OWN_QUOTE_DETAILS_SERVICE = "cut/bid/info"; //自己的报单详情
    public final static String QUERY_OWN_QUOTE_DETAILS_SERVICE_BID_ID = "bidId";//自己的报单ID

    public final static String QUERY_OWN_QUOTE_DETAILS_PURCHASE = "mat/bid/info"; //自己的报单详情
    public final static String QUERY_OWN_QUOTE_DETAILS_PURCHASE_BID_ID = "bidId";//自己的报单ID

    /**
     * Keys for editing a work bid. Several equal general keys such as price, priceUnit, quantity,
     * qtyUnit, expln and openMode, and UPDATE_SERVICE_BID_BIDEXTRASTR holds the same bidExtraStr
     * as BID_EXTRA_STR.
     */
    public final static String UPDATE_SERVICE_BID = "cut/bid/update";//修改报单
    public final static String UPDATE_SERVICE_BID_ID = "id"; //修改报单id

    public final static String UPDATE_SERVICE_BID_PRICE = "price"; //价格

    public final static String UPDATE_SERVICE_BID_PRICEUNIT = "priceUnit"; //计价单位
    public final static String UPDATE_SERVICE_BID_QUANTITY = "quantity"; //数量
    public final static String UPDATE_SERVICE_BID_QTYUNIT = "qtyUnit"; //数量单位
    public final static String UPDATE_SERVICE_BID_EXPLN = "expln";//说明

    public final static String UPDATE_SERVICE_BID_EXPLNAUDIO = "explnAudio";//音频id

    public final static String UPDATE_SERVICE_BID_OPENMODE= "openMode";//报价方式

    public final static String UPDATE_SERVICE_BID_MID = "mid"; //修改报单用户ID

    public final static String UPDATE_SERVICE_BID_BIDEXTRASTR = "bidExtraStr"; //修改报单扩展报价

    public final static String UPDATE_SERVICE_BID_ADDRIDSTR = "addrIdStr"; //修改报单地址id

    public final static String QUERY_BID_ALL_ADDRESS = "cut/bid/queryBidAddrs"; //获取竟价所有地址

    public final static String QUERY_BID_ALL_ADDRESS_BIDID = "bidId"; //获取竟价所有地址需要的id

    /**
     * updateStatus and updateWaitStatus are separate cut/evi/ paths, and UPDATE_DRYING_STATUS
     * further down is a third.
     */
    public final static String UPDATE_STATUS = "cut/evi/updateStatus";
    public final static String UPDATE_WAIT_STATUS = "cut/evi/updateWaitStatus";

    /**
     * The cut/demand/ map and list paths mirror MAT_DEMAND_GATE and MAT_DEMAND_GATE_LIST.
     * DEMAND_GATE_ROWS_BEAN, like its mat/ counterpart, holds an UpperCamelCase string that is
     * neither a path nor a camelCase key.
     */
    public final static String DEMAND_GATE = "cut/demand/map";//报单地图上的分布
    public final static String DEMAND_GATE_LIST = "cut/demand/list";//报单列表
    public final static String DEMAND_GATE_ROWS_BEAN = "DemandGateRowsBean"; //采购详情title
    public final static String DEMAND_MID = "mid";

    /**
     * CITYID holds cityId, a different key from CITY's city. TUBA_STATION_AREA_IDS holds the same
     * areaIds as TUBA_STATION_SWITCH_AREAID.
     */
    public final static String CITYID = "cityId";
    public final static String TUBA_STATION_AREA_IDS = "areaIds";

    /**
     * The two agreement lookups are distinct paths, getRuleById and getRuleByGid.
     * GROUP_PURCHASE_GROUPID and SERVICE_GROUP_PURCHASE_GROUPID hold the gid key.
     */
    public final static String QUERY_AGREEMENT_BY_ID = "cut/grpbuy/group/getRuleById"; //查询服务商管理协议
    public final static String QUERY_AGREEMENT_BY_GID = "cut/grpbuy/group/getRuleByGid"; //查询服务商管理协议

    /**
     * Settlement is a mat/bid/ path declared with bidId and mid, the same pair most mat/bid/
     * actions here use.
     */
    public final static String SETTLEMENT = "mat/bid/settle";
    public final static String SETTLEMENT_BID_ID = "bidId";
    public final static String SETTLEMENT_MID = "mid";

    //采购合同
    public final static String CONTRACT_SIGN = "mat/contr/sign"; //签署合同
    /**
     * The contract signature goes under signPic, a different key from SIGNATURE's signature, which
     * sits with the cut/agrmt/ signing path.
     */
    public final static String CONTRACT_SIGN_BID_ID = "bidId";
    public final static String CONTRACT_SIGN_MID = "mid";
    public final static String CONTRACT_SIGN_SIGN_PIC = "signPic";
    public final static String GET_CONTRACT_DETAILS = "mat/contr/detail"; //合同详情
    public final static String GET_CONTRACT_DETAILS_BID_ID = "bidId";
    /**
     * The contract update comes with many keys. Most reuse strings held elsewhere, province
     * through lng, deliverDateFrom, dividedStr and qtyUnit, while addl, bidDpst, demandDpst,
     * selectedPriceInfo, totalAmount and totalQty appear only in this group.
     */
    public final static String UPDATE_CONTRACT_CONTENT = "mat/contr/update"; //修改合同
    public final static String UPDATE_CONTRACT_CONTENT_ID = "id";
    public final static String UPDATE_CONTRACT_CONTENT_MID = "mid";
    public final static String UPDATE_CONTRACT_CONTENT_ADDL = "addl";
    public final static String UPDATE_CONTRACT_CONTENT_PROVINCE = "province";
    public final static String UPDATE_CONTRACT_CONTENT_CITY = "city";
    public final static String UPDATE_CONTRACT_CONTENT_AREA = "area";
    public final static String UPDATE_CONTRACT_CONTENT_TOWN = "town";
    public final static String UPDATE_CONTRACT_CONTENT_VILLAGE = "village";
    public final static String UPDATE_CONTRACT_CONTENT_ADDR = "addr";
    public final static String UPDATE_CONTRACT_CONTENT_LAT = "lat";
    public final static String UPDATE_CONTRACT_CONTENT_LNG = "lng";
    public final static String UPDATE_CONTRACT_CONTENT_BID_DPST = "bidDpst";
    public final static String UPDATE_CONTRACT_CONTENT_DEMAND_DPST = "demandDpst";
    public final static String UPDATE_CONTRACT_CONTENT_DELIVER_DATE_FROM = "deliverDateFrom";
    public final static String UPDATE_CONTRACT_CONTENT_DELIVER_DATE_TO = "deliverDateTo";
    public final static String UPDATE_CONTRACT_CONTENT_DIVIDED_STR = "dividedStr";
    public final static String UPDATE_CONTRACT_CONTENT_QTY_UNIT = "qtyUnit";
    public final static String UPDATE_CONTRACT_CONTENT_SELECTED_PRICE_INFO = "selectedPriceInfo";
    public final static String UPDATE_CONTRACT_CONTENT_TOTAL_AMOUNT = "totalAmount";
    public final static String UPDATE_CONTRACT_CONTENT_TOTAL_QTY = "totalQty";

    /**************************************求购结束***************************************************/


    /**
     * 地头活管理
     */

    public final static String IDTYPE = "idType";

    /**
     * ORDERID holds orderId and ORDERIDS near the top holds orderIds; the two keys differ only by
     * the trailing s.
     */
    public final static String ORDERID = "orderId"; //订单ID
    public final static String PICEXPLN = "picExpln"; //图片说明
    /**
     * Evidence detail has two cut/evi/ paths with the same comment, this one (eviDetail) and
     * GET_AUTO_FORENSICS_DETAIL (detail). The submit path cut/evi/add also differs from
     * UPLOAD_AUTO_FORENSICS's cut/evi/create.
     */
    public final static String EVI_DETAIL_URL = "cut/evi/eviDetail"; //自动取证详情
    public final static String ADD_FORENSIC_URL = "cut/evi/add"; //自动取证提交

    /**
     * The jzy/ paths form their own group, and no parameter keys are declared beside them.
     */
    public final static String INSERT_JZY_PURCHASE = "jzy/insertJzyPurchase"; //发布农机管家收购联系方式
    public final static String DELETE_PRODUCT = "jzy/deleteJzyPurchaseById"; //撤回供销方
    public final static String GET_CONFIG_INFO = "jzy/getConfigInfo"; //获取营销方联系方式
    public final static String REQUEST_SUPPLY_AND_DEMAND_RELEASE = "jzy/querySupplyDemandPublish"; //请求供需发布接口
    public final static String MANAGERS = "jzy/managers"; //请求客户经理接口
    public final static String SUPPLY_ANDDEMAND_RELEASE = "jzy/insertSupplyDemandPublish"; //供需发布   群发
    public final static String REQUEST_SUPPLY_AND_DEMAND_RELEASE_BY_ID = "jzy/querySupplyDemandPublishById"; //通过id号请求供应和需求消息详情接口
    public final static String REQUEST_PRODUCT = "jzy/queryJzyPurchase";
    public final static String REQUEST_XXTD_OR_XWZX = "jzy/news"; //新型田地和新闻中心
    public final static String REQUEST_AGRICULTURAL_TECHNOLOGY_GUIDANCE_MODEL = "jzy/queryAgTechGuide"; //新型田地之优质农业技术指导样板
    public final static String REQUEST_LAND_TRUSTEESHIP = "jzy/queryLandTrusteeship"; //新型田地之土地托管
    public final static String APPLICATION_AGRICULTURAL_TECHNOLOGY_GUIDANCE_MODEL = "jzy/insertAgTechGuide"; //申请优质农业技术指导样板
    public final static String APPLICATION_LAND_TRUSTEESHIP = "jzy/insertLandTrusteeship"; //申请土地托管
    /**
     * USER_EVALUATE and QUERY_USER_EVALUATE hold the same path, jzy/userEvaluate, and share one
     * interned String. Editing either value leaves the other on the old path.
     */
    public final static String USER_EVALUATE = "jzy/userEvaluate"; //评价
    public final static String QUERY_USER_EVALUATE = "jzy/userEvaluate"; //评价

    /**
     * Declared with addrId and bidId; addrId is also held by ADD_BEFORE_IMG_ADDRID,
     * ADD_ING_OR_AFTER_IMG_ADDRID and ADD_TRACK_IMG_ADDRID.
     */
    public final static String QUERY_ADDRESS_ALL_LAND_INFO= "cut/evi/queryEvidences"; //获取事故现场和实时作业列表
    public final static String QUERY_ADDRESS_ALL_LAND_INFO_ADDRID = "addrId";
    public final static String QUERY_ADDRESS_ALL_LAND_INFO_BIDID  = "bidId";

    public final static String MACHID = "machId"; //机手ID
    public final static String EVI_ID = "eviId"; //取证id
    /**
     * pics is also the key of BGROUP_PICTURE and ADD_EVALUATION_PICS. The singular pic is a
     * separate key, held by PIC and by the evidence groups below.
     */
    public final static String PICS = "pics"; //上传图片 取证图片
    public final static String DELIDS = "delIds"; //上传图片 取证图片
    public final static String FID = "fid";
    public final static String STATUS = "status";
    public final static String CAPTURE_WEIGHT_PIC = "cut/evi/capturePicture"; //自动拍照合成

    public final static String ADV_DISTRIBUT_URL = "cut/adv/mach/getAdvDistribut"; //广告分布

    public final static String QUERY_ORDER_EVIDENCES_URL = "cut/evi/queryOrderEvidences"; //获取在地图上分布列表

    public final static String FOR_OWNER_DETAILS_URL = "cut/adv/mach/detailForOwner"; //地主端拥有的农机信息
    public final static String AGREEMENT_DETAIL_URL = "cut/agrmt/detail"; //协议详情
    public final static String AGREEMENT_OPTS_URL = "cut/agrmt/getAgreementOpts"; //协议各种选项
    /**
     * APP_VERSION_UPDATE is the path; VERSION, declared later, holds the version key.
     */
    public final static String APP_VERSION_UPDATE = "base/version/update"; //版本检测


    public final static String SHARE_INFO_URL = "base/share/info"; //获取平台的分享信息

    /**
     * These are stand-alone keys. USER_ID holds id, the same string as ID, so there is no separate
     * user key.
     */
    public final static String SERVICE_TYPE = "serviceType"; //服务类型
    public final static String PUB_FEE = "pubFee";
    public final static String SUPPLY_STR = "supplyStr";
    public final static String NICKNAME = "nickname"; //用户昵称
    public final static String USER_ID = "id";
    public final static String MOBILE = "mobile";
    public final static String LICENSE_PIC = "licensePic";
    public final static String REAL_NAME = "realName";
    public final static String ID_NUMBER = "idNumber";
    public final static String ID_FACE_PIC = "idFacePic";
    public final static String PROVINCE = "province";
    public final static String CITY = "city";
    public final static String TOWN = "town";
    public final static String VILLAGE = "village";
    public final static String EXPLN = "expln";

    //平台分享接口参数
    public final static String APK_TYPE = "apkType";
    /**
     * showLevel is a different key from LEVEL's level.
     */
    public final static String SHOW_LEVEL = "showLevel";


    /**
     * The msg/ paths list two kinds of messages and delete one; MSG_ID holds msgId.
     */
    public final static String LIST_NOTICE = "msg/listNotice"; //公告
    public final static String LIST_DEMAND = "msg/listRelation"; //报单
    public final static String DELETE_MESSAGE = "msg/delete"; //删除报单
    public final static String MSG_ID = "msgId";


    public final static String VERSION = "version";

    /**
     * The agreement actions (sign, create, delete, cancel, update, finish, reject, relate,
     * refundDpst) and their queries (detail, getAgreementOpts, finishedAgrmts, progressingAgrmts)
     * are all separate cut/agrmt/ paths.
     */
    public final static String AGREEMENT_SIGNATURE_URL = "cut/agrmt/sign"; //协议签署
    public final static String SIGNATURE = "signature";
    public final static String APPLY_SIGNING_URL = "cut/agrmt/create"; //协议开始签署
    public final static String DELETE_AGREEMENT_URL = "cut/agrmt/delete"; //删除协议
    public final static String ALL_CUT_SERVICE = "base/bizbase/getAllCutService"; //获取全部的作业项
    public final static String BRAND = "brand";
    public final static String WEIXIN_OPENID = "openId";

    /**
     * AREAID holds areaId, as does TUBA_STATION_AREAID_IN_TOWN, while TOWNID holds the different
     * key townId.
     */
    public final static String AREAID = "areaId";
    public final static String CANCEL_AGREEMENT_URL = "cut/agrmt/cancel"; //取消协议
    public final static String UPDATA_SIGNING_URL = "cut/agrmt/update"; //修改协议
    public final static String FINISH_AGREEMENT_URL = "cut/agrmt/finish"; //完结协议
    public final static String CROP = "crop";
    public final static String AREA = "area";
    public final static String COND_DATE = "condDate";
    /**
     * CROPS and CATEGORYS hold the plural keys crops and categorys, distinct from CROP and
     * CATEGORY.
     */
    public final static String CROPS = "crops";
    public final static String FINISHED_AGRMTS_URL = "cut/agrmt/finishedAgrmts"; //已完结协议
    public final static String PROGRESSING_AGRMTS_URL = "cut/agrmt/progressingAgrmts"; //申请中协议
    public final static String TOWNID = "townId";
    public final static String CATEGORYS = "categorys";
    public final static String REJECT_AGREEMENT_URL = "cut/agrmt/reject"; //拒绝协议
    public final static String CREDENTIAL = "credential";
    /**
     * Dealer registration, its update and DISTRIBUTOR_DETAIL are three paths under mat/dealer/.
     */
    public final static String DISTRIBUTOR_CERTIFICATION = "mat/dealer/add"; //成为经销商
    public final static String REASON = "reason";
    public final static String DISTRIBUTOR_CERTIFICATION_UPDATE = "mat/dealer/update";
    public final static String REFUND_DPST_AGREEMENT_URL = "cut/agrmt/refundDpst";
    /**
     * bizId is also held by ADD_EVALUATION_BIZID.
     */
    public final static String TICKET = "ticket";
    public final static String BIZ_ID = "bizId";
    /**
     * Acceptance of a work bid is declared with bidId, mid, amount and quantity. amount is also
     * held by AMOUNT, REQUEST_WITHDRAW_AMOUNT and several others.
     */
    public final static String ACCEPTANCE_SERVICE_BID = "cut/bid/inspected"; //服务确认验收
    public final static String ACCEPTANCE_SERVICE_BID_BIDID = "bidId";
    public final static String ACCEPTANCE_SERVICE_BID_MID = "mid";
    public final static String ACCEPTANCE_SERVICE_BID_AMOUNT = "amount";
    public final static String ACCEPTANCE_SERVICE_BID_QUANTITY = "quantity";

    /**
     * Holds the same path, base/appeal/getAppealOptoins, as AGREEMENT_STROKE_OPTS_URL further
     * down.
     */
    public final static String APPEAL_CATEGORY_AND_REASON = "base/appeal/getAppealOptoins"; //申诉理由
    public final static String CATEGORY = "category";
    public final static String ADD_APPEAL = "base/appeal/add";
    public final static String FARMER_DIRECTORY_LIST_URL = "cut/farmer/list"; //作业主列表
    public final static String FARMER_DIRECTORY_SELF_URL = "cut/farmer/simpleDetail"; //作业主简要信息
    public final static String MODIFY_FLOW_STATUS_URL = "cut/farmer/modifyFlowStatus";
    public final static String ADD_FARMER_URL = "cut/farmer/add"; //添加作业主
    public final static String DELETE_FARMER_ALBUM_URL = "cut/farmer/deleteAlbum"; //删除作业主相册
    public final static String QUERY_FARMER_ALBUMS_URL = "cut/farmer/albums"; //获取作业主相册
    /**
     * A site can be looked up three ways, by site id, by member id or by number, each through its
     * own cut/site/ path. SITE_ID (siteId) and SITE_MID (siteMid) are keys declared nearby.
     */
    public final static String DETAIL_BY_ID_URL = "cut/site/detailById"; //站点详情-通过站点ID
    public final static String DETAIL_BY_MID_URL= "cut/site/detailByMid"; //站点详情-通过会员ID
    public final static String DETAIL_BY_NUMBER_URL = "cut/site/detailByNumber";
    public final static String SITE_ID = "siteId";
    public final static String MANY_TIMES = "MANY_TIMES";

    public final static String SITE_MID = "siteMid";
    /**
     * base/album/ has separate paths for listing, adding and deleting albums and for deleting a
     * photo. Farmer albums use their own cut/farmer/ paths (QUERY_FARMER_ALBUMS_URL,
     * DELETE_FARMER_ALBUM_URL, ADD_FARMER_ALBUMS_URL).
     */
    public final static String QUERY_ALBUMS= "base/album/queryAlbums"; //站点相册查询

    public final static String UP_ALBUMS= "base/album/add"; //添加站点相册
    public final static String DELETE_ALBUM= "base/album/deleteAlbum"; //删除相册
    public final static String DELETE_PHOTO= "base/album/deletePhoto"; //删除照片
    public final static String ALBUM_ID= "albumId";
    public final static String PHOTOS= "photos";
    public final static String VIDEO= "video";
    public final static String VIDEO_NAME= "videoName";
    /**
     * serviceItemJson is a different key from SERVICE_ITEM's serviceItem.
     */
    public final static String SERVICE_ITEM_JSON = "serviceItemJson";

    public final static String REAPPLY_VILLAGE_URL = "cut/evi/reApply"; //重新取证
    public final static String BIZMODULE = "bizModule";
    public final static String FEATURE = "feature";//详细说明
    public final static String CONTACT = "contact";//联系人
    /**
     * Holds the same serviceItem string as SERVICE_ITEM and ADD_DEMAND_SERVICEITEM.
     */
    public final static String SERVSER_ITEM= "serviceItem";//服务项
    /**
     * code is a different key from SEVICE_APPYFOR_CODE's descCode.
     */
    public final static String CODE= "code";//费用名称
    public final static String AMOUNT = "amount";//费用
    public final static String ID_FACE = "idFace";//身份证正面
    public final static String ACRE_UNIT = "acreUnit";//面积单位
    public final static String MONTHS = "months";//服务期限
    public final static String ADD_GROUP_DATEFROM = "dateFrom";//组队日期1
    public final static String ADD_GROUP_DATEFTO = "dateTo";//组队日期2
    public final static String LICENSE = "license";
    public final static String COMPANY = "company";
    public final static String PRICE_UNIT= "priceUnit";//计价单位
    public final static String PICTURES = "pictures";
    /**
     * The key is smid; FARMER_ID and FARMER_BOHUI_MID hold the different key bmid.
     */
    public final static String SERVICE_ID = "smid";
    public final static String MID = "mid";
    /**
     * mediaIds, media, delMedIds and meds are four distinct keys.
     */
    public final static String MEDIAIDS = "mediaIds";
    public final static String MEDIA = "media";
    public final static String DELMEDIDS = "delMedIds";
    public final static String MEDS = "meds";
    /**
     * Collections have three cut/collect/ paths: listing, cancelling and adding.
     */
    public final static String MACHINE_DIRECTORY_MY_COLLECTION_URL = "cut/collect/my"; //我的收藏
    public final static String MACHINE_DIRECTORY_CANCEL_COLLECT_URL = "cut/collect/cancel"; //取消收藏
    public final static String MACHINE_DIRECTORY_ADD_COLLECT_URL = "cut/collect/add"; //添加收藏
    public final static String MY_AUCTION_CLINCH_DEAL = "auc/buy/done"; //成交出价
    public final static String MY_AUCTION_RECEIVE = "auc/buy/receive"; //领取


    public final static String AGENT_MACHINE_INFO = "tuba/rs/mem/getAgengService";

    public final static String OPERATION_VIDEO = "tuba/rs/mem/getVideo";

    /**
     * The cut/machiner/ paths cover listing, details and purchases. SERVICER_DETAIL and
     * DISTRIBUTOR_DETAIL sit under different prefixes, cut/servicer/ and mat/dealer/.
     */
    public final static String POST_MACHINE_DIRECTORY_LIST = "cut/machiner/list"; //获取服务商列表
    public final static String POST_MACHINE_DIRECTORY_MY_URL = "cut/machiner/simpleDetail"; //服务的用户信息
    public final static String SERVICER_DETAIL = "cut/servicer/detail"; //较为复杂的信息
    public final static String DISTRIBUTOR_DETAIL = "mat/dealer/detail"; //经销商详情
    /**
     * Brands are fetched by category and models by brand id; BRANDID holds brandId.
     */
    public final static String GET_BRANDS_BY_CATEGORY_URL = "cut/machiner/mach/getBrandsByCategory"; //根据作物查询机械品牌
    public final static String GET_MODELS_BY_BRAND_ID_URL = "cut/machiner/mach/getModelsByBrandId"; //根据品牌ID获取机械model列表
    public final static String MACHINE_DIRECTORY_PURCHASE_URL = "cut/machiner/purchase"; //采购
    public final static String MACHINER_DETAIL_URL = "cut/machiner/detail"; //服务商详情
    public final static String MACHINER_DETAIL_FOROWNER_URL = "cut/machiner/detailForOwner"; //服务的详情
    public final static String BIND_WORK_INFO = "cut/machiner/bindWorkInfo";
    public final static String LOOK_WORK_INFO = "cut/machiner/lookWorkInfo";
    public final static String CERTIFICATION_FACILITATOR = "cut/servicer/add"; //成为服务商
    public final static String CERTIFICATION_FACILITATOR_UPDATE = "cut/servicer/update"; //修改服务商
    public final static String MACHINER_DETAIL_UPDATEAUTOREP_URL = "cut/machiner/updateAutoRep"; //提交autoAcr
    public final static String MACHINER_DETAIL_UPDATE_SHOW_PHONE_URL = "cut/machiner/updateShowPhone"; //提交showPhone
    public final static String MACHINER_DETAIL_CONFIGFREESTATUS_URL = "cut/machiner/mach/configFreeStatus"; //农机设置为空闲
    public final static String MACHINER_DETAIL_CONFIGMONTHS_URL = "cut/machiner/mach/configMonths"; //配置农机有限期限
    /**
     * PAY_BY_AREA, PAY_BY_HONGGAN_WEIGHT and PAY_BY_AREAS are package-private like CANCEL_ACCOUNT.
     * AREA_UNIT_PRICE (prePurchaseByAreaOptions) and MACHINE_DIRECTORY_UPGRADE_RENEWALS_URL
     * (prePurchaseOptions) are public cut/machiner/ paths with a pre prefix.
     */
    final static String PAY_BY_AREA = "cut/machiner/purchaseByArea";//按作业量计费
    final static String PAY_BY_HONGGAN_WEIGHT = "cut/machiner/purchaseByHongganWeight";//按红柑重量计算费用购买
    final static String PAY_BY_AREAS = "cut/machiner/purchaseByAreas";//按作业量批量计费
    public final static String ADD_M_URL = "cut/machiner/mach/add"; //发布农机
    public final static String REGIST_M_URL = "cut/machiner/regist"; //注册农机
    public final static String UPDATE_FARMER_DETAIL_URL = "cut/farmer/update"; //修改作业主信息
    /**
     * cut/adv/mach/ holds add, update, delete, my, detailForOpen and detailForOwner.
     * ADD_MACHINE_NEW_PRODUCT_URL and PUBLISH_NEW_PRODUCT_URL both hold cut/adv/mach/add.
     */
    public final static String UPDATA_MACHINE_NEW_PRODUCT_URL = "cut/adv/mach/update"; //修改新型产品
    public final static String FOR_OPEN_DETAILS_URL = "cut/adv/mach/detailForOpen"; //公开的新型农机详情
    public final static String ADD_MACHINE_NEW_PRODUCT_URL = "cut/adv/mach/add"; //发布农机广告
    public final static String MACHINE_NEW_PRODUCT_LIST_URL = "cut/adv/mach/my"; //我的新型产品
    public final static String MACHINE_NEW_PRODUCT_ID = "id";
    /**
     * Keys for the path ADD_BEFORE_IMG, declared after them. Of the three evidence groups, only
     * this one carries the province-to-village address keys.
     */
    public final static String ADD_BEFORE_IMG_MID = "mid"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_PROVINCE = "province"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_CITY = "city"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_AREA = "area"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_TOWN = "town"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_VILLAGE = "village"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_ADDR = "addr"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_ADDRID = "addrId"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_NUMBER = "number"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_LNG = "lng"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_LAT = "lat"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_BIDID = "bidId"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG_PIC = "pic"; //作业前前环节取证
    public final static String ADD_BEFORE_IMG = "cut/evi/addBefore"; //作业前前环节取证
    /**
     * The in-progress and after-work path comes with addr, lat and lng but no province-to-village
     * keys. It adds eviType, the same string as EVI_TYPE, which the before-work group lacks.
     */
    public final static String ADD_ING_OR_AFTER_IMG = "cut/evi/addIngOrAfter"; //作业中和作业后环节取证
    public final static String ADD_ING_OR_AFTER_IMG_MID = "mid"; //作业中和作业后环节取证
    public final static String ADD_ING_OR_AFTER_IMG_BIDID = "bidId"; //作业中和作业后环节取证
    public final static String ADD_ING_OR_AFTER_IMG_ADDRID = "addrId"; //作业中和作业后环节取证
    public final static String ADD_ING_OR_AFTER_IMG_ADDR = "addr"; //作业中和作业后环节取证
    public final static String ADD_ING_OR_AFTER_IMG_LNG = "lng"; //作业中和作业后环节取证
    public final static String ADD_ING_OR_AFTER_IMG_LAT = "lat"; //作业中和作业后环节取证
    public final static String ADD_ING_OR_AFTER_IMG_NUMBER = "number"; //作业中和作业后环节取证
    public final static String ADD_ING_OR_AFTER_IMG_EVITYPE = "eviType"; //作业中和作业后环节取证
    public final static String ADD_ING_OR_AFTER_IMG_PIC = "pic"; //作业中和作业后环节取证
    /**
     * The track group carries acreage and unit, the same strings as ACREAGE and UNIT, and has no
     * addr, lat or lng keys.
     */
    public final static String ADD_TRACK_IMG = "cut/evi/addTrack"; //开启自动取证后调用
    public final static String ADD_TRACK_IMG_MID = "mid"; //轨迹取证
    public final static String ADD_TRACK_IMG_BIDID = "bidId"; //轨迹取证
    public final static String ADD_TRACK_IMG_ADDRID = "addrId"; //轨迹取证
    public final static String ADD_TRACK_IMG_PIC = "pic"; //轨迹取证
    public final static String ADD_TRACK_IMG_ACREAGE = "acreage"; //轨迹取证
    public final static String ADD_TRACK_IMG_UNIT = "unit"; //轨迹取证
    public final static String ADD_TRACK_IMG_NUMBER = "number"; //轨迹取证
    /**
     * Predictions live under cut/predict/, the auction map under auc/sell/, and the commission
     * queries under repst/allot/.
     */
    public final static String PREDICT_URL = "cut/predict/my"; //预定
    public final static String AUC_SELL_GATE = "auc/sell/map"; //拍卖单在地图上的分布
    /**
     * Records, details and type options for commissions are three repst/allot/ paths. The
     * COMMISS_DETAILS_ keys that follow include bizType, type and ownerType.
     */
    public final static String COMMISS_RECORD = "repst/allot/statisticsCommission"; //提佣记录
    public final static String COMMISS_RECORD_DETAILS = "repst/allot/queryStationBiz"; //提佣记录
    public final static String COMMISS_RECORD_DETAILS_TYPE = "repst/allot/queryTypeOptios"; //提佣类型
    public final static String DPST = "dpst"; //合同金额
    public final static String TOTAL_ACRE = "totalAcre"; //总面积
    public final static String SELLDPST = "sellDpst"; //卖方押金
    public final static String COMMISS_DETAILS_MID = "mid";
    public final static String COMMISS_DETAILS_NAME = "name";
    public final static String COMMISS_DETAILS_DATEFROM = "dateFrom";
    public final static String COMMISS_DETAILS_DATETO = "dateTo";
    public final static String COMMISS_DETAILS_BIZTYPE = "bizType";
    public final static String COMMISS_DETAILS_TYPE = "type";
    public final static String COMMISS_DETAILS_OWNERTYPE = "ownerType";
    public final static String GROUP_PURCHASE_LIST = "cut/grpbuy/group/list"; //组团购买报名列表
    public final static String GROUP_HAS_AVAILABLE_PROVINCES = "cut/grpbuy/group/queryCutGroupProvinces"; //查询有一块地地信息的省
    public final static String GROUP_PURCHASE_DETAIL = "cut/grpbuy/group/detail"; //团体服务分组详情
    public final static String FARMER_PART_GROUP_DETAIL = "cut/grpbuy/project/detail"; //团体服务详情
    public final static String ADD_GROUP_PURCHASE = "cut/grpbuy/group/add"; //发布团购接口
    public final static String MODIFY_GROUP_PURCHASE = "cut/grpbuy/group/update"; //修改团购接口
    public final static String QUERY_CAN_UER_AGREEMENT = "cut/grpbuy/group/queryUseableRules"; //查询可用协议
    /**
     * BECOME_GROUP and BECOME_MINX hold targetQty and startingQty. The BGROUP_ keys after them
     * reuse strings held elsewhere, expln, expire, pics and priceStr, and deposit is also held by
     * RELEASE_DEPOSIT.
     */
    public final static String BECOME_GROUP = "targetQty"; //成团数量
    public final static String BECOME_MINX = "startingQty"; //起始数量
    public final static String BGROUP_BAOZHENG = "deposit"; //保证金
    public final static String BGROUP_DETAIL = "expln"; //说明
    public final static String BGROUP_DISTRICT = "districtStr"; //区域
    public final static String BGROUP_LIMIT_TIME = "expire"; //截止日期
    public final static String BGROUP_PICTURE = "pics"; //图片
    public final static String BGROUP_PRICE = "priceStr"; //价格
    public final static String BGROUP_RULEE = "ruleId"; //协议id
    public final static String BGROUP_YUYIN = "expAudio"; //语音
    /**
     * gpid is also held by FARMER_INSPECT_PROJECTID, and gid by SERVICE_GROUP_PURCHASE_GROUPID.
     */
    public final static String GROUP_PURCHASE_GROUPGPID = "gpid";//团体服务分组作为方案的ID
    public final static String GROUP_PURCHASE_GROUPID = "gid";//团体服务分组ID
    public final static String DATE_STR = "dateStr"; //农机详情中可预约的日期
    public final static String OID = "oid";
    public final static String PREDICT_DETAIL_URL = "cut/predict/detail";
    public final static String PREDICT_DETAIL_DELETE_URL = "cut/predict/delete";
    public final static String PREDICT_DETAIL_QUERY_ORDER_URL = "cut/predict/queryOrder";
    public final static String PREDICT_DETAIL_REPLY_ORDER_URL = "cut/predict/replyOrder";
    public final static String PREDICT_DETAIL_BOOKING_FULL_URL = "cut/predict/bookingFull";
    public final static String MACHINE_FORECAST_TODAYS_URL = "cut/predict/todays";
    public final static String MACHINE_FORECAST_AFTODAYS_URL = "cut/predict/aftodays";
    public final static String MACHINE_FORECAST_LISTORDER_URL = "cut/predict/listOrder";
    public final static String MACHINE_FORECAST_PRICELIST_URL = "cut/predict/getPriceList";
    public final static String GET_ORDER_LANDS_URL = "cut/predict/getOrderLands";
    public final static String PUBLISH_FORECAST_URL = "cut/predict/add";
    public final static String PROID = "proId";
    public final static String PREDICT_UPDATE_URL = "cut/predict/update";
    public final static String PUB_OPTIONS_URL = "cut/predict/pubOptions";
    /**
     * Withdrawal and recharge both send the channel under channel, while REQUEST_PAY uses
     * payChannel; the keys differ even though each names a payment channel.
     */
    public final static String REQUEST_WITHDRAW = "wallet/withdraw";
    public final static String REQUEST_WITHDRAW_MID = "mid";
    public final static String REQUEST_WITHDRAW_AMOUNT = "amount";
    public final static String REQUEST_WITHDRAW_CHANNEL = "channel";
    /**
     * Posting an auction bid is auc/buy/add; RELEASE_AN_AUCTION, auc/sell/add, is the sell-side
     * counterpart.
     */
    public final static String NEW_AUCTION = "auc/buy/add";//发布竟拍单
    public final static String REPORT_QUERY_URL = "aud/burn/report/query";//查询焚烧上报
    public final static String IS_OPEN_BURNFUNC_URL = "aud/burn/report/isOpenBurnFunc";//是否开启焚烧上报
    public final static String BRANDID = "brandId";
    public final static String SPEC_CATEGORY = "specCategory";
    public final static String NEW_AUCTION_SEEDATE = "seeDate";
    public final static String NEW_AUCTION_PRICE = "price";
    public final static String NEW_AUCTION_BIDMODE = "bidMode";
    public final static String NEW_AUCTION_PRICEUNIT = "priceUnit";

    public final static String Delete_REPORT_AWARD_URL = "aud/burn/report/delete";
    public final static String ADD_REPORT_AWARD_URL = "aud/burn/report/add";
    public final static String AUDIO = "audio";
    /**
     * PUBLISH_AGREEMENT_EV_URL and ADD_EVALUATION hold one path, base/eval/add. BIZER_TYPE,
     * BIZ_TYPE and GRADE repeat the strings of the ADD_EVALUATION_ keys below.
     */
    public final static String PUBLISH_AGREEMENT_EV_URL = "base/eval/add";//发布评价
    public final static String ADD_EVALUATION = "base/eval/add";//发布评价
    public final static String BIZER_TYPE = "bizerType";
    public final static String BIZ_TYPE = "bizType";
    public final static String GRADE = "grade";
    public final static String ADD_EVALUATION_CONTENT = "content";
    public final static String EVALUATE_DETAILS = "base/eval/detail"; //评价详情
    public final static String ADD_EVALUATION_PICS = "pics";
    public final static String ADD_DEMAND = "cut/demand/add";
    /**
     * The buy and sell sides keep separate paths: MY_AUCTION_DELETE deletes under auc/buy/ and
     * AUCTION_DELETE under auc/sell/.
     */
    public final static String MY_AUCTION_DELETE = "auc/buy/delete";
    public final static String AUCTION_DELETE = "auc/sell/delete";


    public final static String QUERY_MY_OBTAIN_EVALS = "base/eval/queryMyObtainEvals"; //收到的评价   地主
    public final static String ADD_EVALUATION_BIZERTYPE = "bizerType";//评价人的身份标识
    public final static String ADD_EVALUATION_EMID= "mid";//我的id
    public final static String ADD_EVALUATION_BIZID= "bizId";//订单id
    public final static String ADD_EVALUATION_BIZTYPE= "bizType";//订单类型
    public final static String ADD_EVALUATION_GRADE= "grade";//评分
    /**
     * measureParams and measureParams2 are two distinct paths, and TRACK_PARAMS_URL is a third.
     */
    public final static String AUTO_TRACK_PARAMS = "cut/evi/measureParams";
    public final static String AUTO_TRACK_PARAMS_2 = "cut/evi/measureParams2";
    public final static String TRACK_PARAMS_URL = "cut/evi/trackParams";
    public final static String APPLY_VILLAGE_URL = "cut/evi/apply"; //申请取证
    public final static String VILLAGE_FARMERS_URL = "cut/evi/villageFarmers";
    public final static String FARMER_EVI_LIST_URL = "cut/evi/farmerEviList";
    public final static String VERIFY_ACRE_URL = "cut/evi/verifyAcre";
    public final static String VERIFY_SIGN_URL = "cut/evi/verifySign";
    public final static String GET_AUTO_FORENSICS = "cut/evi/getOrderList"; //自动取证订单列表
    public final static String GET_AUTO_FORENSICS_DETAIL = "cut/evi/detail"; //自动取证详情
    public final static String UPLOAD_AUTO_FORENSICS = "cut/evi/create"; //上传自动取证
    /**
     * UPLOAD_GPS is package-private, while UPLOAD_IP, declared next to it, is public.
     */
    final static String UPLOAD_GPS = "cut/evi/uploadGps";
    public final static String UPLOAD_IP = "cut/evi/uploadIp";
    public final static String QUERY_AREA_FILTER_ENABLE = "cut/evi/getFilter";
    public final static String QUERY_BIND_WORK_INFO = "cut/evi/getWorkInfo";
    public final static String QUERY_CREATE_MEASURE_LAND = "cut/evi/createMeasureLand";
    public final static String QUERY_LIST_MEASURE_LAND = "cut/evi/listMeasureLand";
    public final static String MACHINER_SET_MACHINE_WORKING = "cut/evi/setWorkingStatus";
    public final static String MACHINER_CLEAR_MACHINE_WORKING = "cut/evi/clearWorkingStatus";
    public final static String GET_FEE_NAME = "name";
    /**
     * QUERY_APPEAL, DELETE_APPEAL and CANCEL_APPEAL are base/appeal/ paths.
     * DELETE_AGREEMEN_STROKE_URL and CANCEL_AGREEMEN_STROKE_URL below repeat the delete and cancel
     * values.
     */
    public final static String QUERY_APPEAL = "base/appeal/query";
    public final static String DELETE_APPEAL = "base/appeal/delete";
    public final static String CANCEL_APPEAL = "base/appeal/cancel";
    public final static String AGREEMENT_STROKE_OPTS_URL = "base/appeal/getAppealOptoins";
    public final static String AGREEMEN_STROKE_DETAILS_URL = "base/appeal/detailByBiz";
    public final static String CANCEL_AGREEMEN_STROKE_URL = "base/appeal/cancel";
    public final static String DELETE_AGREEMEN_STROKE_URL = "base/appeal/delete";
    public final static String APPLY_RELATE_URL = "cut/agrmt/relate";
    public final static String VERIFY_ID = "verifyId";
    public final static String UPDATE_DRYING_STATUS = "cut/evi/updateDryingStatus";
    public final static String BIND_DRYING = "cut/evi/bindDrying";
    public final static String SEARCH_DRYING = "cut/evi/searchDrying";
    public final static String SEARCH_WAIT_COUNT = "cut/evi/searchWaitCount";
    public final static String SEARCH_WEIGHT = "cut/evi/searchWeight";
    /**
     * SEARCH_YUYANG is package-private, and so are PRINT_FILE and each constant from
     * DRYING_PRINT_DATA to POSE2, while BIZ_QUERY_OPTIONS between them is public.
     */
    final static String SEARCH_YUYANG = "cut/evi/searchYuyang";
    public final static String BIZ_QUERY_OPTIONS = "base/bizbase/getBizQueryOptions";
    final static String PRINT_FILE = "cut/evi/printfs";
    /**
     * The two yry/ paths are the only ones in the class with that first segment.
     */
    final static String DRYING_PRINT_DATA = "yry/printfFor15";
    final static String DRYING_SEARCH_DATA = "yry/searchData";
    /**
     * These seven package-private paths share the audit/res/evi/evi/ prefix and are the only ones
     * starting with audit/; the burn-report paths use the different first segment aud/.
     */
    final static String GET_WEIGHT = "audit/res/evi/evi/searchMqttWeight";
    final static String SEARCH_HARDWARE = "audit/res/evi/evi/mqttHardware";
    final static String SIGN_COEFFICIENT = "audit/res/evi/evi/signK";
    final static String DELETE_COEFFICIENT = "audit/res/evi/evi/deleteSign";
    final static String DISPLAY_RESET = "audit/res/evi/evi/reset";
    final static String POSE1 = "audit/res/evi/evi/pose1";
    final static String POSE2 = "audit/res/evi/evi/pose2";
    public final static String BACK_COND = "backCond";
    public final static String QUERY_PAY_RESULT = "pay/query";    //查询支付结果
    public final static String QUERY_PAY_RESULT_PAY_NO = "payNo";
    /**
     * Appeal bills are queried per side, with a separate path under each of auc/buy/, cut/bid/ and
     * mat/bid/.
     */
    public final static String QUERY_AUCAPPEAL_BILLS = "auc/buy/queryAucAppealBills";   //竞拍申诉单
    public final static String QUERY_CUTAPPEAL_BILLS = "cut/bid/queryCutAppealBills";   //作业申诉单
    public final static String QUERY_MATAPPEAL_BILLS = "mat/bid/queryMatAppealBills";   //采购申诉单


    public final static String CREDIT_RECORD = "stats/record/getMassRecord";   //积分记录列表
    public final static String DETAIL_RECORD = "stats/record/getDetailRecord";   //积分记录详情
    /**
     * SIGN_TYPE and SIGN_TYPE_NEW hold the same signType string, so whichever one is used, the
     * request carries the same key.
     */
    public final static String SIGN_TYPE = "signType";
    public final static String SIGN_TYPE_NEW = "signType";
    public final static String APPLY_DETAIL_BY_ID_URL = "cut/evi/applyDetailById"; //申请取证列表   自动取证
    public final static String APPLY_DETAIL_BY_MID_URL = "cut/evi/applyDetailByMid"; //申请取证列表    申请取证
    public final static String PRODUCEDATE = "produceDate";
    public final static String CHILD_AREAS_URL = "base/area/childAreas"; //获取下级区域
    /**
     * Each PUBLISH_NEW_PRODUCT_ key holds the same string as a stand-alone key, for example
     * AMOUNT, COMPANY, DISTRIBUT, FEATURE, LICENSE, PICTURES, PRODUCEDATE and VIDEO.
     */
    public final static String PUBLISH_NEW_PRODUCT_URL = "cut/adv/mach/add";//发布新型产品
    public final static String PUBLISH_NEW_PRODUCT_AMOUNT = "amount";
    public final static String PUBLISH_NEW_PRODUCT_COMPANY = "company";
    public final static String PUBLISH_NEW_PRODUCT_DISTRIBUT = "distribut";
    public final static String PUBLISH_NEW_PRODUCT_EXPLN = "expln";
    public final static String PUBLISH_NEW_PRODUCT_FEATURE = "feature";
    public final static String PUBLISH_NEW_PRODUCT_LICENSE = "license";
    public final static String PUBLISH_NEW_PRODUCT_PICTURES = "pictures";
    public final static String PUBLISH_NEW_PRODUCT_PRICE = "price";
    public final static String PUBLISH_NEW_PRODUCT_PRICEUNIT = "priceUnit";
    public final static String PUBLISH_NEW_PRODUCT_PRODUCEDATE = "produceDate";
    public final static String PUBLISH_NEW_PRODUCT_VIDEO = "video";
    public final static String EDIT_MACHINE_PHOTO_URL = "cut/machiner/mach/editPic";//编辑农机照片
    public final static String DELETE_MACHINE_PHOTO_URL = "cut/machiner/mach/deletePic";//删除农机照片
    public final static String DELETE_MACHINE_URL = "cut/machiner/mach/delete";//删除农机
    public final static String MACHINE_DIRECTORY_BANNER_URL = "cut/adv/mach/getPubingAdv";//农机配置详情--获取banner
    public final static String MACHINE_DIRECTORY_UPGRADE_RENEWALS_URL = "cut/machiner/prePurchaseOptions";//升级续期
    public final static String MACHINE_DIRECTORY_LAT = "lat";//纬度
    public final static String MACHINE_DIRECTORY_LNG = "lng";//经度
    public final static String MACHINE_DIRECTORY_MID = "mid";//会员id
    public final static String MACHINE_DIRECTORY_CATEGORY = "category";
    public final static String MACHINE_DIRECTORY_BRAND = "brand";
    public final static String MACHINE_DIRECTORY_MODEL = "model";
    /**
     * GET_BRANDS and GET_BRAND hold the same path, base/bizbase/getBrands, while GET_SPECS is a
     * separate base/bizbase/ path.
     */
    public final static String GET_BRANDS = "base/bizbase/getBrands";//请求品牌
    public final static String GET_BRAND = "base/bizbase/getBrands";//请求品牌
    public final static String GET_BRAND_BIZMODULE = "bizModule";
    public final static String GET_BRAND_CATEGORY = "category";
    /**
     * Despite SERVICEITEM in the name, the key is name, the same string as NAME and GET_FEE_NAME.
     */
    public final static String GET_BRAND_SERVICEITEM = "name";
    public final static String GET_SPECS = "base/bizbase/getSpecs";//请求规格

    /**
     * Keys for ADD_DEMAND (cut/demand/add), which is declared earlier. Several share strings with
     * the purchase form, such as bidLimit, crop, explnAudio, memberStr, openMode, mode, isLimit,
     * expln, pubFee, qtyUnit and quantity. workload, loadUnit, planDateFrom, planDateTo, variety,
     * addrStr and isEvidence are not among the purchase keys.
     */
    public final static String ADD_DEMAND_BIDLIMIT = "bidLimit";
    public final static String ADD_DEMAND_WORKLOAD = "workload";
    public final static String ADD_DEMAND_MID = "mid";
    public final static String ADD_DEMAND_CROP = "crop";
    public final static String ADD_DEMAND_EXPLNAUDIO = "explnAudio";
    public final static String ADD_DEMAND_MEMBERSTR = "memberStr";
    public final static String ADD_DEMAND_PLANDATEFROM = "planDateFrom";
    public final static String ADD_DEMAND_PLANDATETO = "planDateTo";
    public final static String ADD_DEMAND_VARIETY = "variety";
    public final static String ADD_DEMAND_ADDRSTR = "addrStr";
    public final static String ADD_DEMAND_OPENMODE = "openMode";
    public final static String ADD_DEMAND_MODE = "mode";
    public final static String ADD_DEMAND_ISLIMIT = "isLimit";
    public final static String ADD_DEMAND_EXPLN= "expln";//说明
    public final static String ADD_DEMAND_PUBFEE = "pubFee";//悬赏佣金
    public final static String ADD_DEMAND_ISEVIDENCE = "isEvidence";
    public final static String ADD_DEMAND_SERVICEITEM = "serviceItem";
    public final static String ADD_DEMAND_LOADUNIT = "loadUnit";
    public final static String ADD_DEMAND_QTYUNIT = "qtyUnit";
    public final static String ADD_DEMAND_QUANTITY = "quantity";
    public final static String ADD_DEMAND_SERVICETYPE = "serviceType";

    /**
     * The RELEASE_ keys use different media strings from other groups: audioMedia and videoMedia
     * rather than explnAudio and video, and farPics and nearPics rather than pics. storgeType and
     * storgeDays appear only in this group.
     */
    public final static String RELEASE_BID_LIMIT = "bidLimit";
    public final static String RELEASE_IS_LIMIT = "isLimit";
    public final static String RELEASE_AUCTIONTYPE= "auctionType";//竟拍方式
    public final static String RELEASE_STARTINGPRICE= "startingPrice";//起拍价
    public final static String RELEASE_STORGETYPE = "storgeType";
    public final static String RELEASE_VARIETY = "variety";
    public final static String RELEASE_FARS = "farPics";
    public final static String RELEASE_ADDR = "addr";
    public final static String RELEASE_EXPLN = "expln";
    public final static String RELEASE_ID = "id";
    public final static String RELEASE_DELIDS = "delIds";
    public final static String RELEASE_QUANTITY = "quantity";
    public final static String RELEASE_PRICEUNIT = "priceUnit";
    public final static String RELEASE_OUTPUTDATE = "outputDate";
    public final static String RELEASE_QTYUNIT = "qtyUnit";
    public final static String RELEASE_STORGEDAYS = "storgeDays";
    public final static String RELEASE_EXPLNAUDIO= "audioMedia";//说明音频
    public final static String RELEASE_NEARS = "nearPics";
    public final static String RELEASE_NAME = "name";
    public final static String RELEASE_MID = "mid";
    public final static String RELEASE_PROVINCE = "province";
    public final static String RELEASE_CITY = "city";
    public final static String RELEASE_AREA = "area";
    public final static String RELEASE_TOWN = "town";
    public final static String RELEASE_VILLAGE= "village";
    public final static String RELEASE_LAT = "lat";
    public final static String RELEASE_LNG = "lng";
    public final static String RELEASE_VIDEO = "videoMedia";//视频
    public final static String RELEASE_DEPOSIT = "deposit";//保证金
    public final static String RELEASE_EXPIRE = "expire";//截止日期

    public final static String GET_AN_AUCTION_GOOD_NAME = "base/bizbase/getAucProducts";
    public final static String MY_AUCTION_BUY_LIST = "auc/buy/queryMyBuys";
    public final static String MY_AUCTION_BUY_LIST_STATUS = "status";
    public final static String MY_AUCTION_BUY_LIST_MID = "mid";
    /**
     * MY_AUCTION_DETAILS and BUY_DETAIL hold the same auc/buy/detail path; AUCTION_DETAILS is the
     * separate auc/sell/detail.
     */
    public final static String MY_AUCTION_DETAILS = "auc/buy/detail";
    public final static String BUY_DETAIL = "auc/buy/detail";
    public final static String AUCTIONLIST = "auc/sell/list";
    public final static String AUCTION_DETAILS = "auc/sell/detail";
    public final static String MY_AUCTION_BUY_LIST_AGREED = "auc/buy/agree";
    /**
     * BUYID here and BUY_ID below hold the same buyId key.
     */
    public final static String BUYID = "buyId";
    public final static String MY_AUCTION_CANCEL = "auc/buy/cancel";
    public final static String MY_AUCTION_UPDATA= "auc/buy/update";
    public final static String AUCTION_UPDATA= "auc/sell/update";
    public final static String AUCTION_CANCEL= "auc/sell/cancel";
    /**
     * auc/buy/queryBuysOfSell is declared with status and sellId keys; SELLID holds the same
     * sellId.
     */
    public final static String AUCTION_PRICE_RECORD= "auc/buy/queryBuysOfSell";
    public final static String AUCTION_PRICE_RECORD_STATUS= "status";
    public final static String AUCTION_PRICE_RECORD_SELL_ID= "sellId";
    public final static String BUY_ID= "buyId";
    public final static String MYAUCTION= "auc/sell/my";
    public final static String LIST_PURCHASESERVICE_ANNOUNCEMENT= "base/notice/pubed";
    public final static String BID_GATE = "cut/bid/add";
    public final static String RELEASE_AN_AUCTION = "auc/sell/add";
    public final static String PRICE_DESC = "priceDesc";
    public final static String PRICE_MODE = "priceMode";
    public final static String BID_EXTRA_STR= "bidExtraStr";
    public final static String FILE= "file";
    public final static String PIDS= "pids";
    public final static String DELETE_GROUP_PICTURE= "delPicIds";
    public final static String NO_CHAT= "noChat";
    public final static String NO_CALL= "noCall";
    public final static String PIC= "pic";
    public final static String SEX= "sex";
    public final static String BIRTHDAY= "birthday";
    /**
     * mem/upMemUrl is a different path from UPMEM's mem/upMem.
     */
    public final static String UP_USER_HEAD_PHONE= "mem/upMemUrl";
    /**
     * The cut/emerg/demand/ paths parallel cut/demand/, with separate list, map, detail, cancel,
     * delete, add, update and my paths.
     */
    public final static String EMERGDE_MAND_GATE_LIST= "cut/emerg/demand/list";
    public final static String EMERGDE_MAND_GATE_MAP= "cut/emerg/demand/map";
    public final static String EMERG_DEMAND_GATE_DETAIL= "cut/emerg/demand/detail";
    public final static String EMERG_DEMAND_GATE_CANCEL= "cut/emerg/demand/cancel";
    public final static String EMERG_DEMAND_GATE_DELETE= "cut/emerg/demand/delete";
    public final static String EMERG_DEMAND_GATE_ADD= "cut/emerg/demand/add";
    public final static String EMERG_DEMAND_GATE_UPDATE= "/cut/emerg/demand/update";
    public final static String EMERG_DEMAND_GATE_MY= "cut/emerg/demand/my";

////////////地主//////////////////
    public final static String WORK_END = "workEnd";
    /**
     * workStart, workEnd and workType are declared together; contactName, macherName and
     * macherMobile follow as separate keys.
     */
    public final static String WORK_START = "workStart";
    public final static String WORK_TYPE = "workType";
    public final static String CONTACT_NAME = "contactName";
    public final static String MACHER_NAME = "macherName";
    public final static String MACHER_MOBILE = "macherMobile";
    public final static String AREA_UNIT_PRICE = "cut/machiner/prePurchaseByAreaOptions";
    public static final String FARMER_MOBILE = "farmerMobile";
    public static final String FARMER_NAME = "farmerName";
    /**
     * FARMER_ID and FARMER_BOHUI_MID both hold bmid. The reject-pay path is declared with that key
     * plus rejectReason and rejectExpln.
     */
    public static final String FARMER_ID = "bmid";
    public static final String FARMER_BOHUI_PAYOFFACTION = "cut/grpbuy/project/rejectPay";
    public static final String FARMER_BOHUI_REASON = "rejectReason";
    public static final String FARMER_BOHUI_DESCRIBLE = "rejectExpln";
    public static final String FARMER_BOHUI_MID = "bmid";

    public final static String REQUEST_RECHARGEPAY = "wallet/recharge";
    public final static String REQUEST_RECHARGE_MID = "mid";
    public final static String REQUEST_RECHARGE_PAY_CHANNEL = "channel";
    public final static String REQUEST_REPAY_AMOUNT = "amount";

    //获取钱包信息接口
    public final static String REQUEST_WALLET_INFO = "wallet/get";
    public final static String REQUEST_WALLET_MID = "mid";
    //添加钱包绑定账号
    public final static String REQUEST_ADD_WALLET_ACCOUNT = "wallet/bundleAccount";
    /**
     * Binding and unbinding both use the accType key, and the bound account itself goes under
     * account.
     */
    public final static String REQUEST_ADD_WALLET_TYPE = "accType";
    public final static String REQUEST_ADD_WALLET_NUMBER = "account";
    public final static String REQUEST_ADD_WALLET_MID = "mid";
    //解除钱包绑定的账号
    public final static String REQUEST_DELETE_WALLET_ACCOUNT = "wallet/unbundleAccount";
    public final static String REQUEST_DELETE_WALLET_TYPE = "accType";
    public final static String REQUEST_DELETE_WALLET_MID = "mid";
    //查看交易明细
    public final static String REQUEST_ACCOUNT_DETAIL = "wallet/transactionDetail";
    public final static String REQUEST_ACCOUNT_MID = "mid";
    //查询钱包流水
    public final static String REQUEST_ACCOUNT_ORDER = "wallet/queryWalletTransactions";
    public final static String REQUEST_ORDER_TIMEFROM = "dateFrom";
    public final static String REQUEST_ORDER_TIMEFTO = "dateTo";
    public final static String MACHER_PARAMS_URL = "cut/machiner/macherParams";
    public final static String DELETE_NEW_PRODUCT_URL = "cut/adv/mach/delete";
    //支付流程钱包参数
    public final static String REQUEST_PAY = "pay/prePay";
    /**
     * Pre-pay is declared with mid, amount, payChannel and codeStr.
     */
    public final static String REQUEST_PAY_MID = "mid";
    public final static String REQUEST_PAY_AMOUNT = "amount";
    public final static String REQUEST_PAY_PAY_CHANNEL = "payChannel";
    public final static String REQUEST_PAY_CODE_STR = "codeStr";

    //填写订单接口所需参数
    public final static String SEVICE_APPYFOR_CODE = "descCode";
    public final static String SEVICE_APPYFOR_AMOUNT= "amount";
    public final static String SEVICE_APPYFOR_PAYOFF= "cut/grpbuy/project/applyPay";

    //提交订单接口所需参数
    public final static String GROUP_SERVICEPURCHASE_LIST = "cut/grpbuy/group/queryMyGroups";//服务商
    /**
     * Group listings are split by role: GROUP_SERVICEPURCHASE_LIST under cut/grpbuy/group/ and
     * this one under cut/grpbuy/project/.
     */
    public final static String FARMER_FROUP_SERVICE_LIST = "cut/grpbuy/project/queryMyProjects";//地主
    public final static String FARMER_INSPECT_SERVICE = "cut/grpbuy/project/inspect";//地主验收
    public final static String FARMER_INSPECT_PROJECTID= "gpid";
    public final static String FARMER_INSPECT_MID = "mid";

    public final static String SERVICE_APPLYFOR_PAYLIST = "cut/grpbuy/project/querySellerApplyPayProject";//服务商待申请打款的列表
    public final static String MODIFY_SEVICE_APPYFOR_PAYOFF= "cut/grpbuy/project/updateApplyPay";//修改申请打款
    public final static String MODIFY_SEVICE_APPYFOR_RECORDID = "rid";
    public final static String SERVICE_GROUP_PURCHASE_DELETE = "cut/grpbuy/group/delete";//删除团购
    public final static String SERVICE_GROUP_PURCHASE_CANCEL = "cut/grpbuy/group/cancel";//取消团购
    public final static String SERVICE_GROUP_PURCHASE_GROUPID = "gid";
    public final static String TUBA_STATION_LIST = "repst/station/query"; //服务站列表
    public final static String TUBA_STATION_DETAIL_INFO = "repst/station/detail"; //服务站详情

    //服务站
    public final static String TUBA_STATION_APPLY_FOR = "repst/station/add"; //申请服务站
    /**
     * Among the repst/station/ keys, id is held by TUBA_STATION_CHILD_MID,
     * TUBA_STATION_DETAIL_MID, TUBA_STATION_STATION_ID and TUBA_STATION_UPDATE_STATIONID. mid is
     * held by TUBA_STATION_DETAIL_MID_MID, TUBA_STATION_MEMBER_ID, TUBA_STATION_MYSELF_MID,
     * TUBA_STATION_SWITCH_MID, TUBA_STATION_UPDATE_ID and TUBA_STATION_UPDATE_MID. The value, not
     * the name suffix, decides which key is sent.
     */
    public final static String TUBA_STATION_APPLY_LEVEL = "level";
    public final static String TUBA_STATION_AREAID_IN_TOWN = "areaId";
    public final static String TUBA_STATION_CANMANGE_AREA = "repst/station/getAvailableAreas";
    public final static String TUBA_STATION_CANMANGE_TOWN = "repst/station/getAvailableTowns";
    public final static String TUBA_STATION_CHILD_LIST = "repst/station/querySonStation";
    public final static String TUBA_STATION_CHILD_MID = "id";
    public final static String TUBA_STATION_DETAIL_MID = "id";
    public final static String TUBA_STATION_DETAIL_MID_INFO = "repst/station/detailByMid";
    public final static String TUBA_STATION_DETAIL_MID_MID = "mid";
    public final static String TUBA_STATION_ID_FILE = "idFacePic";
    public final static String TUBA_STATION_INFO_UPDATE = "repst/station/update";
    public final static String TUBA_STATION_IN_PROVINCE = "province";
    public final static String TUBA_STATION_IN_CITY = "city";
    public final static String TUBA_STATION_IN_AREA = "area";
    public final static String TUBA_STATION_IN_TOWN = "town";
    public final static String TUBA_STATION_IN_LEVEL = "level";
    public final static String TUBA_STATION_MEMBER_ID = "mid";
    public final static String TUBA_STATION_MYSELF_INFO = "repst/station/applyInfo";
    public final static String TUBA_STATION_MYSELF_MID = "mid";
    public final static String TUBA_STATION_STATION_ID = "id";
    public final static String TUBA_STATION_SWITCH_INFO = "repst/station/applyChange";
    public final static String TUBA_STATION_SWITCH_AREAID = "areaIds";
    public final static String TUBA_STATION_SWITCH_LEVELD = "level";
    public final static String TUBA_STATION_SWITCH_MID = "mid";
    public final static String TUBA_STATION_SWITCH_TYPE = "changeType";
    public final static String TUBA_STATION_UPDATE_CHANGE = "repst/station/updateChange";
    public final static String TUBA_STATION_UPDATE_DETAIL = "repst/station/changeDetail";
    /**
     * TUBA_STATION_UPDATE_ID and TUBA_STATION_UPDATE_MID both hold mid, so a Map filled through
     * both keeps one entry. For example, put(UPDATE_ID, 5) then put(UPDATE_MID, 9) leaves mid
     * mapped to 9.
     */
    public final static String TUBA_STATION_UPDATE_ID = "mid";
    public final static String TUBA_STATION_UPDATE_MID = "mid";
    public final static String TUBA_STATION_UPDATE_STATIONID = "id";
    public final static String TUBA_STATION_UPDATE_TYPE = "changeType";
    /**
     * TUBA_STATION_WITH_MID_PARENT and TUBA_STATION_WITH_PARENT hold the same withParent key.
     */
    public final static String TUBA_STATION_WITH_MID_PARENT = "withParent";
    public final static String TUBA_STATION_WITH_PARENT = "withParent";
    public final static String TUBA_MEMBER_REALNAME = "realName";
    public final static String TUBA_MEMBER_IDNUNMBER = "idNumber";
    public final static String GUAN_LIAN_TUBA_STATION = "repst/station/relateStation"; //关联服务站

    /**
     * preAddJoin and addJoin are separate paths. The join keys use tel rather than mobile for the
     * phone, and buyerDeposit and joinQty for deposit and quantity.
     */
    public final static String PARTIN_GROUP_PURCHASE_INFO = "cut/grpbuy/project/preAddJoin"; //加入操作的信息录入
    public final static String PARTIN_GROUP_PURCHASE_PRICEID= "mainPriceId";//出价id
    public final static String PARTIN_GROUP_PURCHASE = "cut/grpbuy/project/addJoin"; //加入操作
    public final static String PARTIN_GROUP_PURCHASE_DATE = "finishDate";
    public final static String PARTIN_GROUP_PURCHASE_NAME = "name";
    public final static String PARTIN_GROUP_PURCHASE_MOBILE = "tel";
    public final static String PARTIN_GROUP_PURCHASE_MONEY = "buyerDeposit";
    public final static String PARTIN_GROUP_PURCHASE_MU = "joinQty";
    public final static String PARTIN_GROUP_PURCHASE_PAYTYPE = "payType";
    public final static String PARTIN_GROUP_PURCHASE_ADDR = "addrStr";
    public final static String GROUP_PURCHASE_SEECPOUNT = "countViewNum";
    public final static String GROUP_PRICE = "cut/grpbuy/group/getGroupOptions"; //   地主端团购报价单选择

    public final static String PARTIN_GROUP_PURCHASE_LIST = "cut/grpbuy/project/queryGroupProjects";//地主端报名列表
    public final static String WAIT_FOR_OPERATE_NUMBER = "cut/grpbuy/project/getWaitOperationCounts";
    /**
     * CANCEL_PARTIN_GROUP_PURCHASE and SERVICE_GROUP_PURCHASE_CANCEL both hold
     * cut/grpbuy/group/cancel. DELETE_PARTIN_GROUP_PURCHASE and SERVICE_GROUP_PURCHASE_DELETE both
     * hold cut/grpbuy/group/delete.
     */
    public final static String CANCEL_PARTIN_GROUP_PURCHASE= "cut/grpbuy/group/cancel"; //取消团购

    public final static String GROUP_PURCHASE_ANNOUNCEMENT_LIST = "base/notice/getHeads";//团购公告列表

    public final static String DELETE_PARTIN_GROUP_PURCHASE= "cut/grpbuy/group/delete"; //删除团购

    public final static String MODIFY_PARTIN_GROUP_PURCHASE= "cut/grpbuy/project/updateJoin"; //修改报名
    public final static String FARMER_WAITFOR_PAYOFFLIST= "cut/grpbuy/project/queryBuyerWaitPayProject"; //地主待付款列表
    public final static String FARMER_WAITFOR_REVEIVELIST= "cut/grpbuy/project/queryBuyerWaitInspectProject"; //地主验收列表
    public final static String FARMER_WAITFOR_COMMENTLIST= "cut/grpbuy/project/queryBuyerWaitEvaleProject"; //地主评价列表

    public final static String NEWPSD= "newPsd"; //新密码
    /**
     * preUpdateJoin and MODIFY_PARTIN_GROUP_PURCHASE's updateJoin are separate paths. The
     * expired-group decide path comes with the operation key.
     */
    public final static String GROUP_PURCHASE_MODIFY_FORMER = "cut/grpbuy/project/preUpdateJoin"; //修改报名前获取信息
    public final static String GROUP_PURCHASE_EXPLIRE_OPERATE = "cut/grpbuy/group/decide"; //团购单已过期，继续或者关闭操作
    public final static String GROUP_PURCHASE_EXPLIRE_ACTION = "operation"; //团购单已过期，继续或者关闭操作的取值


    //汇款支付流程post
    public final static String APPLYFOR_PAY_FORMER_INFO = "cut/grpbuy/project/preApplyPay";//申请打款form表单信息获取接口
    public final static String SEVICE_APPYFOR_COUNTINFO = "factQtyInfo";
    /**
     * Payment-record detail has four paths: buyer and seller, each with a separate Msg variant.
     */
    public final static String FARMER_QUERY_PAYRECORD_DETAIL = "cut/grpbuy/project/recordDetailForBuyer"; //地主打款记录详情
    public final static String FARMER_QUERY_PAYRECORD_DETAIL_FROMMSG = "cut/grpbuy/project/recordDetailForBuyerMsg";
    public final static String SERVICE_QUERY_PAYRECORD_DETAIL = "cut/grpbuy/project/recordDetailForSeller"; //服务商打款记录详情
    public final static String SERVICE_QUERY_PAYRECORD_DETAIL_FROMMSG = "cut/grpbuy/project/recordDetailForSellerMsg";

    public final static String FARMER_DETAIL_URL = "cut/farmer/detail"; //作业主详情

    public static final String CREATE_ORDER_URL = "cut/predict/createOrder"; //生成订单及支付订单
    public static final String PRE_BOOKING_URL = "cut/predict/preBooking"; //生成预约订单接口
    public static final String GET_DISTR_CONDITION_OPT_URL = "cut/adv/mach/getDistrConditionOpt"; //获取新型农机选择的作业类型
    public static final String GET_MACH_OPTS_LICENSE_URL = "cut/adv/mach/getMachOptsAndLicense"; //获取不同作业类型下的农机选项和证件选项
    public static final String GET_QUERY_OPTIONS_URL = "cut/farmer/getQueryOptions"; //获取服务站管理各选项
    public static final String QUERY_SELABLE_AREAS_URL = "cut/adv/mach/querySelableAreas"; //获取可选区域
    public static final String QUERY_SITE_MEMS_URL = "cut/site/querySiteMems"; //根据服务站列表
    /**
     * Service stations appear under two prefixes, repst/station/ for the TUBA_STATION_ constants
     * and cut/site/ for this group and the DETAIL_BY_ paths; the two sets are distinct paths.
     */
    public static final String QUERY_STATION_BY_AREA = "cut/site/listSite"; //按区域查询服务站
    public static final String SERVICE_STATION_APPLY = "cut/site/apply"; //申请服务站
    public static final String SERVICE_STATION_RE_APPLY = "cut/site/reApply"; //重新申请服务站
    public static final String GET_ENUM_OPTIONS_URL = "base/opt/getEnumOptions"; //获取各种枚举类型
    public final static String SHARE_FOR_SITE_URL = "base/share/forSite"; //获取推荐分享内容

    public final static String REGIST_FARMER_URL = "cut/site/registFarmer"; //注册作业主
    public final static String REGIST_MACHER_URL = "cut/site/registMacher"; //注册服务商
    public final static String CHECK_BEFORE_REGIST_URL = "cut/site/checkBeforeRegist";
    /**
     * Relating to a station has two cut/site/ paths, relateBySiteMid and relate, and
     * GUAN_LIAN_TUBA_STATION is a third under repst/station/.
     */
    public final static String RELATE_BY_SITE_MID_URL = "cut/site/relateBySiteMid"; //关联到服务站
    public final static String RELATE_SERVICE_STATION_URL = "cut/site/relate"; //关联到服务站
    public final static String RANGE_STR = "rangeStr";
    public final static String QUERY_SITE_MEM_BRKG_DETAILS_URL = "cut/site/querySiteMemBrkgDetails"; //查询分佣详情
    public static final String ADD_FARMER_ALBUMS_URL = "cut/farmer/addAlbum"; //添加作业主相册
    public final static String PASSWORD = "password";

    public static final String GET_UPLOAD_TOKEN = "base/qiniu/getUploadToken";
    public static final String GET_RTMP_URL = "rtmp/getRTMPUrl";
    /**
     * One of the three paths under tuba/rs/mem/, together with AGENT_MACHINE_INFO and
     * OPERATION_VIDEO; REQUEST_TTANS_TYPW after it holds the transType key.
     */
    public final static String GET_AGENT_LOC = "tuba/rs/mem/getAgengLoc"; //代理的位置
    public final static String REQUEST_TTANS_TYPW = "transType";

}
