/*
 * Binds the activity's four injected views. The constructor looks each one up by id under a root
 * view, which is the window's decor view by default, and assigns it to the activity field of the
 * same name. unbind then clears those fields.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvovel.android.tuba40.R;

public class FindOwnAgriculturalMachineryActivity_ViewBinding implements Unbinder {
  private FindOwnAgriculturalMachineryActivity target;

  public FindOwnAgriculturalMachineryActivity_ViewBinding(
      FindOwnAgriculturalMachineryActivity target) {
    // With no root view given, the activity window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public FindOwnAgriculturalMachineryActivity_ViewBinding(
      FindOwnAgriculturalMachineryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // has a different view type.
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", RecyclerView.class);
    target.horizontalSlidingMenuView = Utils.findRequiredViewAsType(source, R.id.horizontal_sliding_menu_view, "field 'horizontalSlidingMenuView'", HorizontalSlidingMenuView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindOwnAgriculturalMachineryActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.horizontalSlidingMenuView = null;
    target.iv_left = null;
    target.mSmartRefreshLayout = null;
  }
}
