/*
 * Binds GuideActivity's view fields and its button click handler by looking each id up in a root
 * view, and undoes all of it in unbind. The one-argument constructor uses the window's decor view
 * as the root, so the content view must already be set. The required lookups throw when an id is
 * missing or the view has the wrong type. unbind nulls every field, detaches the click listener
 * and rejects a second call.
 */
package com.norvovel.android.tuba40.allActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * The button is kept here so unbind can remove the click listener installed below.
   */
  private View mButtonView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.lines = Utils.findRequiredViewAsType(source, R.id.lines, "field 'lines'", LinearLayout.class);
    target.radius1 = Utils.findRequiredViewAsType(source, R.id.radius1, "field 'radius1'", TextView.class);
    target.radius2 = Utils.findRequiredViewAsType(source, R.id.radius2, "field 'radius2'", TextView.class);
    View view;
    // The button is looked up once as a plain View. It is then cast into the mView field and also
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.mButton, "field 'mView' and method 'onViewClicked'");
    target.mView = Utils.castView(view, R.id.mButton, "field 'mView'", TextView.class);
    mButtonView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a fast double tap from
    // running onViewClicked twice and opening MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws here before touching
    // mButtonView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.lines = null;
    target.radius1 = null;
    target.radius2 = null;
    target.mView = null;

    // The listener is detached so the retained button no longer calls into the released activity.
    mButtonView.setOnClickListener(null);
    mButtonView = null;
  }
}
