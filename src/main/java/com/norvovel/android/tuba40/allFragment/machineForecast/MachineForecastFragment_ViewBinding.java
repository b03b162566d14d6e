/*
 * Connects MachineForecastFragment to its inflated layout. The constructor finds every required
 * view in source by resource id and assigns typed references to the fragment's fields. It hooks
 * ten clickable views to the fragment's single onClick(View) through debouncing listeners. Some
 * bound types are app widgets (CheckableLinearLayout, XMarqueeView, MaterialBadgeTextView), so the
 * layout must declare exactly those classes at the matching ids. Four click-only views (report,
 * message, manage, purchase) are held only by this binding. unbind() clears the fragment fields,
 * removes every listener and can succeed only once.
 */
package com.norvovel.android.tuba40.allFragment.machineForecast;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.utils.XMarqueeView;
import com.norvovel.android.tuba40.widget.CheckableLinearLayout;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

public class MachineForecastFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It stays non-null until unbind, and the null value then marks the
     * binding as cleared.
     */
    private MachineForecastFragment target;

    /**
     * These fields keep the click targets so unbind can detach their listeners. viewReportTv,
     * viewFlMessage, viewManageTv and viewPurchaseTv are the only references to those views,
     * because the fragment has no fields for them.
     */
    private View viewTodayLiner;
    private View viewTomorrowLiner;
    private View viewSelectTypeTv;
    private View viewSreenDownImg;
    private View viewMaskBg;
    private View viewSreenUpImg;
    private View viewReportTv;
    private View viewFlMessage;
    private View viewManageTv;
    private View viewPurchaseTv;

    /**
     * Every id below must exist in source. A missing view makes findRequiredView throw
     * IllegalStateException, and a view of the wrong class makes the cast helpers throw, with the
     * field or method named from the description string. Construction therefore stops at the first
     * failed lookup.
     */
    public MachineForecastFragment_ViewBinding(final MachineForecastFragment target, View source) {
        this.target = target;

        View view;
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.frg_machine_forecast_tv_location, "field 'tv_location'", TextView.class);
        // Each day selector is looked up once as a View and then cast to CheckableLinearLayout.
        // That one object is stored in the fragment, kept in viewTodayLiner and given the
        // listener, so the stored and the clickable view are the same.
        view = Utils.findRequiredView(source, R.id.frg_machine_forecast_today_liner, "field 'today_liner' and method 'onClick'");
        target.today_liner = Utils.castView(view, R.id.frg_machine_forecast_today_liner, "field 'today_liner'", CheckableLinearLayout.class);
        viewTodayLiner = view;
        // The debouncing listener drops a second click that comes before the main thread
        // re-enables clicks, so a rapid double tap calls onClick only once. It captures target,
        // which ties the view to the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same onClick, so the fragment
                // must branch on v's id to know which of the ten views was tapped.
                target.onClick(v);
            }
        });
        // The car-number check boxes are bound without a listener here, so this binding delivers
        // no events from them.
        target.today_car_number_cb = Utils.findRequiredViewAsType(source, R.id.frg_machine_forecast_today_car_number_cb, "field 'today_car_number_cb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.frg_machine_forecast_tomorrow_liner, "field 'tomorrow_liner' and method 'onClick'");
        target.tomorrow_liner = Utils.castView(view, R.id.frg_machine_forecast_tomorrow_liner, "field 'tomorrow_liner'", CheckableLinearLayout.class);
        viewTomorrowLiner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tomorrow_car_number_cb = Utils.findRequiredViewAsType(source, R.id.frg_machine_forecast_tomorrow_car_number_cb, "field 'tomorrow_car_number_cb'", CheckBox.class);
        // The announcement view must be an XMarqueeView in the layout, and the badge must be a
        // MaterialBadgeTextView. A plain TextView at either id fails the type check.
        target.mHomeAnnouncementMv = Utils.findRequiredViewAsType(source, R.id.mv_home_announcement, "field 'mHomeAnnouncementMv'", XMarqueeView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
        target.nullPromptv = Utils.findRequiredViewAsType(source, R.id.null_prompt_tv, "field 'nullPromptv'", TextView.class);
        target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
        target.mMachineForecastTypeRv = Utils.findRequiredViewAsType(source, R.id.frg_machine_forecast_type_rv, "field 'mMachineForecastTypeRv'", RecyclerView.class);
        target.fixed_sreen_ly = Utils.findRequiredViewAsType(source, R.id.frg_machinde_forecast_fixed_sreen_ly, "field 'fixed_sreen_ly'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.frg_machine_forecast_select_type_tv, "field 'select_type_tv' and method 'onClick'");
        target.select_type_tv = Utils.castView(view, R.id.frg_machine_forecast_select_type_tv, "field 'select_type_tv'", TextView.class);
        viewSelectTypeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machinde_forecast_fixed_sreen_down_img, "field 'sreen_down_img' and method 'onClick'");
        target.sreen_down_img = Utils.castView(view, R.id.frg_machinde_forecast_fixed_sreen_down_img, "field 'sreen_down_img'", ImageView.class);
        viewSreenDownImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The mask background needs no cast because both the fragment field and this binding keep
        // it as a plain View. The same object lands in target.viewMaskBg and in this.viewMaskBg.
        view = Utils.findRequiredView(source, R.id.frg_machine_forecast_view_mask_bg, "field 'viewMaskBg' and method 'onClick'");
        target.viewMaskBg = view;
        viewMaskBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The type list and filter list are bound as fields only. Their adapters and item clicks
        // are outside this binding.
        target.sreen_type_ly = Utils.findRequiredViewAsType(source, R.id.frg_machinde_forecast_sreen_type_ly, "field 'sreen_type_ly'", LinearLayout.class);
        target.sreen_rv = Utils.findRequiredViewAsType(source, R.id.frg_machinde_forecast_sreen_rv, "field 'sreen_rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.frg_machinde_forecast_fixed_sreen_up_img, "field 'fixed_sreen_up_img' and method 'onClick'");
        target.fixed_sreen_up_img = Utils.castView(view, R.id.frg_machinde_forecast_fixed_sreen_up_img, "field 'fixed_sreen_up_img'", ImageView.class);
        viewSreenUpImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining four views are wired for clicks only, so the description mentions just the
        // method and no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.report_tv, "method 'onClick'");
        viewReportTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
        viewFlMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_forecast_manage_tv, "method 'onClick'");
        viewManageTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_forecast_purchase_tv, "method 'onClick'");
        viewPurchaseTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and nulled first, so a second unbind fails on the null check
        // instead of reaching the views again.
        MachineForecastFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every fragment field lets the destroyed view hierarchy be collected while the
        // fragment survives. After this, code that reads these fields gets null.
        target.tv_location = null;
        target.today_liner = null;
        target.today_car_number_cb = null;
        target.tomorrow_liner = null;
        target.tomorrow_car_number_cb = null;
        target.mHomeAnnouncementMv = null;
        target.nullLayout = null;
        target.nullPromptv = null;
        target.act_main_menu_badge = null;
        target.mMachineForecastTypeRv = null;
        target.fixed_sreen_ly = null;
        target.select_type_tv = null;
        target.sreen_down_img = null;
        target.viewMaskBg = null;
        target.sreen_type_ly = null;
        target.sreen_rv = null;
        target.fixed_sreen_up_img = null;

        // Each listener is set to null before the reference is dropped, which cuts the path from
        // the view through the captured target back to the fragment. Nulling the binding's own
        // fields leaves this object holding no views.
        viewTodayLiner.setOnClickListener(null);
        viewTodayLiner = null;
        viewTomorrowLiner.setOnClickListener(null);
        viewTomorrowLiner = null;
        viewSelectTypeTv.setOnClickListener(null);
        viewSelectTypeTv = null;
        viewSreenDownImg.setOnClickListener(null);
        viewSreenDownImg = null;
        viewMaskBg.setOnClickListener(null);
        viewMaskBg = null;
        viewSreenUpImg.setOnClickListener(null);
        viewSreenUpImg = null;
        viewReportTv.setOnClickListener(null);
        viewReportTv = null;
        viewFlMessage.setOnClickListener(null);
        viewFlMessage = null;
        viewManageTv.setOnClickListener(null);
        viewManageTv = null;
        viewPurchaseTv.setOnClickListener(null);
        viewPurchaseTv = null;
    }
}
