/*
 * Forms the base of every page. onCreateView inflates the layout without attaching it, binds it
 * with ButterKnife, takes the host activity as mContext, then runs initPresenter before initView.
 * onDestroyView ends the presenter's subscriptions and unbinds the views, so the presenter is
 * rebuilt with each new view.
 */
package com.jiarui.base.bases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jiarui.base.fcpermission.FcPermissions;
import com.jiarui.base.utils.ToastUitl;
import com.kongzue.dialogx.dialogs.WaitDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page: inflates the layout, binds the views, makes the presenter, then initView.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    public P mPresenter;
    public Context mContext;
    private Unbinder mUnbinder;

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // Holds the host activity, not the application; it is null if the fragment is not
        // attached.
        mContext = getActivity();
        initPresenter();
        initView();
        return rootView;
    }

    public void startProgressDialog(String msg) {
        WaitDialog.show(getActivity(), msg);
    }

    public void stopProgressDialog() {
        WaitDialog.dismiss(getActivity());
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(mContext, text);
    }

    public void startActivity(Class<?> cls) {
        startActivity(getActivity(), cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(getActivity(), cls, bundle);
    }

    public void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, null);
    }

    public void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        // Starts through the fragment itself, so the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    /**
     * Starts through the given activity, so the result goes to that activity's onActivityResult,
     * not to the fragment's.
     */
    public void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /** Hands the answer to FcPermissions, as BaseActivity does, unless the page overrides this. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every answer, including when an overriding page calls super.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Unbinding here, not in onDestroy, drops the view references while the fragment may
        // outlive its view, for example on the back stack.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
