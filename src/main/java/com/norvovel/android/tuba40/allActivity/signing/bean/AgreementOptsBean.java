package com.norvovel.android.tuba40.allActivity.signing.bean;

/**
 * The agreements' options from the server: the platform fee of one agreement, in yuan.
 */
public class AgreementOptsBean {
    private String pubFee;

    public String getPubFee() {
        return pubFee;
    }
}
