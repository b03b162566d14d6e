/*
 * Uses ButterKnife to connect the agreement-detail screen's layout views to the matching fields of
 * AgreementFastDetailsActivity, and to send seven views' clicks to its onViewClicked. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * Views that take a click are also kept here, so that unbind can later remove their listeners.
 * unbind may run once per binding: it clears the back-reference first, nulls every bound field and
 * then detaches each listener.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * One instance serves one screen from construction to unbind; calling unbind a second time throws.
 */
public class AgreementFastDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here is how unbind tells that the bindings
   * were already cleared.
   */
  private AgreementFastDetailsActivity target;

  /**
   * These seven views are kept only so unbind can call setOnClickListener(null) on them. Two of
   * them, fast_explain_tv and tv_right, have no field on the screen at all.
   */
  private View fastBottomFullBtnListened;
  private View fastExplainTvListened;
  private View fastFarmerSignTvListened;
  private View fastMarchineSignTvListened;
  private View fastFarmerSignImgListened;
  private View fastMarchineSignImgListened;
  private View tvRightListened;

  /**
   * Searches the whole window from its decor view, so the screen must have set its content view
   * before this runs, or every required lookup fails.
   */
  public AgreementFastDetailsActivity_ViewBinding(AgreementFastDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if its id is missing from source. The layout therefore has to hold
   * every id listed here, and a failure stops binding partway with the earlier fields already set.
   */
  public AgreementFastDetailsActivity_ViewBinding(final AgreementFastDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the error message when the id is absent. It names both the
    // field and the click method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.fast_bottom_full_btn, "field 'mFastBottomFullBtn' and method 'onViewClicked'");
    // castView fails if the found view is not a TextView, so changing the widget type in the
    // layout means changing this class too.
    target.mFastBottomFullBtn = Utils.castView(view, R.id.fast_bottom_full_btn, "field 'mFastBottomFullBtn'", TextView.class);
    fastBottomFullBtnListened = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the main thread
    // has run again. This keeps a double tap from triggering the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here forwards to the same onViewClicked, so the screen must branch on
        // v.getId() to tell the seven clickable views apart.
        target.onViewClicked(v);
      }
    });
    // The remaining views are plain lookups with no listener. findRequiredViewAsType finds the
    // view and checks its type in one call.
    target.tv_left_type_name = Utils.findRequiredViewAsType(source, R.id.tv_left_type_name, "field 'tv_left_type_name'", TextView.class);
    target.tv_right_type_name = Utils.findRequiredViewAsType(source, R.id.tv_right_type_name, "field 'tv_right_type_name'", TextView.class);
    target.mFastFarmerPriceLiner = Utils.findRequiredViewAsType(source, R.id.fast_farmer_price_liner, "field 'mFastFarmerPriceLiner'", LinearLayout.class);
    target.mFastFarmerCustomPriceLiner = Utils.findRequiredViewAsType(source, R.id.fast_farmer_custom_price_liner, "field 'mFastFarmerCustomPriceLiner'", LinearLayout.class);
    target.cancel_liner = Utils.findRequiredViewAsType(source, R.id.fast_cancel_liner, "field 'cancel_liner'", LinearLayout.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.fast_cancel_tv, "field 'cancel_tv'", TextView.class);
    target.explain_liner = Utils.findRequiredViewAsType(source, R.id.fast_explain_liner, "field 'explain_liner'", LinearLayout.class);
    target.signing_liner = Utils.findRequiredViewAsType(source, R.id.fast_details_signing_liner, "field 'signing_liner'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fast_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mFastFarmerTv = Utils.findRequiredViewAsType(source, R.id.fast_farmer_tv, "field 'mFastFarmerTv'", TextView.class);
    target.mFastMachineTv = Utils.findRequiredViewAsType(source, R.id.fast_machine_tv, "field 'mFastMachineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fast_farmer_sign_tv, "field 'mFastFarmerSignTv' and method 'onViewClicked'");
    target.mFastFarmerSignTv = Utils.castView(view, R.id.fast_farmer_sign_tv, "field 'mFastFarmerSignTv'", TextView.class);
    fastFarmerSignTvListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_marchine_sign_tv, "field 'mFastMarchineSignTv' and method 'onViewClicked'");
    target.mFastMarchineSignTv = Utils.castView(view, R.id.fast_marchine_sign_tv, "field 'mFastMarchineSignTv'", TextView.class);
    fastMarchineSignTvListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five EditText fields hold the agreement's acreage, crop, job category, price and custom
    // price.
    target.mFastNumEt = Utils.findRequiredViewAsType(source, R.id.fast_num_et, "field 'mFastNumEt'", EditText.class);
    target.mFastCropsEt = Utils.findRequiredViewAsType(source, R.id.fast_crops_et, "field 'mFastCropsEt'", EditText.class);
    target.mFastJobCategoryEt = Utils.findRequiredViewAsType(source, R.id.fast_job_category_et, "field 'mFastJobCategoryEt'", EditText.class);
    target.mFastFarmerPriceEt = Utils.findRequiredViewAsType(source, R.id.fast_farmer_price_et, "field 'mFastFarmerPriceEt'", EditText.class);
    target.mFastFarmerCustomPriceEt = Utils.findRequiredViewAsType(source, R.id.fast_farmer_custom_price_et, "field 'mFastFarmerCustomPriceEt'", EditText.class);
    target.mFastFarmerSignTimeTv = Utils.findRequiredViewAsType(source, R.id.fast_farmer_sign_time_tv, "field 'mFastFarmerSignTimeTv'", TextView.class);
    target.mFastMarchineSignTimeTv = Utils.findRequiredViewAsType(source, R.id.fast_marchine_sign_time_tv, "field 'mFastMarchineSignTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fast_farmer_sign_img, "field 'mFastFarmerSignImg' and method 'onViewClicked'");
    target.mFastFarmerSignImg = Utils.castView(view, R.id.fast_farmer_sign_img, "field 'mFastFarmerSignImg'", ImageView.class);
    fastFarmerSignImgListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_marchine_sign_img, "field 'mFastMarchineSignImg' and method 'onViewClicked'");
    target.mFastMarchineSignImg = Utils.castView(view, R.id.fast_marchine_sign_img, "field 'mFastMarchineSignImg'", ImageView.class);
    fastMarchineSignImgListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFastClauseRv = Utils.findRequiredViewAsType(source, R.id.fast_clause_rv, "field 'mFastClauseRv'", RecyclerView.class);
    target.mFastFarmerPriceSymbolTv = Utils.findRequiredViewAsType(source, R.id.fast_farmer_price_symbol_tv, "field 'mFastFarmerPriceSymbolTv'", TextView.class);
    target.mFastClauseTitleTv = Utils.findRequiredViewAsType(source, R.id.fast_clause_title_tv, "field 'mFastClauseTitleTv'", TextView.class);
    // fast_explain_tv is bound for clicks only, so the local variable is the only handle on it,
    // and fastExplainTvListened keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.fast_explain_tv, "method 'onViewClicked'");
    fastExplainTvListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_right is also bound for clicks only and routes to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementFastDetailsActivity target = this.target;
    // A second call to unbind lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so that any later unbind fails fast instead of
    // reaching the released views.
    this.target = null;

    // After this point each view field on the screen is null. Code on the screen that runs after
    // unbind must not touch these fields.
    target.mFastBottomFullBtn = null;
    target.tv_left_type_name = null;
    target.tv_right_type_name = null;
    target.mFastFarmerPriceLiner = null;
    target.mFastFarmerCustomPriceLiner = null;
    target.cancel_liner = null;
    target.cancel_tv = null;
    target.explain_liner = null;
    target.signing_liner = null;
    target.mScrollView = null;
    target.mFastFarmerTv = null;
    target.mFastMachineTv = null;
    target.mFastFarmerSignTv = null;
    target.mFastMarchineSignTv = null;
    target.mFastNumEt = null;
    target.mFastCropsEt = null;
    target.mFastJobCategoryEt = null;
    target.mFastFarmerPriceEt = null;
    target.mFastFarmerCustomPriceEt = null;
    target.mFastFarmerSignTimeTv = null;
    target.mFastMarchineSignTimeTv = null;
    target.mFastFarmerSignImg = null;
    target.mFastMarchineSignImg = null;
    target.mFastClauseRv = null;
    target.mFastFarmerPriceSymbolTv = null;
    target.mFastClauseTitleTv = null;

    // Removing the listeners drops the anonymous listeners, which hold the screen as target. This
    // lets the screen be freed even if a view outlives it.
    fastBottomFullBtnListened.setOnClickListener(null);
    fastBottomFullBtnListened = null;
    fastExplainTvListened.setOnClickListener(null);
    fastExplainTvListened = null;
    fastFarmerSignTvListened.setOnClickListener(null);
    fastFarmerSignTvListened = null;
    fastMarchineSignTvListened.setOnClickListener(null);
    fastMarchineSignTvListened = null;
    fastFarmerSignImgListened.setOnClickListener(null);
    fastFarmerSignImgListened = null;
    fastMarchineSignImgListened.setOnClickListener(null);
    fastMarchineSignImgListened = null;
    tvRightListened.setOnClickListener(null);
    tvRightListened = null;
  }
}
