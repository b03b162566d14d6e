/*
 * Uses ButterKnife to connect the fast-agreement application screen's views to fields of
 * ApplyFastActivity. Clicks on three views, the service-charge text, the add-clause text and the
 * bottom button, go to its onViewClicked. The constructor looks up and type-checks each view,
 * stores it on the target and keeps the three clickable ones here. unbind, allowed once, nulls the
 * fields and then removes those three listeners.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ApplyFastActivity_ViewBinding implements Unbinder {
  private ApplyFastActivity target;

  /**
   * Kept only so unbind can clear the click listeners. Each of these three views is also stored in
   * a field on the screen.
   */
  private View applyFastAddClauseTvListened;
  private View applyFastBottomFullBtnListened;
  private View applyFastServiceChargeTvListened;

  /**
   * Looks up views from the window's decor view, so the screen must have set its content view
   * first.
   */
  public ApplyFastActivity_ViewBinding(ApplyFastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the widget has another type. The layout and the
   * field types here must stay in step.
   */
  public ApplyFastActivity_ViewBinding(final ApplyFastActivity target, View source) {
    this.target = target;

    View view;
    // The farmer and machine EditTexts come first, followed by the acreage, crop, job category,
    // price and custom price inputs.
    target.mFastFarmerEd = Utils.findRequiredViewAsType(source, R.id.apply_fast_farmer_ed, "field 'mFastFarmerEd'", EditText.class);
    target.mFastMachineEd = Utils.findRequiredViewAsType(source, R.id.apply_fast_machine_ed, "field 'mFastMachineEd'", EditText.class);
    target.tv_left_name = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tv_left_name'", TextView.class);
    target.mFastNumEt = Utils.findRequiredViewAsType(source, R.id.apply_fast_num_et, "field 'mFastNumEt'", EditText.class);
    target.mFastCropsEt = Utils.findRequiredViewAsType(source, R.id.apply_fast_crops_et, "field 'mFastCropsEt'", EditText.class);
    target.mFastJobCategoryEt = Utils.findRequiredViewAsType(source, R.id.apply_fast_job_category_et, "field 'mFastJobCategoryEt'", EditText.class);
    target.mFastFarmerPriceEt = Utils.findRequiredViewAsType(source, R.id.apply_fast_farmer_price_et, "field 'mFastFarmerPriceEt'", EditText.class);
    // The field name differs from its id, apply_fast_farmer_custom_price, which has no _et suffix;
    // the lookup uses the id exactly as it stands.
    target.mFastFarmerCustomPriceEt = Utils.findRequiredViewAsType(source, R.id.apply_fast_farmer_custom_price, "field 'mFastFarmerCustomPriceEt'", EditText.class);
    target.mFastClauseTitleTv = Utils.findRequiredViewAsType(source, R.id.apply_fast_clause_title_tv, "field 'mFastClauseTitleTv'", TextView.class);
    // The service-charge container is a FrameLayout, while the text inside it at
    // apply_fast_service_charge_tv is the clickable part.
    target.mFastServiceChargeLiner = Utils.findRequiredViewAsType(source, R.id.apply_fast_service_charge_liner, "field 'mFastServiceChargeLiner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_fast_service_charge_tv, "field 'mFastServiceChargeTv' and method 'onViewClicked'");
    target.mFastServiceChargeTv = Utils.castView(view, R.id.apply_fast_service_charge_tv, "field 'mFastServiceChargeTv'", TextView.class);
    applyFastServiceChargeTvListened = view;
    // Debounced, so a repeat tap arriving before the main thread runs again is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners forward to onViewClicked, which tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // Two RadioButtons, rb_gynj and rb_xynj, are bound as separate fields. Any grouping between
    // them comes from the layout.
    target.rb_gynj = Utils.findRequiredViewAsType(source, R.id.rb_gynj, "field 'rb_gynj'", RadioButton.class);
    target.rb_xynj = Utils.findRequiredViewAsType(source, R.id.rb_xynj, "field 'rb_xynj'", RadioButton.class);
    target.mFastClauseRv = Utils.findRequiredViewAsType(source, R.id.apply_fast_clause_rv, "field 'mFastClauseRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_fast_add_clause_tv, "field 'mFastAddClauseTv' and method 'onViewClicked'");
    target.mFastAddClauseTv = Utils.castView(view, R.id.apply_fast_add_clause_tv, "field 'mFastAddClauseTv'", TextView.class);
    applyFastAddClauseTvListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_fast_bottom_full_btn, "field 'mFastBottomFullBtn' and method 'onViewClicked'");
    target.mFastBottomFullBtn = Utils.castView(view, R.id.apply_fast_bottom_full_btn, "field 'mFastBottomFullBtn'", TextView.class);
    applyFastBottomFullBtnListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The button row and the scroll view are bound without listeners.
    target.mFastBtnLayout = Utils.findRequiredViewAsType(source, R.id.apply_fast_button_layout, "field 'mFastBtnLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.apply_fast_scrollview, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ApplyFastActivity target = this.target;
    // Throws on a second unbind, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the screen must not use them after unbind.
    target.mFastFarmerEd = null;
    target.mFastMachineEd = null;
    target.tv_left_name = null;
    target.mFastNumEt = null;
    target.mFastCropsEt = null;
    target.mFastJobCategoryEt = null;
    target.mFastFarmerPriceEt = null;
    target.mFastFarmerCustomPriceEt = null;
    target.mFastClauseTitleTv = null;
    target.mFastServiceChargeLiner = null;
    target.mFastServiceChargeTv = null;
    target.rb_gynj = null;
    target.rb_xynj = null;
    target.mFastClauseRv = null;
    target.mFastAddClauseTv = null;
    target.mFastBottomFullBtn = null;
    target.mFastBtnLayout = null;
    target.mScrollView = null;

    // Removing the listeners releases the anonymous listeners, which hold the screen as target.
    applyFastAddClauseTvListened.setOnClickListener(null);
    applyFastAddClauseTvListened = null;
    applyFastBottomFullBtnListened.setOnClickListener(null);
    applyFastBottomFullBtnListened = null;
    applyFastServiceChargeTvListened.setOnClickListener(null);
    applyFastServiceChargeTvListened = null;
  }
}
