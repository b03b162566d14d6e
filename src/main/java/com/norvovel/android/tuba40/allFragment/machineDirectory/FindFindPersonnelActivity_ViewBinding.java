/*
 * Assigns six @BindView fields of FindFindPersonnelActivity from views found by id under a root
 * view. They are the list, back button, refresh layout, search EditText and two TextViews,
 * tv_supply and tv_demand. unbind sets all six back to null and drops its reference to the target.
 * Binding must happen after the layout is inflated, because every lookup is required and fails
 * when an id is missing or has the wrong view type.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvovel.android.tuba40.R;

public class FindFindPersonnelActivity_ViewBinding implements Unbinder {
  private FindFindPersonnelActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public FindFindPersonnelActivity_ViewBinding(FindFindPersonnelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindFindPersonnelActivity_ViewBinding(FindFindPersonnelActivity target, View source) {
    this.target = target;

    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", RecyclerView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The search field and the two text views are looked up the same way and must all be present
    // in the layout, or binding fails.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_supply = Utils.findRequiredViewAsType(source, R.id.tv_supply, "field 'tv_supply'", TextView.class);
    target.tv_demand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tv_demand'", TextView.class);
  }

  /**
   * Clears the stored target first, so a second call throws IllegalStateException rather than
   * touching the fields again.
   */
  @Override
  public void unbind() {
    FindFindPersonnelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.iv_left = null;
    target.mSmartRefreshLayout = null;
    target.et_search = null;
    target.tv_supply = null;
    target.tv_demand = null;
  }
}
