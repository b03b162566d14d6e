/*
 * Assigns the three @BindView fields of FindFindOwnPersonnelActivity (list, back button, refresh
 * layout) from views found by id under a root view, and sets them back to null on unbind. It keeps
 * the target only until unbind, so unbind can succeed only once.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvovel.android.tuba40.R;

public class FindFindOwnPersonnelActivity_ViewBinding implements Unbinder {
  private FindFindOwnPersonnelActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public FindFindOwnPersonnelActivity_ViewBinding(FindFindOwnPersonnelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindFindOwnPersonnelActivity_ViewBinding(FindFindOwnPersonnelActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given type; the
    // quoted text names the field in that error.
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", RecyclerView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Clears the stored target first, so a second call throws instead of clearing the fields again.
   */
  @Override
  public void unbind() {
    FindFindOwnPersonnelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.iv_left = null;
    target.mSmartRefreshLayout = null;
  }
}
