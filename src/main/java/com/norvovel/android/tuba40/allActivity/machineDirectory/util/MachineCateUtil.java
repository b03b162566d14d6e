/*
 * Maps a machine category code string to the image resource or Chinese label the app shows for it.
 * It has four independent static lookups: a small icon, a tag image, a machine name and a
 * farm-work name. Each lookup is a case-sensitive string switch with its own fallback for null or
 * unknown codes, and none holds state. A new category code has to be added to every switch that
 * should know it; any switch without it falls back on its own.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.util;

import android.util.Log;

import com.norvovel.android.tuba40.R;

/**
 * Holds no fields, and its methods don't depend on one another, so they can be called in any
 * order. The only side effect is the debug log in getSmallImg.
 */
public class MachineCateUtil {

    //获取农机小图
    public static int getSmallImg(String machineCate) {
        // A switch on a null String would throw a NullPointerException, so null skips the switch
        // and reaches the logged fallback at the end.
        if (machineCate != null) {
            // Matching is exact and case-sensitive, because a string switch compares with equals.
            // "SHOUGE" returns nj_sg_default, while "shouge" or " SHOUGE" matches nothing and
            // falls through to new_njsml_all.
            switch (machineCate) {
                case "SHOUGE":
                    return R.mipmap.nj_sg_default;
                case "GENGDI":
                    return R.mipmap.new_njsml_gdj;
                case "GZJX":
                    return R.mipmap.nj_gz_default;
                // PMJ and BZJ return the same resource, nj_bz_default, so the two categories look
                // identical in this icon.
                case "PMJ":
                    return R.mipmap.nj_bz_default;
                // TLJ is matched only in this method. getImg and getMachineTitle have no TLJ case,
                // so the same code gets group_purchase_default and "其他" there, and getWorkTitle
                // also gives "其他".
                case "TLJ":
                    return R.mipmap.nj_tlj_default;
                case "BZJ":
                    return R.mipmap.nj_bz_default;
                case "ZBJ":
                    return R.mipmap.nj_zb_default;
                case "QXJ":
                    return R.mipmap.nj_qx_default;
                case "BPJ":
                    return R.mipmap.nj_bp_default;
                case "ZHIBAO":
                    return R.mipmap.new_njsml_wrzbj;
                case "CHAYANG":
                    return R.mipmap.new_njsml_cyj;
                case "WEIGENG":
                    return R.mipmap.new_njsml_wgj;

                case "GYDKJ":
                    return R.mipmap.new_njsml_gydkj;
                case "GYKGSFJ":
                    return R.mipmap.new_njsml_kgsfj;
                case "GYDYJ":
                    return R.mipmap.new_njsml_dyj;
                case "GYGCJ":
                    return R.mipmap.new_njsml_gcj;
                case "JGFSHTJ":
                    return R.mipmap.new_njsml_fshtj;
                case "JGDKJ":
                    return R.mipmap.new_njsml_dkj;
                case "TDSHJ":
                    return R.mipmap.new_njsml_tdshj;
                case "TDBZJ":
                    return R.mipmap.new_njsml_tdbzj;
                case "YCSHJ":
                    return R.mipmap.new_njsml_ycshj;
                case "SRFZFJ":
                    return R.mipmap.new_njsml_srxzfj;
                case "GEPU":
                    return R.mipmap.new_njsml_gpj;
                case "GZSGJ":
                    return R.mipmap.new_njsml_gzsgj;
                case "SDSGJ":
                    return R.mipmap.sd_fsht;
                case "PFJ":
                    return R.mipmap.gxjs_ps;
                case "JSJ":
                    return R.mipmap.gxjs_js;
                case "PDJ":
                    return R.mipmap.gxjs_pdj;
                case "PLSDJ":
                    return R.mipmap.gxjs_plsd;
                case "SGPCJ":
                    return R.mipmap.gxjs_sgpc;
                case "ZZSZB":
                    return R.mipmap.gzqc_zzzb;
                case "BSPYJ":
                    return R.mipmap.sd_bspyj;
                case "JXPYJ":
                    return R.mipmap.sd_jxpy;
                case "DDYMBZJ":
                    return R.mipmap.gxjs;
                case "WRJZHIBO":
                    return R.mipmap.sd_wrjzhibo;
                // DKJ gets ic_machine_dkj here but gz_zydk in getImg, so the small icon and the
                // tag image differ for this category.
                case "DKJ":
                    return R.mipmap.ic_machine_dkj;
                case "WJJ":
                    return R.mipmap.zw_fgdz;

            }
        }
        // This switch has no default branch, so both null and any unmatched code land here and are
        // logged at debug level under tag MYTAG. String concatenation turns a null code into the
        // text "null" in the message.
        Log.d("MYTAG", "农机标签" + machineCate);
        // new_njsml_all is the single fallback icon, so callers always get a usable resource id,
        // never zero or an exception.
        return R.mipmap.new_njsml_all;
    }

    //获取农机标签图片
    public static int getImg(String machineCate) {
        // Same null guard as getSmallImg, but this method logs nothing. Unknown and null codes
        // both end at group_purchase_default, one through the default branch and one through the
        // return after the if.
        if (machineCate != null) {
            switch (machineCate) {
                case "SHOUGE":
                    return R.mipmap.nj_sg_default;
                // GENGDI gives nj_tlj_default here but new_njsml_gdj in getSmallImg. The two image
                // lookups are separate tables and need not agree for a code.
                case "GENGDI":
                    return R.mipmap.nj_tlj_default;
                case "GZJX":
                    return R.mipmap.nj_gz_default;
                case "PMJ":
                    return R.mipmap.nj_bz_default;
                case "BZJ":
                    return R.mipmap.nj_bz_default;
                case "ZBJ":
                    return R.mipmap.nj_zb_default;
                case "QXJ":
                    return R.mipmap.nj_qx_default;
                case "BPJ":
                    return R.mipmap.nj_bp_default;
                case "ZHIBAO":
                    // From ZHIBAO onward, this table mostly uses njsml_, tqdc_, sd_ and gxjs_
                    // resources, while getSmallImg uses new_njsml_ variants for several of the
                    // same codes. Changing an image in one method leaves the other unchanged.
                    return R.mipmap.njsml_wrj;
                case "CHAYANG":
                    return R.mipmap.njsml_cyj;
                case "WEIGENG":
                    return R.mipmap.njsml_wgj;

                case "GYDKJ":
                    return R.mipmap.tqdc_gydk;
                case "GYKGSFJ":
                    return R.mipmap.tqdc_kgsf;
                case "GYDYJ":
                    return R.mipmap.tqdc_dy;
                case "GYGCJ":
                    return R.mipmap.tqdc_gc;
                case "JGFSHTJ":
                    return R.mipmap.tqdc_fsj;
                case "JGDKJ":
                    return R.mipmap.tqdc_dkj;
                case "TDSHJ":
                    return R.mipmap.tqdc_tdsg;
                case "TDBZJ":
                    return R.mipmap.tqdc_tdbz;
                case "YCSHJ":
                    return R.mipmap.tqdc_yc;
                case "SRFZFJ":
                    return R.mipmap.tqdc_zfj;
                case "GEPU":
                    return R.mipmap.tqdc_gpj;
                case "GZSGJ":
                    return R.mipmap.tqdc_gzsgj;
                case "SDSGJ":
                    return R.mipmap.sd_fsht;
                case "PFJ":
                    return R.mipmap.gxjs_ps;
                case "JSJ":
                    return R.mipmap.gxjs_js;
                case "PDJ":
                    return R.mipmap.gxjs_pdj;
                case "PLSDJ":
                    return R.mipmap.gxjs_plsd;
                case "SGPCJ":
                    return R.mipmap.gxjs_sgpc;
                case "ZZSZB":
                    return R.mipmap.gzqc_zzzb;
                case "BSPYJ":
                    return R.mipmap.sd_bspyj;
                case "JXPYJ":
                    return R.mipmap.sd_jxpy;
                case "DDYMBZJ":
                    return R.mipmap.gxjs;
                case "WRJZHIBO":
                    return R.mipmap.sd_wrjzhibo;
                case "DKJ":
                    return R.mipmap.gz_zydk;
                case "WJJ":
                    return R.mipmap.zw_fgdz;
                // Any non-null code without a case, such as "TLJ" or a lowercase spelling, returns
                // the generic default image.
                default:
                    return R.mipmap.group_purchase_default;
            }
        }
        // Reached only when machineCate is null, and returns the same default as the switch's
        // default branch.
        return R.mipmap.group_purchase_default;
    }

    //获取农机标签汉字
    public static String getMachineTitle(String machineCate) {
        // Returns a machine-type name for display. Null and unknown codes both give "其他", so
        // callers never get null back.
        if (machineCate != null) {
            // This table covers the same codes as getImg, so a code that has an image there also
            // has a title here, and the other way round.
            switch (machineCate) {
                case "SHOUGE":
                    return "收割机";
                case "GENGDI":
                    return "耕地机";
                case "GZJX":
                    return "耕整机械";
                case "PMJ":
                    return "铺膜机";
                case "BZJ":
                    return "播种机";
                case "ZBJ":
                    return "植保机";
                case "QXJ":
                    return "去雄机";
                case "BPJ":
                    return "扒皮机";
                case "ZHIBAO":
                    return "植保无人机";
                case "CHAYANG":
                    return "插秧机";
                case "WEIGENG":
                    return "微耕机";

                case "GYDKJ":
                    return "果园打坑机";
                case "GYKGSFJ":
                    return "果园开沟施肥机";
                case "GYDYJ":
                    return "果园打药机";
                case "GYGCJ":
                    return "果园割草机";
                case "JGFSHTJ":
                    return "秸秆粉碎还田机";
                case "JGDKJ":
                    return "秸秆打捆机";
                case "TDSHJ":
                    return "土豆收获机";
                case "TDBZJ":
                    return "土豆播种机";
                case "YCSHJ":
                    return "药材收获机";
                case "SRFZFJ":
                    return "水溶肥追肥机";
                case "GEPU":
                    return "割铺机";
                case "GZSGJ":
                    return "甘蔗收割机";
                case "SDSGJ":
                    return "水稻收割机";
                case "PFJ":
                    return "抛肥机";
                case "JSJ":
                    return "捡石机";
                case "PDJ":
                    return "平地机";
                case "PLSDJ":
                    return "破垄松蔸机";
                case "SGPCJ":
                    return "宿根平茬机";
                case "ZZSZB":
                    return "自走式植保";
                case "BSPYJ":
                    return "背式抛秧机";
                case "JXPYJ":
                    return "机械抛秧机";
                case "DDYMBZJ":
                    return "大豆玉米播种机";
                case "WRJZHIBO":
                    return "无人机直播";
                case "DKJ":
                    return "打捆机";
                case "WJJ":
                    return "挖掘机";
                // Unmatched non-null codes, such as "TLJ" or an empty string, take this branch.
                default:
                    return "其他";
            }
        }
        // Null input skips the switch and returns the same fallback text as the default branch.
        return "其他";
    }

    //获取农事标签汉字
    public static String getWorkTitle(String machineCate) {
        // Returns a work-activity label rather than a machine name, keyed by the same codes as
        // getMachineTitle. For example, "SHOUGE" gives "收割" here and "收割机" there.
        if (machineCate != null) {
            switch (machineCate) {
                case "SHOUGE":
                    return "收割";
                // GENGDI is labelled "拖拉" here, while getMachineTitle calls it "耕地机", so the two
                // labels for one code need not share wording.
                case "GENGDI":
                    return "拖拉";
                case "GZJX":
                    // GZJX returns the same text as getMachineTitle, "耕整机械", rather than a
                    // shortened work form.
                    return "耕整机械";
                case "PMJ":
                    return "铺膜";
                case "BZJ":
                    return "播种";
                case "ZBJ":
                    return "植保";
                case "QXJ":
                    return "去雄";
                case "BPJ":
                    return "扒皮";
                case "ZHIBAO":
                    return "无人机植保";
                case "CHAYANG":
                    return "插秧";
                case "WEIGENG":
                    return "微耕";

                case "GYDKJ":
                    return "果园打坑";
                case "GYKGSFJ":
                    return "果园开沟施肥";
                case "GYDYJ":
                    return "果园打药";
                case "GYGCJ":
                    return "果园割草";
                case "JGFSHTJ":
                    return "秸秆粉碎还田";
                case "JGDKJ":
                    return "秸秆打捆";
                case "TDSHJ":
                    return "土豆收获";
                case "TDBZJ":
                    return "土豆播种";
                case "YCSHJ":
                    return "药材收获";
                case "SRFZFJ":
                    return "水溶肥追肥";
                case "GEPU":
                    return "割铺";
                case "GZSGJ":
                    return "甘蔗收割";
                case "SDSGJ":
                    return "水稻收割";
                case "PFJ":
                    return "抛肥";
                case "JSJ":
                    return "捡石";
                case "PDJ":
                    return "平地";
                case "PLSDJ":
                    return "破垄松蔸";
                case "SGPCJ":
                    return "宿根平茬";
                // From ZZSZB to the end of the table, each label is the same text that
                // getMachineTitle returns for the code. For example, "DKJ" gives "打捆机" in both
                // methods.
                case "ZZSZB":
                    return "自走式植保";
                case "BSPYJ":
                    return "背式抛秧机";
                case "JXPYJ":
                    return "机械抛秧机";
                case "DDYMBZJ":
                    return "大豆玉米播种机";
                case "WRJZHIBO":
                    return "无人机直播";
                case "DKJ":
                    return "打捆机";
                case "WJJ":
                    return "挖掘机";
                // Unknown non-null codes fall back to "其他", the same text getMachineTitle uses.
                default:
                    return "其他";
            }
        }
        // Null input gives "其他" without entering the switch.
        return "其他";
    }

}
