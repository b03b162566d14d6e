/*
 * Binds the machinery release screen's views, by id, into the activity's fields and clears those
 * fields again on unbind. A constructor looks up each id under a source view, checks its type, and
 * assigns it to the matching field. unbind hands the views back by nulling each field, so the
 * activity stops referring to them. Adding a view means adding a lookup in the two-argument
 * constructor and a matching null assignment in unbind.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiarui.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

/**
 * Binds the machinery release screen's views to the activity's fields, in the style of the other
 * release screens' bindings.
 */
public class SupplyAndDemandReleaseAgriculturalActivity_ViewBinding implements Unbinder {
  private SupplyAndDemandReleaseAgriculturalActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's current content.
   */
  public SupplyAndDemandReleaseAgriculturalActivity_ViewBinding(SupplyAndDemandReleaseAgriculturalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is missing from source, or any view of the wrong class, makes
   * findRequiredViewAsType throw, so binding fails at once rather than leaving a null field. The
   * quoted field name goes into that error message.
   */
  public SupplyAndDemandReleaseAgriculturalActivity_ViewBinding(SupplyAndDemandReleaseAgriculturalActivity target, View source) {
    this.target = target;

    // The et_ fields here are looked up as TextView, not EditText, so the layout may place any
    // TextView under these ids, and the field types must accept one.
    target.et_brand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'et_brand'", TextView.class);
    target.et_model = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'et_model'", TextView.class);
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", TextView.class);
    target.et_farm_tools = Utils.findRequiredViewAsType(source, R.id.et_farm_tools, "field 'et_farm_tools'", TextView.class);
    target.et_time_on = Utils.findRequiredViewAsType(source, R.id.et_time_on, "field 'et_time_on'", TextView.class);
    target.btRelease = Utils.findRequiredViewAsType(source, R.id.bt_release, "field 'btRelease'", Button.class);
    target.cb_fbxq = Utils.findRequiredViewAsType(source, R.id.cb_fbxq, "field 'cb_fbxq'", CheckBox.class);
    target.cb_fbgy = Utils.findRequiredViewAsType(source, R.id.cb_fbgy, "field 'cb_fbgy'", CheckBox.class);
    target.ll_agricultural_work_type = Utils.findRequiredViewAsType(source, R.id.ll_agricultural_work_type, "field 'll_agricultural_work_type'", LinearLayout.class);
    target.ll_farm_tools = Utils.findRequiredViewAsType(source, R.id.ll_farm_tools, "field 'll_farm_tools'", LinearLayout.class);
    target.tv_agricultural_work_type = Utils.findRequiredViewAsType(source, R.id.tv_agricultural_work_type, "field 'tv_agricultural_work_type'", TextView.class);
    target.et_working_hours = Utils.findRequiredViewAsType(source, R.id.et_working_hours, "field 'et_working_hours'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
    target.ll_select_pic = Utils.findRequiredViewAsType(source, R.id.ll_select_pic, "field 'll_select_pic'", LinearLayout.class);
    target.iv_add_pic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
    target.tv_pics = Utils.findRequiredViewAsType(source, R.id.tv_pics, "field 'tv_pics'", TextView.class);
    target.ll_select_video = Utils.findRequiredViewAsType(source, R.id.ll_select_video, "field 'll_select_video'", LinearLayout.class);
    target.iv_add_video = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'iv_add_video'", ImageView.class);
    target.tv_videos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'tv_videos'", TextView.class);
    // The two grids' field names differ from their ids, so the field name in the message is the
    // one to search for.
    target.machineVideoGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_video_gv, "field 'machineVideoGv'", ScrollGridView.class);
    target.machineGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_view_gv, "field 'machineGv'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    SupplyAndDemandReleaseAgriculturalActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, so a field that is bound but left out of
    // this list keeps its view after unbind.
    target.et_brand = null;
    target.et_model = null;
    target.et_type = null;
    target.et_farm_tools = null;
    target.et_time_on = null;
    target.btRelease = null;
    target.cb_fbxq = null;
    target.cb_fbgy = null;
    target.ll_agricultural_work_type = null;
    target.ll_farm_tools = null;
    target.tv_agricultural_work_type = null;
    target.et_working_hours = null;
    target.et_number = null;
    target.et_notes = null;
    target.ll_select_pic = null;
    target.iv_add_pic = null;
    target.tv_pics = null;
    target.ll_select_video = null;
    target.iv_add_video = null;
    target.tv_videos = null;
    target.machineVideoGv = null;
    target.machineGv = null;
  }
}
