/*
 * Looks up the back-button container and the RecyclerView by id inside a root view and stores them
 * in EvaluateDetailsActivity's fields; unbind nulls both again. The one-argument constructor uses
 * the window's decor view as the root, so the content view must already be set.
 */
package com.norvovel.android.tuba40.allActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class EvaluateDetailsActivity_ViewBinding implements Unbinder {
  private EvaluateDetailsActivity target;

  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", LinearLayout.class);
    target.rv_evaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rv_evaluate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateDetailsActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rv_evaluate = null;
  }
}
