/*
 * Binds the widgets of SupplyAndDemandReleasePersonActivity's layout to its fields: two check
 * boxes, a release button, picture and video pickers with grids and labels, and inputs for head
 * count, age range, gender, working hours, start time, work type and notes. The constructor does
 * every lookup, so the layout must be inflated first. unbind nulls the same fields and may be
 * called only once.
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

public class SupplyAndDemandReleasePersonActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  private SupplyAndDemandReleasePersonActivity target;

  public SupplyAndDemandReleasePersonActivity_ViewBinding(
      SupplyAndDemandReleasePersonActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyAndDemandReleasePersonActivity_ViewBinding(SupplyAndDemandReleasePersonActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the ID is missing from source or the view has another
    // class. The quoted text names the field in that message.
    target.cb_fbxq = Utils.findRequiredViewAsType(source, R.id.cb_fbxq, "field 'cb_fbxq'", CheckBox.class);
    // The head count is bound twice: tv_number_of_people here as a TextView and
    // et_number_of_people below as an EditText. Both must exist in the layout.
    target.tv_number_of_people = Utils.findRequiredViewAsType(source, R.id.tv_number_of_people, "field 'tv_number_of_people'", TextView.class);
    target.cb_fbgy = Utils.findRequiredViewAsType(source, R.id.cb_fbgy, "field 'cb_fbgy'", CheckBox.class);
    target.btRelease = Utils.findRequiredViewAsType(source, R.id.bt_release, "field 'btRelease'", Button.class);
    target.ll_select_pic = Utils.findRequiredViewAsType(source, R.id.ll_select_pic, "field 'll_select_pic'", LinearLayout.class);
    target.ll_select_video = Utils.findRequiredViewAsType(source, R.id.ll_select_video, "field 'll_select_video'", LinearLayout.class);
    target.iv_add_pic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
    target.iv_add_video = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'iv_add_video'", ImageView.class);
    target.machineGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_view_gv, "field 'machineGv'", ScrollGridView.class);
    target.machineVideoGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_video_gv, "field 'machineVideoGv'", ScrollGridView.class);
    target.et_number_of_people = Utils.findRequiredViewAsType(source, R.id.et_number_of_people, "field 'et_number_of_people'", EditText.class);
    // Age range and gender are bound as TextView rather than EditText, so the layout may use a
    // TextView or any subclass for them.
    target.et_age_range = Utils.findRequiredViewAsType(source, R.id.et_age_range, "field 'et_age_range'", TextView.class);
    target.et_gender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'et_gender'", TextView.class);
    target.et_working_hours = Utils.findRequiredViewAsType(source, R.id.et_working_hours, "field 'et_working_hours'", EditText.class);
    target.et_time_on = Utils.findRequiredViewAsType(source, R.id.et_time_on, "field 'et_time_on'", TextView.class);
    target.tv_agricultural_work_type = Utils.findRequiredViewAsType(source, R.id.tv_agricultural_work_type, "field 'tv_agricultural_work_type'", TextView.class);
    target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
    target.tv_pics = Utils.findRequiredViewAsType(source, R.id.tv_pics, "field 'tv_pics'", TextView.class);
    target.tv_videos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'tv_videos'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplyAndDemandReleasePersonActivity target = this.target;
    // A repeated unbind throws rather than passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order, so the activity no longer
    // holds its views. Reads after this return null.
    target.cb_fbxq = null;
    target.tv_number_of_people = null;
    target.cb_fbgy = null;
    target.btRelease = null;
    target.ll_select_pic = null;
    target.ll_select_video = null;
    target.iv_add_pic = null;
    target.iv_add_video = null;
    target.machineGv = null;
    target.machineVideoGv = null;
    target.et_number_of_people = null;
    target.et_age_range = null;
    target.et_gender = null;
    target.et_working_hours = null;
    target.et_time_on = null;
    target.tv_agricultural_work_type = null;
    target.et_notes = null;
    target.tv_pics = null;
    target.tv_videos = null;
  }
}
