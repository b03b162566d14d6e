/*
 * Binds five views of the work list screen into the activity's fields and clears them on unbind,
 * which throws if the binding was already cleared. The one-argument constructor searches from the
 * window's decor view, while the two-argument one takes any root. Each lookup is required and
 * type-checked, so a missing id or a wrong view class fails at construction.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvovel.android.tuba40.R;

public class FindAgriculturalWorkActivity_ViewBinding implements Unbinder {
  private FindAgriculturalWorkActivity target;

  public FindAgriculturalWorkActivity_ViewBinding(FindAgriculturalWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindAgriculturalWorkActivity_ViewBinding(FindAgriculturalWorkActivity target, View source) {
    this.target = target;

    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", RecyclerView.class);
    // HorizontalSlidingMenuView has no import, so it resolves to a class in this same package.
    target.horizontalSlidingMenuView = Utils.findRequiredViewAsType(source, R.id.horizontal_sliding_menu_view, "field 'horizontalSlidingMenuView'", HorizontalSlidingMenuView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    // The view under this id must be a SmartRefreshLayout from the scwang library, or the lookup
    // throws.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    FindAgriculturalWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.horizontalSlidingMenuView = null;
    target.iv_left = null;
    target.mSmartRefreshLayout = null;
    target.et_search = null;
  }
}
