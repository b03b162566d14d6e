/*
 * Wires the signed agreements screen to its layout. The tab strip, the page view and the message
 * badge are looked up and stored in the screen's fields, and clicks on the message entry, the sign
 * button and the back icon all go to the screen's onClick. The three clicked views are held only
 * here, so unbind uses them to detach listeners after clearing the fields. unbind may run only
 * once.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

public class SigningActivity_ViewBinding implements Unbinder {
  private SigningActivity target;

  private View flMessageListened;
  private View frgSigningTvListened;
  private View ivLeftListened;

  public SigningActivity_ViewBinding(SigningActivity target) {
    // Using the decor view as root requires the screen's content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SigningActivity_ViewBinding(final SigningActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.frg_signing_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.frg_signing_vp_view, "field 'mVpView'", ViewPager.class);
    target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
    // These three views have no screen field, so this class holds the only reference that unbind
    // can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    flMessageListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_signing_tv, "method 'onClick'");
    frgSigningTvListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SigningActivity target = this.target;
    // A second call throws. target is cleared right after the check so that repeats are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpView = null;
    target.act_main_menu_badge = null;

    flMessageListened.setOnClickListener(null);
    flMessageListened = null;
    frgSigningTvListened.setOnClickListener(null);
    frgSigningTvListened = null;
    ivLeftListened.setOnClickListener(null);
    ivLeftListened = null;
  }
}
