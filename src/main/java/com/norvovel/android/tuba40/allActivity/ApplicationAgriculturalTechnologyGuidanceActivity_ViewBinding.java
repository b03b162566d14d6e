/*
 * Looks up, by resource id, each view the agricultural technology guidance screen needs and stores
 * it in the activity's package-visible fields, then nulls those fields again in unbind. The
 * one-argument constructor passes the window's decor view as the root to the two-argument
 * constructor, which does every lookup at once. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, so a layout that lacks one of these ids, or holds a view of
 * another class under it, stops binding with an exception naming the field given in the string
 * argument. Call unbind at most once per binding.
 */
package com.norvovel.android.tuba40.allActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiarui.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

public class ApplicationAgriculturalTechnologyGuidanceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; kept only until unbind, which sets it to null to mark this
     * binding as spent.
     */
    private ApplicationAgriculturalTechnologyGuidanceActivity target;

    public ApplicationAgriculturalTechnologyGuidanceActivity_ViewBinding(ApplicationAgriculturalTechnologyGuidanceActivity target) {
        // Searching the decor view covers the whole window, so the activity's content view must
        // already be set when this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ApplicationAgriculturalTechnologyGuidanceActivity_ViewBinding(ApplicationAgriculturalTechnologyGuidanceActivity target, View source) {
        this.target = target;

        // The view under iv_left is cast to LinearLayout despite the field's name, so the layout
        // must declare a LinearLayout or a subclass of it at that id.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", LinearLayout.class);
        target.btScjs = Utils.findRequiredViewAsType(source, R.id.bt_scjs, "field 'btScjs'", Button.class);
        target.btBchfz = Utils.findRequiredViewAsType(source, R.id.bt_bchfz, "field 'btBchfz'", Button.class);
        target.btZwbj = Utils.findRequiredViewAsType(source, R.id.bt_zwbj, "field 'btZwbj'", Button.class);
        target.btTrby = Utils.findRequiredViewAsType(source, R.id.bt_trby, "field 'btTrby'", Button.class);
        target.btTstyyd = Utils.findRequiredViewAsType(source, R.id.bt_tstyyd, "field 'btTstyyd'", Button.class);
        target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
        target.btCall = Utils.findRequiredViewAsType(source, R.id.bt_call, "field 'btCall'", Button.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
        target.ll_select_pic = Utils.findRequiredViewAsType(source, R.id.ll_select_pic, "field 'll_select_pic'", LinearLayout.class);
        target.ll_select_video = Utils.findRequiredViewAsType(source, R.id.ll_select_video, "field 'll_select_video'", LinearLayout.class);
        target.iv_add_pic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
        target.iv_add_video = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'iv_add_video'", ImageView.class);
        target.tv_pics = Utils.findRequiredViewAsType(source, R.id.tv_pics, "field 'tv_pics'", TextView.class);
        target.tv_videos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'tv_videos'", TextView.class);
        // The two ScrollGridView ids differ only in their add_view and add_video endings; swapping
        // them in the layout would put the picture grid and the video grid in each other's fields
        // without any error.
        target.machineGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_view_gv, "field 'machineGv'", ScrollGridView.class);
        target.machineVideoGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_video_gv, "field 'machineVideoGv'", ScrollGridView.class);
    }

    @Override
    public void unbind() {
        ApplicationAgriculturalTechnologyGuidanceActivity target = this.target;
        // A second unbind finds the field already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to views of a window that is going
        // away; after this, any activity code that still touches these fields gets a
        // NullPointerException.
        target.ivLeft = null;
        target.btScjs = null;
        target.btBchfz = null;
        target.btZwbj = null;
        target.btTrby = null;
        target.btTstyyd = null;
        target.btCommit = null;
        target.btCall = null;
        target.etUsername = null;
        target.etPhone = null;
        target.et_notes = null;
        target.ll_select_pic = null;
        target.ll_select_video = null;
        target.iv_add_pic = null;
        target.iv_add_video = null;
        target.tv_pics = null;
        target.tv_videos = null;
        target.machineGv = null;
        target.machineVideoGv = null;
    }
}
