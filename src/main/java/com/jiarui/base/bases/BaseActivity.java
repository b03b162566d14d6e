/*
 * Forms the base of every screen. onCreate sets the layout, binds it with ButterKnife, finds the
 * optional title bar, shows the manifest label, then runs initPresenter before initView, so
 * initView can already use mPresenter. Every touch passes through a lazily built gesture detector
 * that only watches for a right swipe from the left edge and never consumes the touch. onDestroy
 * releases the presenter's subscriptions, unbinds the views and dismisses any WaitDialog this
 * screen showed.
 */
package com.jiarui.base.bases;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiarui.base.fcpermission.FcPermissions;
import com.jiarui.base.utils.ToastUitl;
import com.kongzue.dialogx.dialogs.WaitDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, makes the presenter, then initView.
 * The title bar (iv_left, tv_title, tv_right) is looked up when the layout has one; iv_left goes
 * back. A swipe to the right from the left edge goes back too, unless disableSwipeBack was called.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Set by the subclass in initPresenter; it stays null for screens without one, which onDestroy
     * allows for.
     */
    public P mPresenter;
    public Context mContext;
    public TextView tv_title;
    public TextView tv_right;
    public View iv_left;

    /**
     * Kept from onCreate so onDestroy can release the bindings; it is null only if onCreate never
     * got that far.
     */
    private Unbinder mUnbinder;
    private boolean mSwipeBackEnabled = true;
    /**
     * Built on the first touch while swipe-back is on, then reused for every later event.
     */
    private GestureDetector mSwipeDetector;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        findTitleBar();
        showLabel();
        initPresenter();
        initView();
    }

    private void findTitleBar() {
        // Ids come from the app's R class; in a layout without a title bar all three fields stay
        // null, and every later use checks for that.
        tv_title = findViewById(com.norvovel.android.tuba40.R.id.tv_title);
        tv_right = findViewById(com.norvovel.android.tuba40.R.id.tv_right);
        iv_left = findViewById(com.norvovel.android.tuba40.R.id.iv_left);
        // A listener already bound, for example by a ButterKnife @OnClick during bind, is kept
        // rather than replaced by the default back.
        if (iv_left != null && !iv_left.hasOnClickListeners()) {
            iv_left.setOnClickListener(v -> {
                if (!interceptLeftBackClick()) {
                    finish();
                }
            });
        }
    }

    /** A screen with its own label in the manifest shows it as its title, until setTitle gives another. */
    private void showLabel() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), 0);
            // Without its own labelRes or nonLocalizedLabel, loadLabel would fall back to the
            // application's label, so such screens keep the title from their layout.
            if (tv_title != null && (info.labelRes != 0 || info.nonLocalizedLabel != null)) {
                tv_title.setText(info.loadLabel(getPackageManager()));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not in the manifest: no label
        }
    }

    /** Sets up the title bar; the title itself is set by the caller. */
    public void setTitle() {
        findTitleBar();
    }

    /**
     * When called before the title bar was found, it looks it up first; if the layout has no
     * tv_title, only the window title changes.
     */
    public void setTitle(String title) {
        super.setTitle(title);
        if (tv_title == null) {
            findTitleBar();
        }
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /** True when the screen handles the title bar's back itself. */
    protected boolean interceptLeftBackClick() {
        return false;
    }

    public void disableSwipeBack() {
        mSwipeBackEnabled = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSwipeBackEnabled) {
            if (mSwipeDetector == null) {
                mSwipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        // The edge and the distance are in pixels scaled by density. At density 3
                        // the edge is 72 px, so a fling must start left of x 72, travel more than
                        // 288 px to the right and move faster sideways than vertically.
                        float edge = getResources().getDisplayMetrics().density * 24;
                        if (e1 != null && e1.getX() < edge && e2.getX() - e1.getX() > edge * 4
                                && Math.abs(velocityX) > Math.abs(velocityY)) {
                            fininshActivityAnim();
                            return true;
                        }
                        return false;
                    }
                });
            }
            // Its return value is ignored and super still dispatches the event, so the views below
            // get every touch, the swipe included.
            mSwipeDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void fininshActivityAnim() {
        finish();
        // Replaces the default exit animation with a fade in and a slide out to the right.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    public void startProgressDialog(String msg) {
        WaitDialog.show(this, msg);
    }

    public void stopProgressDialog() {
        WaitDialog.dismiss(this);
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(this, text);
    }

    public void showLongToast(String text) {
        ToastUitl.showLong(this, text);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Hands the answer to FcPermissions, unless the screen overrides this to do it itself. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // getMethod finds the most derived public declaration. If a subclass overrides this
            // method, the declaring class is that subclass, and FcPermissions is not called from
            // here even when the override calls super.
            if (getClass().getMethod("onRequestPermissionsResult", int.class, String[].class, int[].class)
                    .getDeclaringClass() == BaseActivity.class) {
                FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Dismisses a wait dialog still showing for this activity, so it does not outlive the
        // screen.
        stopProgressDialog();
    }
}
