/*
 * Connects the MineFragmentNew layout to its fragment. The constructor looks up each view under
 * the root source view and stores the labelled ones into fields of the fragment. It also gives
 * every clickable view a debouncing listener that forwards to the fragment's single OnClick
 * method. The binding keeps its own reference to each clickable view so unbind can detach those
 * listeners later. Construction needs a layout that already contains every ID used below. Unbind
 * is meant to run once, after which the fragment's view fields are null.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiarui.base.glide.CircleImageView;
import com.norvovel.android.tuba40.R;

/**
 * Holds the fragment and one View per click target for a single bind/unbind cycle; once unbind has
 * cleared target, calling it again throws.
 */
public class MineFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so null here marks the binding as
   * spent.
   */
  private MineFragmentNew target;

  /**
   * Each of these View fields mirrors a clickable view so unbind can remove its listener. For
   * ll_agent and the other LinearLayout rows this duplicates the fragment field, which unbind
   * nulls before the listeners are cleared.
   */
  private View llAgentView;
  private View llWdfbView;
  private View llOperationGuideView;
  private View llLiveBroadcastView;
  private View llQrCodeView;
  private View mySingView;
  private View myServiceOrderView;
  private View myselfIconLayoutView;
  private View myGrQbLinerView;
  private View myGrZyLinerView;
  private View myGgLinerView;
  private View mySzLxwmLinerView;
  private View mySzSzLinerView;
  private View mySzFxLinerView;
  private View mydeviceLinerView;
  private View measureLinerView;
  private View myServiceStationView;
  private View goToVideoPlayAfterView;
  private View goToVideoPlayBeforeView;
  private View goToAddressView;
  private View goToQuzhengView;
  private View myZybtLinerView;
  private View myGrMyFarmerView;
  private View myWdscView;
  private View llGzhView;
  private View mySzJdzcView;
  private View myNjView;
  private View myZyjlView;

  /**
   * source is the root of the inflated layout. If an ID below is absent under it, findRequiredView
   * throws IllegalStateException, and the message includes the quoted description, for example
   * field 'myselfIcon' for R.id.myself_icon.
   */
  public MineFragmentNew_ViewBinding(final MineFragmentNew target, View source) {
    this.target = target;

    // view is reused as a scratch slot: each block assigns it, copies it to a field and attaches a
    // listener before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType both finds and casts, so a layout whose myself_icon is not a
    // CircleImageView fails here rather than later inside the fragment.
    target.myselfIcon = Utils.findRequiredViewAsType(source, R.id.myself_icon, "field 'myselfIcon'", CircleImageView.class);
    target.myselfName = Utils.findRequiredViewAsType(source, R.id.myself_name, "field 'myselfName'", TextView.class);
    target.myselfPhotoNum = Utils.findRequiredViewAsType(source, R.id.myself_photo_num, "field 'myselfPhotoNum'", TextView.class);
    // apply_status_tv is found by type only and gets no listener, so it has no matching View field
    // and unbind only nulls it on the fragment.
    target.apply_status_tv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'apply_status_tv'", TextView.class);
    // Views that are both fields and click targets are found once as a plain View and then
    // narrowed by castView to LinearLayout. The same instance therefore serves as the fragment
    // field and carries the listener.
    view = Utils.findRequiredView(source, R.id.ll_agent, "field 'llAgent' and method 'OnClick'");
    target.llAgent = Utils.castView(view, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    llAgentView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession. doClick passes on
    // the clicked view, so target.OnClick has to tell the rows apart by it, for example by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdfb, "field 'llWdfb' and method 'OnClick'");
    target.llWdfb = Utils.castView(view, R.id.ll_wdfb, "field 'llWdfb'", LinearLayout.class);
    llWdfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operation_guide, "field 'llOperationGuide' and method 'OnClick'");
    target.llOperationGuide = Utils.castView(view, R.id.ll_operation_guide, "field 'llOperationGuide'", LinearLayout.class);
    llOperationGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_broadcast, "field 'llLiveBroadcast' and method 'OnClick'");
    target.llLiveBroadcast = Utils.castView(view, R.id.ll_live_broadcast, "field 'llLiveBroadcast'", LinearLayout.class);
    llLiveBroadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode' and method 'OnClick'");
    target.llQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    llQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // From here on the views are only click targets: the fragment gets no field for them, and the
    // binding's View field is the only reference unbind has to detach the listener.
    view = Utils.findRequiredView(source, R.id.myself_sing, "method 'OnClick'");
    mySingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_service_order, "method 'OnClick'");
    myServiceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_icon_layout, "method 'OnClick'");
    myselfIconLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gr_qb_liner, "method 'OnClick'");
    myGrQbLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gr_zy_liner, "method 'OnClick'");
    myGrZyLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gg_liner, "method 'OnClick'");
    myGgLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_lxwm_liner, "method 'OnClick'");
    mySzLxwmLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_sz_liner, "method 'OnClick'");
    mySzSzLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_fx_liner, "method 'OnClick'");
    mySzFxLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mydevice_liner, "method 'OnClick'");
    mydeviceLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.measure_liner, "method 'OnClick'");
    measureLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_service_station, "method 'OnClick'");
    myServiceStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_video_play_after, "method 'OnClick'");
    goToVideoPlayAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_video_play_before, "method 'OnClick'");
    goToVideoPlayBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_address, "method 'OnClick'");
    goToAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_quzheng, "method 'OnClick'");
    goToQuzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_zybt_liner, "method 'OnClick'");
    myZybtLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gr_my_farmer, "method 'OnClick'");
    myGrMyFarmerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_wdsc, "method 'OnClick'");
    myWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gzh, "method 'OnClick'");
    llGzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_jdzc, "method 'OnClick'");
    mySzJdzcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_nj, "method 'OnClick'");
    myNjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Last click target. Any row added here also needs its own View field and a matching removal
    // in unbind, or its listener and the captured fragment outlive the binding.
    view = Utils.findRequiredView(source, R.id.myself_zyjl, "method 'OnClick'");
    myZyjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Copies target to a local and nulls this.target before clearing anything. A second call then
   * hits the null check and throws instead of touching views that were already released.
   */
  @Override
  public void unbind() {
    MineFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view tree. Fragment code
    // that reads them after unbind sees null.
    target.myselfIcon = null;
    target.myselfName = null;
    target.myselfPhotoNum = null;
    target.apply_status_tv = null;
    target.llAgent = null;
    target.llWdfb = null;
    target.llOperationGuide = null;
    target.llLiveBroadcast = null;
    target.llQrCode = null;

    // Each listener is removed before its field is nulled, because the listener holds target and
    // would otherwise keep the fragment reachable from the view. These fields are not
    // null-checked, which holds because the constructor either sets every one of them or throws.
    llAgentView.setOnClickListener(null);
    llAgentView = null;
    llWdfbView.setOnClickListener(null);
    llWdfbView = null;
    llOperationGuideView.setOnClickListener(null);
    llOperationGuideView = null;
    llLiveBroadcastView.setOnClickListener(null);
    llLiveBroadcastView = null;
    llQrCodeView.setOnClickListener(null);
    llQrCodeView = null;
    mySingView.setOnClickListener(null);
    mySingView = null;
    myServiceOrderView.setOnClickListener(null);
    myServiceOrderView = null;
    myselfIconLayoutView.setOnClickListener(null);
    myselfIconLayoutView = null;
    myGrQbLinerView.setOnClickListener(null);
    myGrQbLinerView = null;
    myGrZyLinerView.setOnClickListener(null);
    myGrZyLinerView = null;
    myGgLinerView.setOnClickListener(null);
    myGgLinerView = null;
    mySzLxwmLinerView.setOnClickListener(null);
    mySzLxwmLinerView = null;
    mySzSzLinerView.setOnClickListener(null);
    mySzSzLinerView = null;
    mySzFxLinerView.setOnClickListener(null);
    mySzFxLinerView = null;
    mydeviceLinerView.setOnClickListener(null);
    mydeviceLinerView = null;
    measureLinerView.setOnClickListener(null);
    measureLinerView = null;
    myServiceStationView.setOnClickListener(null);
    myServiceStationView = null;
    goToVideoPlayAfterView.setOnClickListener(null);
    goToVideoPlayAfterView = null;
    goToVideoPlayBeforeView.setOnClickListener(null);
    goToVideoPlayBeforeView = null;
    goToAddressView.setOnClickListener(null);
    goToAddressView = null;
    goToQuzhengView.setOnClickListener(null);
    goToQuzhengView = null;
    myZybtLinerView.setOnClickListener(null);
    myZybtLinerView = null;
    myGrMyFarmerView.setOnClickListener(null);
    myGrMyFarmerView = null;
    myWdscView.setOnClickListener(null);
    myWdscView = null;
    llGzhView.setOnClickListener(null);
    llGzhView = null;
    mySzJdzcView.setOnClickListener(null);
    mySzJdzcView = null;
    myNjView.setOnClickListener(null);
    myNjView = null;
    myZyjlView.setOnClickListener(null);
    myZyjlView = null;
  }
}
