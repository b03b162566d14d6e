/*
 * Binds the fragment's single RecyclerView field from a given root view and nulls it on unbind,
 * which throws if called twice. There is no one-argument constructor, so a caller must always pass
 * the fragment's root view.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class FindAgriculturalMachineryFragment_ViewBinding implements Unbinder {
  private FindAgriculturalMachineryFragment target;

  public FindAgriculturalMachineryFragment_ViewBinding(FindAgriculturalMachineryFragment target,
      View source) {
    this.target = target;

    // mMachineLv is found under the view_pulltorefreshlayout id and must be a RecyclerView.
    target.mMachineLv = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'mMachineLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindAgriculturalMachineryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMachineLv = null;
  }
}
