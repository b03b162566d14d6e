/*
 * Shows the agreement-type choices as a page instead of a dialog, with the close icon hidden.
 * Tapping voice or guarantee starts the matching application activity with no Bundle, and tapping
 * fast only shows a toast.
 */
package com.norvovel.android.tuba40.allFragment.signing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jiarui.base.bases.BaseFragment;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.signing.ApplyGuaranteeActivity;
import com.norvovel.android.tuba40.allActivity.signing.ApplyVoiceAgreedActivity;
import com.norvovel.android.tuba40.allFragment.signing.bean.SigningBean;
import com.norvovel.android.tuba40.allFragment.signing.presenter.SigningPresenter;
import com.norvovel.android.tuba40.allFragment.signing.view.SigningView;
import com.norvovel.android.tuba40.widget.OnRefreshCallback;

import org.greenrobot.eventbus.EventBus;

public class SigningFragmentHomePage extends BaseFragment implements SigningView, OnRefreshCallback {
    @BindView(R.id.dialog_farmer_details_crops_cancel)
    ImageView cancelImageView;
    /**
     * Points at the instance whose constructor ran last.
     */
    public static SigningFragmentHomePage signingFragment;
    public static boolean isShowWorkSigin;


    public SigningFragmentHomePage() {
        signingFragment = this;
    }

    /**
     * The type argument is not stored; each call returns a new fragment with no arguments.
     */
    public static SigningFragmentHomePage newInstance(String type) {
        SigningFragmentHomePage fragment = new SigningFragmentHomePage();

        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SigningPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_apply_agreed_home_page;
    }

    @Override
    protected void initView() {
        // Hides the close icon, which has no click handler in this fragment.
        cancelImageView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void getSigningSuc(SigningBean signingBean) {

    }


    /**
     * Unlike SigningFragment.gotoSigning, no bizerType or contact is sent, because the Bundle is
     * null.
     */
    @OnClick({R.id.voice_convention_tv,R.id.guarantee_convention_tv,R.id.fast_convention_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.voice_convention_tv:
                startActivity(ApplyVoiceAgreedActivity.class, null);
                break;
            case R.id.fast_convention_tv:
                showShortToast("功能完善中");
                break;
            case R.id.guarantee_convention_tv:
                startActivity(ApplyGuaranteeActivity.class, null);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        
    }
}
