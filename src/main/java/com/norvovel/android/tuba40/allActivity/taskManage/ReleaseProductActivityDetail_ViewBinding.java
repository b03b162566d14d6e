/*
 * Links the activity's fifteen @BindView fields to views looked up by id under a root view, and
 * sets them back to null on unbind. The constructor must run before any of those fields are used,
 * and unbind can run only once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiarui.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

public class ReleaseProductActivityDetail_ViewBinding implements Unbinder {
    private ReleaseProductActivityDetail target;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout.
     */
    public ReleaseProductActivityDetail_ViewBinding(ReleaseProductActivityDetail target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType looks up the id under source and casts the view to the given
     * class; ButterKnife throws if the view is missing or has another type, quoting the field
     * description in the message.
     */
    public ReleaseProductActivityDetail_ViewBinding(ReleaseProductActivityDetail target, View source) {
        this.target = target;

        target.et_category = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'et_category'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
        target.et_manufacturer = Utils.findRequiredViewAsType(source, R.id.et_manufacturer, "field 'et_manufacturer'", EditText.class);
        target.et_manufacturerDate = Utils.findRequiredViewAsType(source, R.id.et_manufacturerDate, "field 'et_manufacturerDate'", TextView.class);
        target.et_highLight = Utils.findRequiredViewAsType(source, R.id.et_highLight, "field 'et_highLight'", EditText.class);
        target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
        target.tv_pics = Utils.findRequiredViewAsType(source, R.id.tv_pics, "field 'tv_pics'", TextView.class);
        target.tv_videos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'tv_videos'", TextView.class);
        target.ll_select_pic = Utils.findRequiredViewAsType(source, R.id.ll_select_pic, "field 'll_select_pic'", LinearLayout.class);
        target.ll_select_video = Utils.findRequiredViewAsType(source, R.id.ll_select_video, "field 'll_select_video'", LinearLayout.class);
        target.iv_add_pic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
        target.iv_add_video = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'iv_add_video'", ImageView.class);
        target.machineGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_view_gv, "field 'machineGv'", ScrollGridView.class);
        target.machineVideoGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_video_gv, "field 'machineVideoGv'", ScrollGridView.class);
    }

    @Override
    public void unbind() {
        ReleaseProductActivityDetail target = this.target;
        // Clearing target on the first call is what makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds its views, and any later use of these fields
        // sees null.
        target.et_category = null;
        target.et_name = null;
        target.et_price = null;
        target.et_manufacturer = null;
        target.et_manufacturerDate = null;
        target.et_highLight = null;
        target.et_detail = null;
        target.tv_pics = null;
        target.tv_videos = null;
        target.ll_select_pic = null;
        target.ll_select_video = null;
        target.iv_add_pic = null;
        target.iv_add_video = null;
        target.machineGv = null;
        target.machineVideoGv = null;
    }
}
