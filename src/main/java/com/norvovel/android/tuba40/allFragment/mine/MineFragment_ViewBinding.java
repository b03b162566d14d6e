/*
 * Binds the MineFragment layout to its fragment. The constructor finds five views into fragment
 * fields, including a MaterialBadgeTextView and the station row. It attaches a debouncing listener
 * to each clickable view that forwards to the fragment's OnClick. The binding keeps its own
 * reference to every clickable view so unbind can detach those listeners and null the fragment's
 * fields. A second call to unbind throws.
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
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to reject a repeated call.
   */
  private MineFragment target;

  /**
   * These click targets are never copied into the fragment, so these fields are the only handles
   * unbind has for removing their listeners.
   */
  private View myselfIconLayoutView;
  private View frgMyselfServiceImgInfoView;
  private View myYjLinerView;
  private View myGgLinerView;
  private View myTbdbLinerView;
  private View myGrZyLinerView;
  private View myGrQbLinerView;
  private View myGrRwglLinerView;
  private View myQyRzLinerView;
  private View myQyFwzLinerView;
  private View myQySsLinerView;
  private View llGzhView;
  private View mySzCzznLinerView;
  private View mySzLxwmLinerView;
  private View mySzSzLinerView;

  /**
   * Every lookup below throws IllegalStateException if its ID is missing under source, naming the
   * quoted field or method, so this constructor works only with a layout that contains all of
   * them.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.myselfIcon = Utils.findRequiredViewAsType(source, R.id.myself_icon, "field 'myselfIcon'", CircleImageView.class);
    target.myselfName = Utils.findRequiredViewAsType(source, R.id.myself_name, "field 'myselfName'", TextView.class);
    target.myselfPhotoNum = Utils.findRequiredViewAsType(source, R.id.myself_photo_num, "field 'myselfPhotoNum'", TextView.class);
    // The field name station_liner differs from its ID, myself_is_station_liner. The quoted
    // description uses the field name, and that is what a missing-view error shows.
    target.station_liner = Utils.findRequiredViewAsType(source, R.id.myself_is_station_liner, "field 'station_liner'", LinearLayout.class);
    target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
    view = Utils.findRequiredView(source, R.id.myself_icon_layout, "method 'OnClick'");
    myselfIconLayoutView = view;
    // Every listener calls the same OnClick, which receives the clicked view and must tell the
    // targets apart from it. Debouncing drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_myself_service_img_info, "method 'OnClick'");
    frgMyselfServiceImgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_yj_liner, "method 'OnClick'");
    myYjLinerView = view;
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
    view = Utils.findRequiredView(source, R.id.myself_tbdb_liner, "method 'OnClick'");
    myTbdbLinerView = view;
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
    view = Utils.findRequiredView(source, R.id.myself_gr_qb_liner, "method 'OnClick'");
    myGrQbLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gr_rwgl_liner, "method 'OnClick'");
    myGrRwglLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_qy_rz_liner, "method 'OnClick'");
    myQyRzLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_qy_fwz_liner, "method 'OnClick'");
    myQyFwzLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_qy_ss_liner, "method 'OnClick'");
    myQySsLinerView = view;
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
    view = Utils.findRequiredView(source, R.id.myself_sz_czzn_liner, "method 'OnClick'");
    mySzCzznLinerView = view;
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
    // A new click target needs a field, a block here and a matching removal in unbind. Otherwise
    // its listener and the captured fragment outlive the binding.
    view = Utils.findRequiredView(source, R.id.myself_sz_sz_liner, "method 'OnClick'");
    mySzSzLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Nulls this.target first so a second call throws. Fragment fields can be cleared before the
   * listeners because listener removal goes through the binding's own View fields.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myselfIcon = null;
    target.myselfName = null;
    target.myselfPhotoNum = null;
    target.station_liner = null;
    target.act_main_menu_badge = null;

    // setOnClickListener(null) releases the anonymous listener, and with it the fragment that
    // listener captured.
    myselfIconLayoutView.setOnClickListener(null);
    myselfIconLayoutView = null;
    frgMyselfServiceImgInfoView.setOnClickListener(null);
    frgMyselfServiceImgInfoView = null;
    myYjLinerView.setOnClickListener(null);
    myYjLinerView = null;
    myGgLinerView.setOnClickListener(null);
    myGgLinerView = null;
    myTbdbLinerView.setOnClickListener(null);
    myTbdbLinerView = null;
    myGrZyLinerView.setOnClickListener(null);
    myGrZyLinerView = null;
    myGrQbLinerView.setOnClickListener(null);
    myGrQbLinerView = null;
    myGrRwglLinerView.setOnClickListener(null);
    myGrRwglLinerView = null;
    myQyRzLinerView.setOnClickListener(null);
    myQyRzLinerView = null;
    myQyFwzLinerView.setOnClickListener(null);
    myQyFwzLinerView = null;
    myQySsLinerView.setOnClickListener(null);
    myQySsLinerView = null;
    llGzhView.setOnClickListener(null);
    llGzhView = null;
    mySzCzznLinerView.setOnClickListener(null);
    mySzCzznLinerView = null;
    mySzLxwmLinerView.setOnClickListener(null);
    mySzLxwmLinerView = null;
    mySzSzLinerView.setOnClickListener(null);
    mySzSzLinerView = null;
  }
}
