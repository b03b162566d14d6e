/*
 * Stores one agreement's fields exactly as Gson fills them from the server's JSON. Nested types
 * hold the two members, file links, extra supply lines and the deposit. Apart from the two status
 * setters, the fields have only getters, so they change only through deserialisation or setStatus.
 * The object passes between screens by Parcelable: it is written as one JSON string and rebuilt
 * from it.
 */
package com.norvovel.android.tuba40.allActivity.signing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * One agreement as the server gives it (cut/agrmt/detail and the lists), of any type: AUDIO (voice),
 * QUICK (fast) or GUARANTEE. bmember is the side that needs the machine, smember the side that
 * supplies it; the status runs CREATED, WAIT_PAY, PAY_FAIL, WAIT_SIGN, ONE_SIGNED, EFFECTED,
 * FINISHED, with REJECTED and CANCELED beside. It travels between screens as its JSON.
 */
public class AgreementVoiceDetailsBean implements Parcelable {

    /**
     * Gson leaves a field missing from the JSON at its default, which is 0 for id and null for the
     * strings and objects below.
     */
    private int id;
    private String code;
    private String type;
    private String status;
    private String cmid;
    private String tmid;
    /**
     * bmember and smember are the two sides of the agreement, each with its own id and name.
     */
    private MemberBean bmember;
    private MemberBean smember;
    /**
     * audio, bsignPic and ssignPic each hold only a URL: the voice recording and the two parties'
     * signature images.
     */
    private FileBean audio;
    private FileBean bsignPic;
    private FileBean ssignPic;
    private String acre;
    private String crop;
    private String category;
    private String price;
    private String priceDesc;
    private String pubFee;
    private String remark;
    private String signType;
    /**
     * The signed, evaluated and appealed flags are kept as strings, so callers compare them as
     * text rather than as booleans.
     */
    private String bsigned;
    private String ssigned;
    private String bsignTime;
    private String ssignTime;
    private String bevaled;
    private String appealed;
    /**
     * Extra supply lines, each a count and an item. The list is null when the JSON has none.
     */
    private List<SupplysBean> supplys;
    /**
     * The deposit's amount, return condition, condition date and status. The object is null for
     * agreements that come without a deposit.
     */
    private DepositBean deposit;

    public static class MemberBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class FileBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SupplysBean {
        private int number;
        private String item;

        public int getNumber() {
            return number;
        }

        public String getItem() {
            return item;
        }
    }

    public static class DepositBean {
        private String dpst;
        private String backCond;
        private String condDate;
        private String status;

        public String getDpst() {
            return dpst;
        }

        public String getBackCond() {
            return backCond;
        }

        public String getCondDate() {
            return condDate;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Lets a screen change the deposit's status on its own copy without a new fetch from the
         * server.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Lets a screen change the agreement's status on its own copy. The change travels onward only
     * when this object is parcelled again.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getCmid() {
        return cmid;
    }

    public String getTmid() {
        return tmid;
    }

    public MemberBean getBmember() {
        return bmember;
    }

    public MemberBean getSmember() {
        return smember;
    }

    public FileBean getAudio() {
        return audio;
    }

    public FileBean getBsignPic() {
        return bsignPic;
    }

    public FileBean getSsignPic() {
        return ssignPic;
    }

    public String getAcre() {
        return acre;
    }

    public String getCrop() {
        return crop;
    }

    public String getCategory() {
        return category;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getPubFee() {
        return pubFee;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignType() {
        return signType;
    }

    public String getBsigned() {
        return bsigned;
    }

    public String getSsigned() {
        return ssigned;
    }

    public String getBsignTime() {
        return bsignTime;
    }

    public String getSsignTime() {
        return ssignTime;
    }

    public String getBevaled() {
        return bevaled;
    }

    public String getAppealed() {
        return appealed;
    }

    public List<SupplysBean> getSupplys() {
        return supplys;
    }

    public DepositBean getDeposit() {
        return deposit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object, nested beans included, goes into the parcel as one JSON string, so
        // every field travels without any per-field parcel code.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AgreementVoiceDetailsBean> CREATOR = new Creator<AgreementVoiceDetailsBean>() {
        @Override
        public AgreementVoiceDetailsBean createFromParcel(Parcel in) {
            // Reads back that single string and lets Gson rebuild the object. The read must match
            // the single writeString above.
            return new Gson().fromJson(in.readString(), AgreementVoiceDetailsBean.class);
        }

        @Override
        public AgreementVoiceDetailsBean[] newArray(int size) {
            // Makes an empty array of the requested size for the Parcelable machinery to fill.
            return new AgreementVoiceDetailsBean[size];
        }
    };
}
