/*
 * A ButterKnife view binding for FindAgriculturalWorkDetailActivity. The constructor looks up each
 * view by its id in the source view and assigns it straight to the activity's matching field.
 * unbind nulls every one of those fields and may be called only once.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class FindAgriculturalWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private FindAgriculturalWorkDetailActivity target;

  public FindAgriculturalWorkDetailActivity_ViewBinding(FindAgriculturalWorkDetailActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FindAgriculturalWorkDetailActivity_ViewBinding(FindAgriculturalWorkDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType requires the id to be present and of the given class, and the quoted
    // field name is used in its error message. Direct assignment is why the activity's bound
    // fields cannot be private.
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.supplyAndDemandReleaseTime = Utils.findRequiredViewAsType(source, R.id.supply_and_demand_release_time, "field 'supplyAndDemandReleaseTime'", TextView.class);
    target.item_machine_directory_distance_tv = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_distance_tv, "field 'item_machine_directory_distance_tv'", TextView.class);
    target.itemMachineDirectoryNameTv = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_name_tv, "field 'itemMachineDirectoryNameTv'", TextView.class);
    target.tv_base_area = Utils.findRequiredViewAsType(source, R.id.tv_base_area, "field 'tv_base_area'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_crops = Utils.findRequiredViewAsType(source, R.id.tv_crops, "field 'tv_crops'", TextView.class);
    target.tv_time_on = Utils.findRequiredViewAsType(source, R.id.tv_time_on, "field 'tv_time_on'", TextView.class);
    target.tv_working_hours = Utils.findRequiredViewAsType(source, R.id.tv_working_hours, "field 'tv_working_hours'", TextView.class);
    target.item_machine_directory_call_tv = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_call_tv, "field 'item_machine_directory_call_tv'", TextView.class);
    target.item_machine_directory_work_sigin_tv = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_work_sigin_tv, "field 'item_machine_directory_work_sigin_tv'", TextView.class);
    target.itemMachineDirectorySelfIcon = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_self_icon, "field 'itemMachineDirectorySelfIcon'", ImageView.class);
    target.item_machine_directory_machine_bg = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_machine_bg, "field 'item_machine_directory_machine_bg'", ImageView.class);
    target.item_machine_directory_avatar_iv = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_avatar_iv, "field 'item_machine_directory_avatar_iv'", ImageView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.rv_pics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rv_pics'", RecyclerView.class);
    target.rv_videos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rv_videos'", RecyclerView.class);
    // The checkbox's id differs from its field name, so a layout change to
    // frg_machine_directory_collection_cbx must be made here too.
    target.mCollectionCbx = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_collection_cbx, "field 'mCollectionCbx'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FindAgriculturalWorkDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.tv_notes = null;
    target.tv_total = null;
    target.supplyAndDemandReleaseTime = null;
    target.item_machine_directory_distance_tv = null;
    target.itemMachineDirectoryNameTv = null;
    target.tv_base_area = null;
    target.tv_type = null;
    target.tv_crops = null;
    target.tv_time_on = null;
    target.tv_working_hours = null;
    target.item_machine_directory_call_tv = null;
    target.item_machine_directory_work_sigin_tv = null;
    target.itemMachineDirectorySelfIcon = null;
    target.item_machine_directory_machine_bg = null;
    target.item_machine_directory_avatar_iv = null;
    target.iv_left = null;
    target.rv_pics = null;
    target.rv_videos = null;
    target.mCollectionCbx = null;
  }
}
