/*
 * Connects five views in the activity's layout to its fields and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up each id under source and casts it, and Butter Knife's findRequiredViewAsType throws if
 * a view is missing or has a different type. unbind must come after binding and can run only once.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvovel.android.tuba40.R;

public class FindAgriculturalMachineryActivity_ViewBinding implements Unbinder {
  private FindAgriculturalMachineryActivity target;

  @UiThread
  public FindAgriculturalMachineryActivity_ViewBinding(
      FindAgriculturalMachineryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAgriculturalMachineryActivity_ViewBinding(FindAgriculturalMachineryActivity target,
      View source) {
    this.target = target;

    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", RecyclerView.class);
    target.horizontalSlidingMenuView = Utils.findRequiredViewAsType(source, R.id.horizontal_sliding_menu_view, "field 'horizontalSlidingMenuView'", HorizontalSlidingMenuView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAgriculturalMachineryActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set to null here, so a newly bound field needs a
    // line in both places.
    target.view_pulltorefreshlayout = null;
    target.horizontalSlidingMenuView = null;
    target.iv_left = null;
    target.mSmartRefreshLayout = null;
    target.et_search = null;
  }
}
