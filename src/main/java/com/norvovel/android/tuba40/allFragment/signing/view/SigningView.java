package com.norvovel.android.tuba40.allFragment.signing.view;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.signing.bean.SigningBean;

/**
 * The signing page and its lists of my agreements.
 */
public interface SigningView extends BaseView {
    void getSigningSuc(SigningBean bean);
}
