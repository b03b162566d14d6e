/*
 * Connects the nine @BindView fields of ProductDetailsActivity to the views in its layout, and
 * clears them on unbind. The one-argument constructor searches from the activity window's decor
 * view, and the two-argument constructor performs every lookup. unbind first drops its own target
 * reference and then nulls each field.
 */
package com.norvovel.android.tuba40.allActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.norvovel.android.tuba40.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view is not
    // of the given class, for example if iv_pic were not an ImageView.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.xbanner_view = Utils.findRequiredViewAsType(source, R.id.xbanner_view, "field 'xbanner_view'", XBanner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_manufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tv_manufacturer'", TextView.class);
    target.tv_manufacturerDate = Utils.findRequiredViewAsType(source, R.id.tv_manufacturerDate, "field 'tv_manufacturerDate'", TextView.class);
    target.tv_highLight = Utils.findRequiredViewAsType(source, R.id.tv_highLight, "field 'tv_highLight'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    target.bt_call = Utils.findRequiredViewAsType(source, R.id.bt_call, "field 'bt_call'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Calling unbind twice throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity object from holding these views after unbind, even if
    // the activity itself is still referenced.
    target.iv_pic = null;
    target.xbanner_view = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_manufacturer = null;
    target.tv_manufacturerDate = null;
    target.tv_highLight = null;
    target.tv_details = null;
    target.bt_call = null;
  }
}
