package com.norvovel.android.tuba40.allActivity.signing.bean;

import com.google.gson.Gson;

/**
 * The contract fields of the written agreement form (its texts and its work-type boxes), kept on
 * the server as the JSON of the agreement's remark.
 */
public class ApplyYtnfGuaranteeBean {

    public String et_Party_A, et_mechanical_name, et_crops, et_city, et_province, et_address_details, et_county_district, et_area, et_year, et_month, et_day, et_money, et_all_money, et_bank_name, et_bank_account, et_bank_num, et_addres, et_contacts, et_phone, et_fax, et_postal_code;

    public boolean cb_lidi, cb_shengsong, cb_miecha, cb_qudong, cb_pingzheng, cb_zhenya, cb_dayao, cb_diguan, cb_moxia, cb_fumo, cb_bozong, cb_moxiajizhong, cb_zhonggen, cb_gaodi, cb_wurenji, cb_quxiong, cb_shouge, cb_zhizhongyumi_1, cb_zhizhongyumi_2, cb_zhizhongyumi_3, cb_zhizhongyumi_4, cb_zhizhongyumi_5, cb_quanzhu, cb_jiegandabao, cb_dimojianshi;

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static ApplyYtnfGuaranteeBean toObject(String json) {
        return new Gson().fromJson(json, ApplyYtnfGuaranteeBean.class);
    }
}
