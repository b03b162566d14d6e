/*
 * Binds the activity's RecyclerView field to R.id.rv_release_product and clears it again. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType looks up
 * the view and checks its type. unbind sets both the target and the field to null, and a second
 * call throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ReleasepProductActivity_ViewBinding implements Unbinder {
  private ReleasepProductActivity target;

  public ReleasepProductActivity_ViewBinding(ReleasepProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleasepProductActivity_ViewBinding(ReleasepProductActivity target, View source) {
    this.target = target;

    target.rvAgriculturalMaterialProcurement = Utils.findRequiredViewAsType(source, R.id.rv_release_product, "field 'rvAgriculturalMaterialProcurement'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleasepProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAgriculturalMaterialProcurement = null;
  }
}
