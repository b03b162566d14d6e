package com.norvovel.android.tuba40.allActivity.signing.view;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;

/**
 * The voice agreement form: created, updated, sent to the other party.
 */
public interface ApplyVoiceView extends BaseView {
    void getApplyVoiceSuc(ApplyFastBean bean);

    void updataVoiceSuc(String msg);

    void applyRelateSuc(String msg);
}
