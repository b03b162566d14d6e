/*
 * Looks up the detail screen's views in a given root view, stores them in the activity's fields,
 * and clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as the root, and both constructors fill the same twenty fields. Every lookup is
 * required and type-checked, so a layout that lacks an id or holds a view of another class fails
 * in the constructor rather than later. unbind may be called only once per binding; a second call
 * throws.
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

public class FindAgriculturalMachineryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set in the constructor and nulled by unbind, which uses it
   * to detect a repeat call.
   */
  private FindAgriculturalMachineryDetailActivity target;

  /**
   * For an activity whose content view is already set, since every lookup searches down from the
   * window's decor view.
   */
  public FindAgriculturalMachineryDetailActivity_ViewBinding(
      FindAgriculturalMachineryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns target first so unbind can find it later. Each lookup then runs against source in the
   * order shown, and the first failure aborts the rest, leaving the fields before it assigned.
   */
  public FindAgriculturalMachineryDetailActivity_ViewBinding(
      FindAgriculturalMachineryDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // the given class. The quoted field name only goes into that message.
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    target.supplyAndDemandReleaseTime = Utils.findRequiredViewAsType(source, R.id.supply_and_demand_release_time, "field 'supplyAndDemandReleaseTime'", TextView.class);
    target.itemMachineDirectoryNameTv = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_name_tv, "field 'itemMachineDirectoryNameTv'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_time_on = Utils.findRequiredViewAsType(source, R.id.tv_time_on, "field 'tv_time_on'", TextView.class);
    target.tv_working_hours = Utils.findRequiredViewAsType(source, R.id.tv_working_hours, "field 'tv_working_hours'", TextView.class);
    target.item_machine_directory_call_tv = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_call_tv, "field 'item_machine_directory_call_tv'", TextView.class);
    target.item_machine_directory_distance_tv = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_distance_tv, "field 'item_machine_directory_distance_tv'", TextView.class);
    target.item_machine_directory_work_sigin_tv = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_work_sigin_tv, "field 'item_machine_directory_work_sigin_tv'", TextView.class);
    target.itemMachineDirectorySelfIcon = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_self_icon, "field 'itemMachineDirectorySelfIcon'", ImageView.class);
    target.item_machine_directory_machine_bg = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_machine_bg, "field 'item_machine_directory_machine_bg'", ImageView.class);
    target.item_machine_directory_avatar_iv = Utils.findRequiredViewAsType(source, R.id.item_machine_directory_avatar_iv, "field 'item_machine_directory_avatar_iv'", ImageView.class);
    // iv_left is bound as a LinearLayout, so the view under this id must be a LinearLayout or a
    // subclass of it.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.rv_pics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rv_pics'", RecyclerView.class);
    target.rv_videos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rv_videos'", RecyclerView.class);
    // This field is looked up under frg_machine_directory_collection_cbx, an id that differs from
    // its field name, and the view must be a CheckBox.
    target.mCollectionCbx = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_collection_cbx, "field 'mCollectionCbx'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FindAgriculturalMachineryDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes the check above trip on any later call.
    this.target = null;

    // Nulling every bound field releases the view references, so the activity no longer reaches
    // the old view tree through them.
    target.tv_notes = null;
    target.supplyAndDemandReleaseTime = null;
    target.itemMachineDirectoryNameTv = null;
    target.tv_brand = null;
    target.tv_type = null;
    target.tv_model = null;
    target.tv_total = null;
    target.tv_number = null;
    target.tv_time_on = null;
    target.tv_working_hours = null;
    target.item_machine_directory_call_tv = null;
    target.item_machine_directory_distance_tv = null;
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
