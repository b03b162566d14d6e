/*
 * Connects SigningFragment to its inflated layout. The constructor fills the tab layout, pager and
 * badge fields and sends clicks on the message and signing views to the fragment's onClick. unbind
 * clears those fields and listeners, and may run only once.
 */
package com.norvovel.android.tuba40.allFragment.signing;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

public class SigningFragment_ViewBinding implements Unbinder {
  private SigningFragment target;

  private View view7f080704;

  private View view7f0807c2;

  public SigningFragment_ViewBinding(final SigningFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing,
    // so initView can use these fields without null checks.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.frg_signing_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.frg_signing_vp_view, "field 'mVpView'", ViewPager.class);
    target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    view7f080704 = view;
    // Debouncing keeps a fast double tap from opening MessageActivity or the signing dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_signing_tv, "method 'onClick'");
    view7f0807c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SigningFragment target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpView = null;
    target.act_main_menu_badge = null;

    view7f080704.setOnClickListener(null);
    view7f080704 = null;
    view7f0807c2.setOnClickListener(null);
    view7f0807c2 = null;
  }
}
