/*
 * Connects a FarmerOperationDetailActivity to its layout. The constructor looks up each view by
 * resource id under a root view, stores it in the activity's fields, and attaches click forwarding
 * to five views; unbind reverses all of that. Construction and unbind form a one-time pair,
 * because unbind clears target and throws if called again. The five clickable views are also kept
 * in this object's own fields: three of them have no activity field, and unbind must still reach
 * every one of them to remove its listener.
 */
package com.norvovel.android.tuba40.allFragment.mine.farmerService;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

/**
 * Implements Unbinder, so a caller that holds only that interface can release the bindings through
 * unbind.
 */
public class FarmerOperationDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is non-null from construction until unbind, and unbind uses null here
     * to detect a repeated call.
     */
    private FarmerOperationDetailActivity target;

    /**
     * These five fields each hold one clickable view from construction until unbind, so that
     * unbind can detach its listener; nothing else reads them.
     */
    private View view7f08055a;
    private View view7f080453;
    private View view7f08080b;
    private View view7f080c79;
    private View view7f080d69;

    /**
     * Binds directly to an activity. The window's decor view is the root of the whole window, so
     * each id below is searched across the activity's full view tree; the layout must already be
     * set, or the required lookups fail.
     */
    public FarmerOperationDetailActivity_ViewBinding(FarmerOperationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: the quoted text names the field or method, so Butter Knife can
     * report it if the id is absent under source or the view is not of the stated class, and
     * binding stops with that exception.
     */
    public FarmerOperationDetailActivity_ViewBinding(final FarmerOperationDetailActivity target, View source) {
        this.target = target;

        // A reused reference for the clickable views: each one is fetched untyped first, so the
        // same instance can be cast into a field, kept for unbind and given a listener.
        View view;
        target.sellerHeaadImg = Utils.findRequiredViewAsType(source, R.id.partingroup_head_img, "field 'sellerHeaadImg'", ImageView.class);
        target.groupImg = Utils.findRequiredViewAsType(source, R.id.group_purchase_img, "field 'groupImg'", ImageView.class);
        target.farmerSmsImg = Utils.findRequiredViewAsType(source, R.id.farmer_sms_img, "field 'farmerSmsImg'", ImageView.class);
        target.cropInfoTv = Utils.findRequiredViewAsType(source, R.id.partin_group_info_tv, "field 'cropInfoTv'", TextView.class);
        target.partInGroupCountTv = Utils.findRequiredViewAsType(source, R.id.partin_group_count_tv, "field 'partInGroupCountTv'", TextView.class);
        target.groupPriceTv = Utils.findRequiredViewAsType(source, R.id.group_price_tv, "field 'groupPriceTv'", TextView.class);
        target.becomeGroupTv = Utils.findRequiredViewAsType(source, R.id.become_group_count_tv, "field 'becomeGroupTv'", TextView.class);
        target.groupAddrTv = Utils.findRequiredViewAsType(source, R.id.becomegroup_addr_tv, "field 'groupAddrTv'", TextView.class);
        target.finishDateTv = Utils.findRequiredViewAsType(source, R.id.finish_date_tv, "field 'finishDateTv'", TextView.class);
        target.becomeGroupDateTv = Utils.findRequiredViewAsType(source, R.id.becomegroup_date_tv, "field 'becomeGroupDateTv'", TextView.class);
        target.tianDetailAddrTv = Utils.findRequiredViewAsType(source, R.id.tian_detail_addt_tv, "field 'tianDetailAddrTv'", TextView.class);
        target.sellerBaozhengTv = Utils.findRequiredViewAsType(source, R.id.seller_baozheng_tv, "field 'sellerBaozhengTv'", TextView.class);
        target.baozhengJinTv = Utils.findRequiredViewAsType(source, R.id.baozhengjin_tv, "field 'baozhengJinTv'", TextView.class);
        target.baozhnegjinStatusTv = Utils.findRequiredViewAsType(source, R.id.baozhengjin_status_tv, "field 'baozhnegjinStatusTv'", TextView.class);
        target.baozhengjinDateTv = Utils.findRequiredViewAsType(source, R.id.baozhengjinpayoff_date_tv, "field 'baozhengjinDateTv'", TextView.class);
        target.buyerdingjinTv = Utils.findRequiredViewAsType(source, R.id.buyer_dingjin_tv, "field 'buyerdingjinTv'", TextView.class);
        target.dingjinTv = Utils.findRequiredViewAsType(source, R.id.dingjin_tv, "field 'dingjinTv'", TextView.class);
        target.dingjinStatusTv = Utils.findRequiredViewAsType(source, R.id.dingjing_status_tv, "field 'dingjinStatusTv'", TextView.class);
        target.dingjinDateTv = Utils.findRequiredViewAsType(source, R.id.dingjinpayoff_date_tv, "field 'dingjinDateTv'", TextView.class);
        target.actualCountTv = Utils.findRequiredViewAsType(source, R.id.actally_count_tv, "field 'actualCountTv'", TextView.class);
        target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.actual_price_tv, "field 'actualPriceTv'", TextView.class);
        target.daofuCountTv = Utils.findRequiredViewAsType(source, R.id.daofu_count_tv, "field 'daofuCountTv'", TextView.class);
        target.daofuPriceTv = Utils.findRequiredViewAsType(source, R.id.daofu_price_tv, "field 'daofuPriceTv'", TextView.class);
        target.actualTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.actuall_total_amount_tv, "field 'actualTotalAmountTv'", TextView.class);
        target.daofuTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.daofu_total_amount_tv, "field 'daofuTotalAmountTv'", TextView.class);
        target.extraPriceLayout = Utils.findRequiredViewAsType(source, R.id.extra_price_layout, "field 'extraPriceLayout'", RelativeLayout.class);
        target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
        target.paySettingTv = Utils.findRequiredViewAsType(source, R.id.pay_setting_tv, "field 'paySettingTv'", TextView.class);
        // payRecordLv is typed as the app's ListViewForScrollView, so the view with this id must
        // be that class or a subclass of it, not a plain ListView.
        target.payRecordLv = Utils.findRequiredViewAsType(source, R.id.payoff_record_lv, "field 'payRecordLv'", ListViewForScrollView.class);
        // bohuiTv both fills an activity field and reacts to clicks, so the view is found once and
        // then cast, not looked up twice.
        view = Utils.findRequiredView(source, R.id.bohui_tv, "field 'bohuiTv' and method 'onClick'");
        target.bohuiTv = Utils.castView(view, R.id.bohui_tv, "field 'bohuiTv'", TextView.class);
        view7f080453 = view;
        // A debouncing listener drops a click that arrives before a previous click has been
        // handled, so a quick double tap does not run onClick twice. All five views share the one
        // onClick method, which must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.payoff_tv, "field 'operateTv' and method 'onClick'");
        target.operateTv = Utils.castView(view, R.id.payoff_tv, "field 'operateTv'", TextView.class);
        view7f080c79 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.heyueBohuiLayout = Utils.findRequiredViewAsType(source, R.id.heyue_bohui_layout, "field 'heyueBohuiLayout'", LinearLayout.class);
        target.partinGroupInfoLayout = Utils.findRequiredViewAsType(source, R.id.partin_groupinfo_layout, "field 'partinGroupInfoLayout'", LinearLayout.class);
        // From here on, the clickable views have no activity field; onClick receives them only
        // through its argument, and this binding's fields are the only references kept.
        view = Utils.findRequiredView(source, R.id.groupproject_detail_layout, "method 'onClick'");
        view7f08080b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_phone_img, "method 'onClick'");
        view7f08055a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.see_heyue_tv, "method 'onClick'");
        view7f080d69 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Call at most once per binding; afterwards the activity's bound fields are null, and the five
     * views no longer call into it.
     */
    @Override
    public void unbind() {
        FarmerOperationDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so the clearing below runs only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor filled, in the same order; a field added to the
        // constructor also needs a line here.
        target.sellerHeaadImg = null;
        target.groupImg = null;
        target.farmerSmsImg = null;
        target.cropInfoTv = null;
        target.partInGroupCountTv = null;
        target.groupPriceTv = null;
        target.becomeGroupTv = null;
        target.groupAddrTv = null;
        target.finishDateTv = null;
        target.becomeGroupDateTv = null;
        target.tianDetailAddrTv = null;
        target.sellerBaozhengTv = null;
        target.baozhengJinTv = null;
        target.baozhnegjinStatusTv = null;
        target.baozhengjinDateTv = null;
        target.buyerdingjinTv = null;
        target.dingjinTv = null;
        target.dingjinStatusTv = null;
        target.dingjinDateTv = null;
        target.actualCountTv = null;
        target.actualPriceTv = null;
        target.daofuCountTv = null;
        target.daofuPriceTv = null;
        target.actualTotalAmountTv = null;
        target.daofuTotalAmountTv = null;
        target.extraPriceLayout = null;
        target.totalAmountTv = null;
        target.paySettingTv = null;
        target.payRecordLv = null;
        target.bohuiTv = null;
        target.operateTv = null;
        target.heyueBohuiLayout = null;
        target.partinGroupInfoLayout = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep these views pointing at the activity.
        view7f080453.setOnClickListener(null);
        view7f080453 = null;
        view7f080c79.setOnClickListener(null);
        view7f080c79 = null;
        view7f08080b.setOnClickListener(null);
        view7f08080b = null;
        view7f08055a.setOnClickListener(null);
        view7f08055a = null;
        view7f080d69.setOnClickListener(null);
        view7f080d69 = null;
    }
}
