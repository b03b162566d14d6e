package com.norvovel.android.tuba40.allFragment.signing.bean;

import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;

import java.util.List;

/**
 * A list of my agreements from the server: how many, and the agreements.
 */
public class SigningBean {
    private int total;
    private List<AgreementVoiceDetailsBean> list;

    public int getTotal() {
        return total;
    }

    public List<AgreementVoiceDetailsBean> getList() {
        return list;
    }
}
