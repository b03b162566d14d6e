/*
 * Connects the views of a guarantee agreement screen to fields of an
 * AgreementGuaranteeDetailsActivity and sends clicks on eleven of those views to the activity's
 * onViewClicked method. The constructor looks up each view by resource id under a root view,
 * checks its type, stores it in the activity's field and, for clickable views, adds a debouncing
 * listener. Views that carry a listener are also kept in this object's own fields so that unbind
 * can detach the listeners later. A binding is built once for a given layout and unbound at most
 * once: unbind clears every bound field on the activity, then removes every listener this object
 * added.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.CheckBox;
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
 * Holds the activity and the clickable views between construction and unbind; after unbind all of
 * its fields are null.
 */
public class AgreementGuaranteeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null value marks a binding
   * that has already been released and makes a second unbind call fail.
   */
  private AgreementGuaranteeDetailsActivity target;

  /**
   * The eleven views given click listeners, kept here only so unbind can reach them again; three
   * of them (rightView, explainTvView, payStepTvView) have no matching field on the activity, so
   * this object is the only place that holds them.
   */
  private View bondTvView;
  private View refundTvView;
  private View strokeTvView;
  private View farmerSignTvView;
  private View farmerSignImgView;
  private View marchineSignTvView;
  private View marchineSignImgView;
  private View bottomFullTvView;
  private View rightView;
  private View explainTvView;
  private View payStepTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the first required lookup fails and construction throws.
   */
  public AgreementGuaranteeDetailsActivity_ViewBinding(AgreementGuaranteeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent under source, or the view found is not the
   * requested class, ButterKnife's Utils throws an IllegalStateException whose message includes
   * the quoted field or method description, and the binding stops at that point with the earlier
   * fields already assigned.
   */
  public AgreementGuaranteeDetailsActivity_ViewBinding(final AgreementGuaranteeDetailsActivity target,
      View source) {
    this.target = target;

    // Reused temporary for each clickable view, so the same found instance can be cast into a
    // field, kept in a local field and given a listener without a second lookup.
    View view;
    // Field names do not always follow the id: here mScrollView comes from guarantee_scrollview,
    // and later machine_name_tv and farmer_name_tv come from ids with an agreed_ prefix, so a
    // layout rename must be matched by editing the id here, not the field name.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.guarantee_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.tv_left_type_name = Utils.findRequiredViewAsType(source, R.id.tv_left_type_name, "field 'tv_left_type_name'", TextView.class);
    target.tv_provider_agricultural_machinery = Utils.findRequiredViewAsType(source, R.id.tv_provider_agricultural_machinery, "field 'tv_provider_agricultural_machinery'", TextView.class);
    target.tv_need_agricultural_machinery = Utils.findRequiredViewAsType(source, R.id.tv_need_agricultural_machinery, "field 'tv_need_agricultural_machinery'", TextView.class);
    target.machine_name_tv = Utils.findRequiredViewAsType(source, R.id.agreed_machine_name_tv, "field 'machine_name_tv'", TextView.class);
    target.tv_right_type_name = Utils.findRequiredViewAsType(source, R.id.tv_right_type_name, "field 'tv_right_type_name'", TextView.class);
    target.tv_left_ythf = Utils.findRequiredViewAsType(source, R.id.tv_left_ythf, "field 'tv_left_ythf'", TextView.class);
    // From here through the postal code field the views are EditTexts; only the view reference is
    // assigned, so any text they show or hold is managed by the activity, not by this binding.
    target.mGuaranteeNumEt = Utils.findRequiredViewAsType(source, R.id.guarantee_num_et, "field 'mGuaranteeNumEt'", EditText.class);
    target.mGuaranteeCropsEt = Utils.findRequiredViewAsType(source, R.id.guarantee_crops_et, "field 'mGuaranteeCropsEt'", EditText.class);
    target.mGuaranteeJobCategoryEt = Utils.findRequiredViewAsType(source, R.id.guarantee_job_category_et, "field 'mGuaranteeJobCategoryEt'", EditText.class);
    target.mGuaranteeFarmerPriceLiner = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_price_liner, "field 'mGuaranteeFarmerPriceLiner'", LinearLayout.class);
    target.et_Party_A = Utils.findRequiredViewAsType(source, R.id.et_Party_A, "field 'et_Party_A'", EditText.class);
    target.et_mechanical_name = Utils.findRequiredViewAsType(source, R.id.et_mechanical_name, "field 'et_mechanical_name'", EditText.class);
    target.et_crops = Utils.findRequiredViewAsType(source, R.id.et_crops, "field 'et_crops'", EditText.class);
    target.et_province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'et_province'", EditText.class);
    target.et_address_details = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'et_address_details'", EditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.et_county_district = Utils.findRequiredViewAsType(source, R.id.et_county_district, "field 'et_county_district'", EditText.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.et_year = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'et_year'", EditText.class);
    target.et_month = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'et_month'", EditText.class);
    target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_all_money = Utils.findRequiredViewAsType(source, R.id.et_all_money, "field 'et_all_money'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_bank_account = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'et_bank_account'", EditText.class);
    target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
    target.et_addres = Utils.findRequiredViewAsType(source, R.id.et_addres, "field 'et_addres'", EditText.class);
    target.et_contacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'et_contacts'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_fax = Utils.findRequiredViewAsType(source, R.id.et_fax, "field 'et_fax'", EditText.class);
    target.et_postal_code = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'et_postal_code'", EditText.class);
    // A run of CheckBoxes bound one by one; each needs its own id in the layout, and adding or
    // removing one means editing both this list and the matching line in unbind, or a field is
    // left set after unbind.
    target.cb_lidi = Utils.findRequiredViewAsType(source, R.id.cb_lidi, "field 'cb_lidi'", CheckBox.class);
    target.cb_shengsong = Utils.findRequiredViewAsType(source, R.id.cb_shengsong, "field 'cb_shengsong'", CheckBox.class);
    target.cb_miecha = Utils.findRequiredViewAsType(source, R.id.cb_miecha, "field 'cb_miecha'", CheckBox.class);
    target.cb_qudong = Utils.findRequiredViewAsType(source, R.id.cb_qudong, "field 'cb_qudong'", CheckBox.class);
    target.cb_pingzheng = Utils.findRequiredViewAsType(source, R.id.cb_pingzheng, "field 'cb_pingzheng'", CheckBox.class);
    target.cb_zhenya = Utils.findRequiredViewAsType(source, R.id.cb_zhenya, "field 'cb_zhenya'", CheckBox.class);
    target.cb_dayao = Utils.findRequiredViewAsType(source, R.id.cb_dayao, "field 'cb_dayao'", CheckBox.class);
    target.cb_diguan = Utils.findRequiredViewAsType(source, R.id.cb_diguan, "field 'cb_diguan'", CheckBox.class);
    target.cb_moxia = Utils.findRequiredViewAsType(source, R.id.cb_moxia, "field 'cb_moxia'", CheckBox.class);
    target.cb_fumo = Utils.findRequiredViewAsType(source, R.id.cb_fumo, "field 'cb_fumo'", CheckBox.class);
    target.cb_bozong = Utils.findRequiredViewAsType(source, R.id.cb_bozong, "field 'cb_bozong'", CheckBox.class);
    target.cb_moxiajizhong = Utils.findRequiredViewAsType(source, R.id.cb_moxiajizhong, "field 'cb_moxiajizhong'", CheckBox.class);
    target.cb_zhonggen = Utils.findRequiredViewAsType(source, R.id.cb_zhonggen, "field 'cb_zhonggen'", CheckBox.class);
    target.cb_gaodi = Utils.findRequiredViewAsType(source, R.id.cb_gaodi, "field 'cb_gaodi'", CheckBox.class);
    target.cb_wurenji = Utils.findRequiredViewAsType(source, R.id.cb_wurenji, "field 'cb_wurenji'", CheckBox.class);
    target.cb_quxiong = Utils.findRequiredViewAsType(source, R.id.cb_quxiong, "field 'cb_quxiong'", CheckBox.class);
    target.cb_shouge = Utils.findRequiredViewAsType(source, R.id.cb_shouge, "field 'cb_shouge'", CheckBox.class);
    target.cb_zhizhongyumi_1 = Utils.findRequiredViewAsType(source, R.id.cb_zhizhongyumi_1, "field 'cb_zhizhongyumi_1'", CheckBox.class);
    target.cb_zhizhongyumi_2 = Utils.findRequiredViewAsType(source, R.id.cb_zhizhongyumi_2, "field 'cb_zhizhongyumi_2'", CheckBox.class);
    target.cb_zhizhongyumi_3 = Utils.findRequiredViewAsType(source, R.id.cb_zhizhongyumi_3, "field 'cb_zhizhongyumi_3'", CheckBox.class);
    target.cb_zhizhongyumi_4 = Utils.findRequiredViewAsType(source, R.id.cb_zhizhongyumi_4, "field 'cb_zhizhongyumi_4'", CheckBox.class);
    target.cb_zhizhongyumi_5 = Utils.findRequiredViewAsType(source, R.id.cb_zhizhongyumi_5, "field 'cb_zhizhongyumi_5'", CheckBox.class);
    target.cb_quanzhu = Utils.findRequiredViewAsType(source, R.id.cb_quanzhu, "field 'cb_quanzhu'", CheckBox.class);
    target.cb_jiegandabao = Utils.findRequiredViewAsType(source, R.id.cb_jiegandabao, "field 'cb_jiegandabao'", CheckBox.class);
    target.cb_dimojianshi = Utils.findRequiredViewAsType(source, R.id.cb_dimojianshi, "field 'cb_dimojianshi'", CheckBox.class);
    // Price inputs and the layouts around them are bound after the checkboxes; the binding order
    // only matters for which missing id is reported first, since lookups do not depend on each
    // other.
    target.mGuaranteeFarmerPriceEt = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_price_et, "field 'mGuaranteeFarmerPriceEt'", EditText.class);
    target.mGuaranteeFarmerPriceSymbolTv = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_price_symbol_tv, "field 'mGuaranteeFarmerPriceSymbolTv'", TextView.class);
    target.mGuaranteeFarmerCustomPriceLiner = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_custom_price_liner, "field 'mGuaranteeFarmerCustomPriceLiner'", LinearLayout.class);
    target.mGuaranteeFarmerCustomPriceEt = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_custom_price_et, "field 'mGuaranteeFarmerCustomPriceEt'", EditText.class);
    target.mGuaranteeMachinePriceEt = Utils.findRequiredViewAsType(source, R.id.guarantee_machine_price_et, "field 'mGuaranteeMachinePriceEt'", EditText.class);
    // Clickable views use a two-step pattern: findRequiredView with a description naming both the
    // field and the handler, then castView to check the type, so an error message points at
    // whichever role failed.
    view = Utils.findRequiredView(source, R.id.guarantee_bond_tv, "field 'mGuaranteeBondBtn' and method 'onViewClicked'");
    target.mGuaranteeBondBtn = Utils.castView(view, R.id.guarantee_bond_tv, "field 'mGuaranteeBondBtn'", TextView.class);
    // Kept before the listener is attached so unbind can detach it even if the activity field is
    // later replaced.
    bondTvView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it with a post to the view's handler, so after a click on this view any second
    // click on any debounced view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class calls the same onViewClicked with the view that was
        // clicked, so the activity must tell the eleven sources apart by the clicked view,
        // typically its id.
        target.onViewClicked(clicked);
      }
    });
    target.mGuaranteeBondStatusTv = Utils.findRequiredViewAsType(source, R.id.guarantee_bond_status_tv, "field 'mGuaranteeBondStatusTv'", TextView.class);
    // The refund checkbox is bound as a field only; no listener is added here, so checking it does
    // not reach onViewClicked.
    target.mGuaranteeRefundCbx = Utils.findRequiredViewAsType(source, R.id.guarantee_refund_cbx, "field 'mGuaranteeRefundCbx'", CheckBox.class);
    target.mGuaranteeRefundTimeExpleTv = Utils.findRequiredViewAsType(source, R.id.guarantee_refund_time_exple_tv, "field 'mGuaranteeRefundTimeExpleTv'", TextView.class);
    target.mGuaranteeRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.guarantee_refund_time_tv, "field 'mGuaranteeRefundTimeTv'", TextView.class);
    // Same lookup, cast, keep and listen sequence as the bond view above, for the refund text
    // view.
    view = Utils.findRequiredView(source, R.id.guarantee_refund_tv, "field 'mGuaranteeRefundTv' and method 'onViewClicked'");
    target.mGuaranteeRefundTv = Utils.castView(view, R.id.guarantee_refund_tv, "field 'mGuaranteeRefundTv'", TextView.class);
    refundTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound from an id with the agreed_ prefix, like machine_name_tv above.
    target.farmer_name_tv = Utils.findRequiredViewAsType(source, R.id.agreed_farmer_name_tv, "field 'farmer_name_tv'", TextView.class);
    target.fast_farmer_tv = Utils.findRequiredViewAsType(source, R.id.fast_farmer_tv, "field 'fast_farmer_tv'", TextView.class);
    target.explain_liner = Utils.findRequiredViewAsType(source, R.id.guarantee_explain_liner, "field 'explain_liner'", LinearLayout.class);
    target.step_liner = Utils.findRequiredViewAsType(source, R.id.guarantee_pay_step_liner, "field 'step_liner'", LinearLayout.class);
    // Bottom stroke text view; its id carries a bottom segment that the field name drops.
    view = Utils.findRequiredView(source, R.id.guarantee_bottom_stroke_tv, "field 'mGuaranteeStrokeTv' and method 'onViewClicked'");
    target.mGuaranteeStrokeTv = Utils.castView(view, R.id.guarantee_bottom_stroke_tv, "field 'mGuaranteeStrokeTv'", TextView.class);
    strokeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Signing layouts, one general and two variants, are bound plainly; showing or hiding them is
    // left to the activity.
    target.signing_liner = Utils.findRequiredViewAsType(source, R.id.guarantee_details_signing_liner, "field 'signing_liner'", LinearLayout.class);
    target.ll_sing_custom = Utils.findRequiredViewAsType(source, R.id.ll_sing_custom, "field 'll_sing_custom'", LinearLayout.class);
    target.ll_sing_ythf = Utils.findRequiredViewAsType(source, R.id.ll_sing_ythf, "field 'll_sing_ythf'", LinearLayout.class);
    // The farmer's signature has both a text view and an image view wired to the same handler, so
    // either one starts the same action unless the activity branches on which view was clicked.
    view = Utils.findRequiredView(source, R.id.guarantee_farmer_sign_tv, "field 'mGuaranteeFarmerSignTv' and method 'onViewClicked'");
    target.mGuaranteeFarmerSignTv = Utils.castView(view, R.id.guarantee_farmer_sign_tv, "field 'mGuaranteeFarmerSignTv'", TextView.class);
    farmerSignTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee_farmer_sign_img, "field 'mGuaranteeFarmerSignImg' and method 'onViewClicked'");
    target.mGuaranteeFarmerSignImg = Utils.castView(view, R.id.guarantee_farmer_sign_img, "field 'mGuaranteeFarmerSignImg'", ImageView.class);
    farmerSignImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The signature time views sit between the clickable signature views and are not clickable
    // themselves.
    target.mGuaranteeFarmerSignTimeTv = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_sign_time_tv, "field 'mGuaranteeFarmerSignTimeTv'", TextView.class);
    // The machine-side signature repeats the farmer-side pair: a clickable text view and a
    // clickable image view, each kept for unbind.
    view = Utils.findRequiredView(source, R.id.guarantee_marchine_sign_tv, "field 'mGuaranteeMarchineSignTv' and method 'onViewClicked'");
    target.mGuaranteeMarchineSignTv = Utils.castView(view, R.id.guarantee_marchine_sign_tv, "field 'mGuaranteeMarchineSignTv'", TextView.class);
    marchineSignTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee_marchine_sign_img, "field 'mGuaranteeMarchineSignImg' and method 'onViewClicked'");
    target.mGuaranteeMarchineSignImg = Utils.castView(view, R.id.guarantee_marchine_sign_img, "field 'mGuaranteeMarchineSignImg'", ImageView.class);
    marchineSignImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mGuaranteeMarchineSignTimeTv = Utils.findRequiredViewAsType(source, R.id.guarantee_marchine_sign_time_tv, "field 'mGuaranteeMarchineSignTimeTv'", TextView.class);
    // The layout around the machine-side signature is bound as a field, presumably for visibility
    // changes, and has no listener of its own.
    target.mGuaranteeMarchineSignLayout = Utils.findRequiredViewAsType(source, R.id.guarantee_marchine_sign_layout, "field 'mGuaranteeMarchineSignLayout'", LinearLayout.class);
    target.cancel_liner = Utils.findRequiredViewAsType(source, R.id.guarantee_cancel_liner, "field 'cancel_liner'", LinearLayout.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.guarantee_cancel_tv, "field 'cancel_tv'", TextView.class);
    // Full-width bottom button, bound with the same pattern as the other clickable text views.
    view = Utils.findRequiredView(source, R.id.guarantee_bottom_full_tv, "field 'mGuaranteeBottomFullTv' and method 'onViewClicked'");
    target.mGuaranteeBottomFullTv = Utils.castView(view, R.id.guarantee_bottom_full_tv, "field 'mGuaranteeBottomFullTv'", TextView.class);
    bottomFullTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mGuaranteeClauseTitleTv = Utils.findRequiredViewAsType(source, R.id.guarantee_clause_title_tv, "field 'mGuaranteeClauseTitleTv'", TextView.class);
    // The clause list is bound as a plain RecyclerView; setting its adapter and layout manager is
    // left to the activity.
    target.mGuaranteeClauseRv = Utils.findRequiredViewAsType(source, R.id.guarantee_clause_rv, "field 'mGuaranteeClauseRv'", RecyclerView.class);
    // The description names only the method, since no activity field receives this view; the
    // reference lives only in rightView.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Explanation trigger, listener only; the layout it relates to was bound earlier as
    // explain_liner.
    view = Utils.findRequiredView(source, R.id.guarantee_explain_tv, "method 'onViewClicked'");
    explainTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Payment step trigger, listener only, matching the step_liner layout bound earlier; this is
    // the last lookup, so a missing id here fails after all other fields are set.
    view = Utils.findRequiredView(source, R.id.guarantee_pay_step_tv, "method 'onViewClicked'");
    payStepTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the activity can still be reached for clearing after this.target is set
    // to null on the next lines.
    AgreementGuaranteeDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a failure later in unbind still leaves this binding
    // marked as released.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the activity must not
    // touch these views after unbind; the three listener-only views have no activity field and are
    // not in this list.
    target.mScrollView = null;
    target.tv_left_type_name = null;
    target.tv_provider_agricultural_machinery = null;
    target.tv_need_agricultural_machinery = null;
    target.machine_name_tv = null;
    target.tv_right_type_name = null;
    target.tv_left_ythf = null;
    target.mGuaranteeNumEt = null;
    target.mGuaranteeCropsEt = null;
    target.mGuaranteeJobCategoryEt = null;
    target.mGuaranteeFarmerPriceLiner = null;
    target.et_Party_A = null;
    target.et_mechanical_name = null;
    target.et_crops = null;
    target.et_province = null;
    target.et_address_details = null;
    target.et_city = null;
    target.et_county_district = null;
    target.et_area = null;
    target.et_year = null;
    target.et_month = null;
    target.et_day = null;
    target.et_money = null;
    target.et_all_money = null;
    target.et_bank_name = null;
    target.et_bank_account = null;
    target.et_bank_num = null;
    target.et_addres = null;
    target.et_contacts = null;
    target.et_phone = null;
    target.et_fax = null;
    target.et_postal_code = null;
    target.cb_lidi = null;
    target.cb_shengsong = null;
    target.cb_miecha = null;
    target.cb_qudong = null;
    target.cb_pingzheng = null;
    target.cb_zhenya = null;
    target.cb_dayao = null;
    target.cb_diguan = null;
    target.cb_moxia = null;
    target.cb_fumo = null;
    target.cb_bozong = null;
    target.cb_moxiajizhong = null;
    target.cb_zhonggen = null;
    target.cb_gaodi = null;
    target.cb_wurenji = null;
    target.cb_quxiong = null;
    target.cb_shouge = null;
    target.cb_zhizhongyumi_1 = null;
    target.cb_zhizhongyumi_2 = null;
    target.cb_zhizhongyumi_3 = null;
    target.cb_zhizhongyumi_4 = null;
    target.cb_zhizhongyumi_5 = null;
    target.cb_quanzhu = null;
    target.cb_jiegandabao = null;
    target.cb_dimojianshi = null;
    target.mGuaranteeFarmerPriceEt = null;
    target.mGuaranteeFarmerPriceSymbolTv = null;
    target.mGuaranteeFarmerCustomPriceLiner = null;
    target.mGuaranteeFarmerCustomPriceEt = null;
    target.mGuaranteeMachinePriceEt = null;
    target.mGuaranteeBondBtn = null;
    target.mGuaranteeBondStatusTv = null;
    target.mGuaranteeRefundCbx = null;
    target.mGuaranteeRefundTimeExpleTv = null;
    target.mGuaranteeRefundTimeTv = null;
    target.mGuaranteeRefundTv = null;
    target.farmer_name_tv = null;
    target.fast_farmer_tv = null;
    target.explain_liner = null;
    target.step_liner = null;
    target.mGuaranteeStrokeTv = null;
    target.signing_liner = null;
    target.ll_sing_custom = null;
    target.ll_sing_ythf = null;
    target.mGuaranteeFarmerSignTv = null;
    target.mGuaranteeFarmerSignImg = null;
    target.mGuaranteeFarmerSignTimeTv = null;
    target.mGuaranteeMarchineSignTv = null;
    target.mGuaranteeMarchineSignImg = null;
    target.mGuaranteeMarchineSignTimeTv = null;
    target.mGuaranteeMarchineSignLayout = null;
    target.cancel_liner = null;
    target.cancel_tv = null;
    target.mGuaranteeBottomFullTv = null;
    target.mGuaranteeClauseTitleTv = null;
    target.mGuaranteeClauseRv = null;

    // The anonymous listeners captured the constructor's target parameter, not this.target, so
    // removing them is what drops the views' hold on the activity; each view is then released from
    // this object.
    bondTvView.setOnClickListener(null);
    bondTvView = null;
    refundTvView.setOnClickListener(null);
    refundTvView = null;
    strokeTvView.setOnClickListener(null);
    strokeTvView = null;
    farmerSignTvView.setOnClickListener(null);
    farmerSignTvView = null;
    farmerSignImgView.setOnClickListener(null);
    farmerSignImgView = null;
    marchineSignTvView.setOnClickListener(null);
    marchineSignTvView = null;
    marchineSignImgView.setOnClickListener(null);
    marchineSignImgView = null;
    bottomFullTvView.setOnClickListener(null);
    bottomFullTvView = null;
    // The three listener-only views are detached in the same way, after the eight that also had
    // activity fields, keeping the same order in which they were bound.
    rightView.setOnClickListener(null);
    rightView = null;
    explainTvView.setOnClickListener(null);
    explainTvView = null;
    // After this last step this object holds no views and no activity, and any further unbind call
    // throws at the guard above.
    payStepTvView.setOnClickListener(null);
    payStepTvView = null;
  }
}
