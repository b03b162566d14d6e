/*
 * Copies four views, found by id under a root view, into fields of a
 * FindOwnAgriculturalWorkActivity and later nulls them again. The one-argument constructor takes
 * the window's decor view as that root. Each lookup uses Butter Knife's findRequiredViewAsType,
 * which throws when the id is absent or the view is of another type.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvovel.android.tuba40.R;

public class FindOwnAgriculturalWorkActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FindOwnAgriculturalWorkActivity target;

  public FindOwnAgriculturalWorkActivity_ViewBinding(FindOwnAgriculturalWorkActivity target) {
    // The decor view only holds these ids once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FindOwnAgriculturalWorkActivity_ViewBinding(FindOwnAgriculturalWorkActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when this view cannot be found.
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", RecyclerView.class);
    target.horizontalSlidingMenuView = Utils.findRequiredViewAsType(source, R.id.horizontal_sliding_menu_view, "field 'horizontalSlidingMenuView'", HorizontalSlidingMenuView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindOwnAgriculturalWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.horizontalSlidingMenuView = null;
    target.iv_left = null;
    target.mSmartRefreshLayout = null;
  }
}
