/*
 * Wires MyAboutActivity's view fields and click handler to views found under a root view, and
 * undoes that on unbind. The constructor looks up each required view by id and casts it into the
 * matching field. It gives four views debounced click listeners that forward to the activity's
 * onClick, and keeps those four views here so unbind can remove their listeners later. unbind
 * clears the activity's view fields and listeners, and throws if it is called a second time.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.just.library.AgentWebView;
import com.norvovel.android.tuba40.R;

/**
 * Describe:我的=》公司介绍
 *
 */

public class MyAboutActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the bindings; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private MyAboutActivity target;

    /**
     * Views that hold click listeners, kept so unbind can detach them. The phone rows have no
     * field in the activity, so this is the only reference to them.
     */
    private View viewMobile;
    private View viewMobile2;

    private View viewWeixin;

    private View viewWeixin2;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    public MyAboutActivity_ViewBinding(MyAboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAboutActivity_ViewBinding(final MyAboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the stated
        // type, naming the field in the message.
        target.act_about_tv_version = Utils.findRequiredViewAsType(source, R.id.act_about_tv_version, "field 'act_about_tv_version'", TextView.class);
        target.act_my_about_lv_mobile = Utils.findRequiredViewAsType(source, R.id.act_my_about_lv_mobile, "field 'act_my_about_lv_mobile'", TextView.class);
        target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
        // The description names both the field and onClick because this view serves as both.
        View view = Utils.findRequiredView(source, R.id.act_my_about_lv_weixin, "field 'act_my_about_lv_weixin' and method 'onClick'");
        target.act_my_about_lv_weixin = Utils.castView(view, R.id.act_my_about_lv_weixin, "field 'act_my_about_lv_weixin'", TextView.class);
        viewWeixin = view;

        // DebouncingOnClickListener suppresses rapid repeat taps, then passes the view to the
        // activity's single onClick, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.act_my_about_lv_weixin_2, "field 'act_my_about_lv_weixin_2' and method 'onClick'");
        target.act_my_about_lv_weixin_2 = Utils.castView(view, R.id.act_my_about_lv_weixin_2, "field 'act_my_about_lv_weixin_2'", TextView.class);
        viewWeixin2 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
        target.webview_showpage = Utils.findRequiredViewAsType(source, R.id.agent_web_view, "field 'webview_showpage'", AgentWebView.class);
        target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
        target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);

        // This phone row has no activity field; the view is looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.act_my_about_ll_mobile, "method 'onClick'");
        viewMobile = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.act_my_about_ll_mobile_2, "method 'onClick'");

        viewMobile2 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyAboutActivity target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.act_about_tv_version = null;
        target.act_my_about_lv_mobile = null;
        target.photo_view = null;
        target.act_my_about_lv_weixin = null;
        target.act_my_about_lv_weixin_2 = null;
        target.tv_intro = null;
        target.ivLogo = null;
        target.iv_1 = null;
        target.webview_showpage = null;
        target.iv_2 = null;
        target.iv_3 = null;

        // Detaching the listeners removes each view's reference back to the activity through its
        // anonymous listener.
        viewWeixin.setOnClickListener(null);
        viewWeixin = null;
        viewWeixin2.setOnClickListener(null);
        viewWeixin2 = null;
        viewMobile.setOnClickListener(null);
        viewMobile = null;
        viewMobile2.setOnClickListener(null);
        viewMobile2 = null;
    }
}
