/*
 * Connects the three @BindView fields of OwnAgriculturalTechnologyGuidanceActivity to views in its
 * layout, and clears them again on unbind. The one-argument constructor searches from the activity
 * window's decor view, and the two-argument constructor performs the lookups.
 */
package com.norvovel.android.tuba40.allActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class OwnAgriculturalTechnologyGuidanceActivity_ViewBinding implements Unbinder {
  private OwnAgriculturalTechnologyGuidanceActivity target;

  @UiThread
  public OwnAgriculturalTechnologyGuidanceActivity_ViewBinding(
      OwnAgriculturalTechnologyGuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnAgriculturalTechnologyGuidanceActivity_ViewBinding(
      OwnAgriculturalTechnologyGuidanceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is absent or the view is of
    // another type.
    target.rvAgriculturalTechnology_guidance = Utils.findRequiredViewAsType(source, R.id.rv_agricultural_technology_guidance, "field 'rvAgriculturalTechnology_guidance'", RecyclerView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", LinearLayout.class);
    target.btApplicationInstructions = Utils.findRequiredViewAsType(source, R.id.bt_application_instructions, "field 'btApplicationInstructions'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnAgriculturalTechnologyGuidanceActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAgriculturalTechnology_guidance = null;
    target.ivLeft = null;
    target.btApplicationInstructions = null;
  }
}
