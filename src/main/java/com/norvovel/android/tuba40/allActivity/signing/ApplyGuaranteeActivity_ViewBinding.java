/*
 * Binds the views of the guarantee-application screen to fields of an ApplyGuaranteeActivity and
 * connects fourteen of them to the activity's single onViewClicked handler. The constructor finds
 * each view by resource id under a root view, casts it to the field's type and assigns it straight
 * into the activity, so the activity must not read those fields before the binding exists. For
 * each clickable view it also keeps the raw View in a field of its own, so that unbind can later
 * remove the listener. The first unbind call clears every activity field and listener, and any
 * later call throws.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Implements Unbinder so the owner can release all bindings with one unbind call. An instance is
 * used once, because unbind clears target and refuses to run a second time.
 */
public class ApplyGuaranteeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It becomes null after unbind, and that null is what
     * makes a repeated unbind throw.
     */
    private ApplyGuaranteeActivity target;
    /**
     * Raw views kept only so unbind can remove the click listeners set on them. There is one field
     * per view wired to onViewClicked, fourteen in all.
     */
    private View viewMechanicalName;
    private View viewProvince;
    private View viewCity;
    private View viewArea;
    private View viewYear;
    private View viewMonth;
    private View viewDay;
    private View viewArriveCbx;
    private View viewArriveTime;
    private View viewCompleteCbx;
    private View viewCompleteTime;
    private View viewBottomFullBtn;
    private View viewAddClause;
    private View viewServiceCharge;

    /**
     * Uses the activity's decor view as the search root, so it must run after the activity's
     * content is set; otherwise every required lookup fails and throws.
     */
    public ApplyGuaranteeActivity_ViewBinding(ApplyGuaranteeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so views can be found under any hierarchy. Each lookup throws
     * IllegalStateException naming the field when the id is absent or the view has the wrong type.
     * Fields assigned before such a failure stay set on the activity.
     */
    public ApplyGuaranteeActivity_ViewBinding(ApplyGuaranteeActivity target, View source) {
        this.target = target;
        // Holds each clickable view between its lookup, its cast, storing it for unbind and
        // attaching its listener.
        View view;

        // The quoted description is used only in the exception message when the view is missing or
        // is not a NestedScrollView. It does not change the lookup.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_scrollview, "field 'mScrollView'", NestedScrollView.class);
        target.mGuaranteeFarmerEd = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_farmer_ed, "field 'mGuaranteeFarmerEd'", EditText.class);
        target.mGuaranteeMachineEd = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_machine_ed, "field 'mGuaranteeMachineEd'", EditText.class);
        target.tv_apply_guarantee_machine = Utils.findRequiredViewAsType(source, R.id.tv_apply_guarantee_machine, "field 'tv_apply_guarantee_machine'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
        target.mGuaranteeNumEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_num_et, "field 'mGuaranteeNumEt'", EditText.class);
        target.mGuaranteeCropsEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_crops_et, "field 'mGuaranteeCropsEt'", EditText.class);
        target.mGuaranteeJobCategoryEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_job_category_et, "field 'mGuaranteeJobCategoryEt'", EditText.class);
        target.et_Party_A = Utils.findRequiredViewAsType(source, R.id.et_Party_A, "field 'et_Party_A'", EditText.class);
        // Clickable views are fetched untyped first because the same View object is used three
        // ways: it is cast into the activity field, kept in viewMechanicalName, and given the
        // listener. The description names both the field and the method, so a failure points at
        // either one.
        view = Utils.findRequiredView(source, R.id.et_mechanical_name, "field 'et_mechanical_name' and method 'onViewClicked'");
        // castView checks the type of the view already found, so a wrong type in the layout throws
        // here with the field description rather than as a ClassCastException later.
        target.et_mechanical_name = Utils.castView(view, R.id.et_mechanical_name, "field 'et_mechanical_name'", EditText.class);
        // Stored before the listener is attached. Unbind later clears this view's listener through
        // this field.
        viewMechanicalName = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable step, posted
        // to the view, has run. Its enabled flag is shared by every such listener, so one tap also
        // briefly blocks taps on the other thirteen views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Refers to the constructor parameter, which shadows the field, not to
                // this.target. Each listener therefore holds the activity itself, which is why
                // unbind must remove it.
                target.onViewClicked(v);
            }
        }
        );
        target.et_crops = Utils.findRequiredViewAsType(source, R.id.et_crops, "field 'et_crops'", EditText.class);
        // Province, city and area repeat the mechanical-name pattern. The handler gets the tapped
        // view as its only argument, so that view is the only thing that tells these sources
        // apart.
        view = Utils.findRequiredView(source, R.id.et_province, "field 'et_province' and method 'onViewClicked'");
        target.et_province = Utils.castView(view, R.id.et_province, "field 'et_province'", EditText.class);
        viewProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        // et_address_details and et_county_district sit between the clickable fields but get no
        // listener. They are plain typed lookups and are not tracked for unbind.
        target.et_address_details = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'et_address_details'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_city, "field 'et_city' and method 'onViewClicked'");
        target.et_city = Utils.castView(view, R.id.et_city, "field 'et_city'", EditText.class);
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        target.et_county_district = Utils.findRequiredViewAsType(source, R.id.et_county_district, "field 'et_county_district'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_area, "field 'et_area' and method 'onViewClicked'");
        target.et_area = Utils.castView(view, R.id.et_area, "field 'et_area'", EditText.class);
        viewArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        // Year, month and day are bound the same way, each with its own listener and its own
        // tracked field.
        view = Utils.findRequiredView(source, R.id.et_year, "field 'et_year' and method 'onViewClicked'");
        target.et_year = Utils.castView(view, R.id.et_year, "field 'et_year'", EditText.class);
        viewYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        view = Utils.findRequiredView(source, R.id.et_month, "field 'et_month' and method 'onViewClicked'");
        target.et_month = Utils.castView(view, R.id.et_month, "field 'et_month'", EditText.class);
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        view = Utils.findRequiredView(source, R.id.et_day, "field 'et_day' and method 'onViewClicked'");
        target.et_day = Utils.castView(view, R.id.et_day, "field 'et_day'", EditText.class);
        viewDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        // From here through the checkboxes, every lookup is a plain typed assignment with no
        // listener, so unbind only has to null these activity fields.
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
        // These checkboxes are bound only as fields. Toggling one triggers nothing through this
        // binding, so the activity can only learn their state by reading the fields.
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
        target.mGuaranteeFarmerPriceEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_farmer_price_et, "field 'mGuaranteeFarmerPriceEt'", EditText.class);
        target.mGuaranteeFarmerCustomPriceEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_farmer_custom_price, "field 'mGuaranteeFarmerCustomPriceEt'", EditText.class);
        target.mGuaranteeMachinePriceEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_machine_price_et, "field 'mGuaranteeMachinePriceEt'", EditText.class);
        // Unlike the checkboxes above, this one and the complete checkbox report clicks to
        // onViewClicked. A CompoundButton toggles its checked state before its click listener
        // runs, so the handler sees the new value.
        view = Utils.findRequiredView(source, R.id.apply_guarantee_arrive_cbx, "field 'mGuaranteeArriveCbx' and method 'onViewClicked'");
        target.mGuaranteeArriveCbx = Utils.castView(view, R.id.apply_guarantee_arrive_cbx, "field 'mGuaranteeArriveCbx'", CheckBox.class);
        viewArriveCbx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        // The arrive checkbox, arrive time, complete checkbox and complete time are bound in that
        // order. Each has its own tracked View, so unbind can detach all four.
        view = Utils.findRequiredView(source, R.id.apply_guarantee_arrive_time_tv, "field 'mGuaranteeArriveTimeTv' and method 'onViewClicked'");
        target.mGuaranteeArriveTimeTv = Utils.castView(view, R.id.apply_guarantee_arrive_time_tv, "field 'mGuaranteeArriveTimeTv'", TextView.class);
        viewArriveTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        view = Utils.findRequiredView(source, R.id.apply_guarantee_complete_cbx, "field 'mGuaranteeCompleteCbx' and method 'onViewClicked'");
        target.mGuaranteeCompleteCbx = Utils.castView(view, R.id.apply_guarantee_complete_cbx, "field 'mGuaranteeCompleteCbx'", CheckBox.class);
        viewCompleteCbx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        view = Utils.findRequiredView(source, R.id.apply_guarantee_complete_time_tv, "field 'mGuaranteeCompleteTimeTv' and method 'onViewClicked'");
        target.mGuaranteeCompleteTimeTv = Utils.castView(view, R.id.apply_guarantee_complete_time_tv, "field 'mGuaranteeCompleteTimeTv'", TextView.class);
        viewCompleteTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        // The only Button bound here. It goes to the same onViewClicked handler as every other
        // clickable view, so the button's id is all that marks a tap as coming from it.
        view = Utils.findRequiredView(source, R.id.apply_guarantee_bottom_full_btn, "field 'mGuaranteeBottomFullBtn' and method 'onViewClicked'");
        target.mGuaranteeBottomFullBtn = Utils.castView(view, R.id.apply_guarantee_bottom_full_btn, "field 'mGuaranteeBottomFullBtn'", Button.class);
        viewBottomFullBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        // Container bound only as a field for the activity to use, with no listener.
        target.mGuaranteeBtnLayout = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_button_layout, "field 'mGuaranteeBtnLayout'", LinearLayout.class);
        target.mGuaranteeClauseTitleTv = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_clause_title_tv, "field 'mGuaranteeClauseTitleTv'", TextView.class);
        // The add-clause TextView takes taps, while the clause title before it and the clause
        // RecyclerView after it are plain fields. No adapter or layout manager is set on the
        // RecyclerView here.
        view = Utils.findRequiredView(source, R.id.apply_guarantee_add_clause_tv, "field 'mGuaranteeAddClauseTv' and method 'onViewClicked'");
        target.mGuaranteeAddClauseTv = Utils.castView(view, R.id.apply_guarantee_add_clause_tv, "field 'mGuaranteeAddClauseTv'", TextView.class);
        viewAddClause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        target.mGuaranteeClauseRv = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_clause_rv, "field 'mGuaranteeClauseRv'", RecyclerView.class);
        // The service-charge container is a FrameLayout bound without a listener. Only the
        // service-charge TextView that follows takes taps.
        target.mGuaranteeServiceChargeLiner = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_service_charge_liner, "field 'mGuaranteeServiceChargeLiner'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.apply_guarantee_service_charge_tv, "field 'mGuaranteeServiceChargeTv' and method 'onViewClicked'");
        target.mGuaranteeServiceChargeTv = Utils.castView(view, R.id.apply_guarantee_service_charge_tv, "field 'mGuaranteeServiceChargeTv'", TextView.class);
        viewServiceCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
        // The remaining TextViews and the two RadioButtons are the last assignments the
        // constructor makes. A missing id among them throws after every earlier field and all
        // fourteen listeners are already set.
        target.tv_left_name = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tv_left_name'", TextView.class);
        target.tv_provider_agricultural_machinery = Utils.findRequiredViewAsType(source, R.id.tv_provider_agricultural_machinery, "field 'tv_provider_agricultural_machinery'", TextView.class);
        target.tv_need_agricultural_machinery = Utils.findRequiredViewAsType(source, R.id.tv_need_agricultural_machinery, "field 'tv_need_agricultural_machinery'", TextView.class);
        // No listener is attached to either RadioButton, and no RadioGroup link is made here, so
        // checking one does nothing through this binding.
        target.rb_gynj = Utils.findRequiredViewAsType(source, R.id.rb_gynj, "field 'rb_gynj'", RadioButton.class);
        target.rb_xynj = Utils.findRequiredViewAsType(source, R.id.rb_xynj, "field 'rb_xynj'", RadioButton.class);
    }

    /**
     * Calls setOnClickListener on each tracked view without a null check. That holds because a
     * binding only exists once its constructor has returned, and by then all fourteen views are
     * set.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity.
        ApplyGuaranteeActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first marks the binding as spent and drops this object's own reference to
        // the activity.
        this.target = null;

        // Nulling each field lets the activity let go of its views, so the view tree is not kept
        // alive through the activity. The fields are cleared in the same order the constructor
        // assigned them.
        target.mScrollView = null;
        target.mGuaranteeFarmerEd = null;
        target.mGuaranteeMachineEd = null;
        target.tv_apply_guarantee_machine = null;
        target.parentLayout = null;
        target.mGuaranteeNumEt = null;
        target.mGuaranteeCropsEt = null;
        target.mGuaranteeJobCategoryEt = null;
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
        target.mGuaranteeFarmerCustomPriceEt = null;
        target.mGuaranteeMachinePriceEt = null;
        target.mGuaranteeArriveCbx = null;
        target.mGuaranteeArriveTimeTv = null;
        target.mGuaranteeCompleteCbx = null;
        target.mGuaranteeCompleteTimeTv = null;
        target.mGuaranteeBottomFullBtn = null;
        target.mGuaranteeBtnLayout = null;
        target.mGuaranteeClauseTitleTv = null;
        target.mGuaranteeAddClauseTv = null;
        target.mGuaranteeClauseRv = null;
        target.mGuaranteeServiceChargeLiner = null;
        target.mGuaranteeServiceChargeTv = null;
        target.tv_left_name = null;
        target.tv_provider_agricultural_machinery = null;
        target.tv_need_agricultural_machinery = null;
        target.rb_gynj = null;
        target.rb_xynj = null;

        // Removing each listener matters because each one holds the activity through the parameter
        // it captured. Nulling the tracked field afterwards drops this binding's own reference to
        // the view.
        viewMechanicalName.setOnClickListener(null);
        viewMechanicalName = null;
        viewProvince.setOnClickListener(null);
        viewProvince = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
        viewYear.setOnClickListener(null);
        viewYear = null;
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewDay.setOnClickListener(null);
        viewDay = null;
        viewArriveCbx.setOnClickListener(null);
        viewArriveCbx = null;
        viewArriveTime.setOnClickListener(null);
        viewArriveTime = null;
        viewCompleteCbx.setOnClickListener(null);
        viewCompleteCbx = null;
        viewCompleteTime.setOnClickListener(null);
        viewCompleteTime = null;
        viewBottomFullBtn.setOnClickListener(null);
        viewBottomFullBtn = null;
        viewAddClause.setOnClickListener(null);
        viewAddClause = null;
        // Last of the fourteen tracked views. After this step the binding holds no reference to
        // any view or to the activity.
        viewServiceCharge.setOnClickListener(null);
        viewServiceCharge = null;
    }
}
