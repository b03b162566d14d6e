/*
 * Binds the widgets of SupplyAndDemandReleaseLandActivity's layout to its fields: two check boxes,
 * a release button, picture and video picker rows with their grids and labels, and several text
 * inputs. The constructor does every lookup at once, so the layout must already be inflated.
 * unbind later sets the same fields back to null and may run only once per binding.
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

public class SupplyAndDemandReleaseLandActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SupplyAndDemandReleaseLandActivity target;

  public SupplyAndDemandReleaseLandActivity_ViewBinding(
      SupplyAndDemandReleaseLandActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyAndDemandReleaseLandActivity_ViewBinding(SupplyAndDemandReleaseLandActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the ID is absent from source or the view is not
    // of the given class. The quoted field name only appears in that error message.
    target.cb_fbxq = Utils.findRequiredViewAsType(source, R.id.cb_fbxq, "field 'cb_fbxq'", CheckBox.class);
    target.cb_fbgy = Utils.findRequiredViewAsType(source, R.id.cb_fbgy, "field 'cb_fbgy'", CheckBox.class);
    target.btRelease = Utils.findRequiredViewAsType(source, R.id.bt_release, "field 'btRelease'", Button.class);
    target.ll_select_pic = Utils.findRequiredViewAsType(source, R.id.ll_select_pic, "field 'll_select_pic'", LinearLayout.class);
    target.ll_select_video = Utils.findRequiredViewAsType(source, R.id.ll_select_video, "field 'll_select_video'", LinearLayout.class);
    target.iv_add_pic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
    target.iv_add_video = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'iv_add_video'", ImageView.class);
    target.machineGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_view_gv, "field 'machineGv'", ScrollGridView.class);
    target.machineVideoGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_video_gv, "field 'machineVideoGv'", ScrollGridView.class);
    target.et_base_area = Utils.findRequiredViewAsType(source, R.id.et_base_area, "field 'et_base_area'", EditText.class);
    // et_crops and et_time_on are taken as TextView rather than EditText, so the matching fields
    // must be typed TextView or wider.
    target.et_crops = Utils.findRequiredViewAsType(source, R.id.et_crops, "field 'et_crops'", TextView.class);
    target.et_working_hours = Utils.findRequiredViewAsType(source, R.id.et_working_hours, "field 'et_working_hours'", EditText.class);
    target.et_time_on = Utils.findRequiredViewAsType(source, R.id.et_time_on, "field 'et_time_on'", TextView.class);
    target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
    target.tv_pics = Utils.findRequiredViewAsType(source, R.id.tv_pics, "field 'tv_pics'", TextView.class);
    target.tv_videos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'tv_videos'", TextView.class);
    target.tv_agricultural_work_type = Utils.findRequiredViewAsType(source, R.id.tv_agricultural_work_type, "field 'tv_agricultural_work_type'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplyAndDemandReleaseLandActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any activity code that
    // touches them after unbind sees null.
    target.cb_fbxq = null;
    target.cb_fbgy = null;
    target.btRelease = null;
    target.ll_select_pic = null;
    target.ll_select_video = null;
    target.iv_add_pic = null;
    target.iv_add_video = null;
    target.machineGv = null;
    target.machineVideoGv = null;
    target.et_base_area = null;
    target.et_crops = null;
    target.et_working_hours = null;
    target.et_time_on = null;
    target.et_notes = null;
    target.tv_pics = null;
    target.tv_videos = null;
    target.tv_agricultural_work_type = null;
  }
}
