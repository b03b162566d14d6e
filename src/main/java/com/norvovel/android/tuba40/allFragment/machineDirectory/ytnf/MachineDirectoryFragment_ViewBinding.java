/*
 * Connects MachineDirectoryFragment to the views of its inflated layout. The constructor looks up
 * each required view in source by resource id and stores typed references in the fragment's
 * fields. It also attaches a debouncing click listener to eleven views, and each of them forwards
 * the click to the fragment's single onClick(View). Seven of the clickable views are held only by
 * this binding, not by the fragment. unbind() reverses the constructor: it nulls the fragment
 * fields, detaches every listener and drops this object's references, and it works only once per
 * binding.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.ytnf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MachineDirectoryFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views and the clicks. It is non-null from construction
     * until unbind, where setting it to null doubles as the already-cleared marker.
     */
    private MachineDirectoryFragment target;

    /**
     * Clickable views are remembered here only so unbind can remove their listeners again.
     */
    private View viewTvWeather;
    private View viewTvXwzx;
    private View viewTvXxtd;
    private View viewLlJumpWx;
    /**
     * For ll_znj through ll_weather these fields are the only references to the views, because the
     * fragment has no fields for them.
     */
    private View viewLlZnj;
    private View viewLlZry;
    private View viewLlZnh;
    private View viewLlNjzd;
    private View viewLlNzcg;
    private View viewLlTdtg;
    private View viewLlWeather;

    /**
     * source must contain every id looked up below. findRequiredView throws IllegalStateException
     * when an id is missing, and the message includes the description string naming the field or
     * method. The AsType and castView calls throw when the view is not of the requested class. A
     * layout change that drops or retypes one of these ids therefore fails here, when the view is
     * created, rather than at first use.
     */
    public MachineDirectoryFragment_ViewBinding(final MachineDirectoryFragment target, View source) {
        this.target = target;

        View view;
        target.tv_job_monitoring = Utils.findRequiredViewAsType(source, R.id.tv_job_monitoring, "field 'tv_job_monitoring'", TextView.class);
        // A view that is both a field and a click target is looked up once as a plain View and
        // then cast. The same object ends up in the fragment field, in viewTvWeather and as the
        // listener's owner.
        view = Utils.findRequiredView(source, R.id.tv_weather, "field 'tv_weather' and method 'onClick'");
        target.tv_weather = Utils.castView(view, R.id.tv_weather, "field 'tv_weather'", TextView.class);
        viewTvWeather = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the main thread
        // re-enables clicks, so a fast double tap reaches onClick once. The anonymous listener
        // captures target, which is why unbind must remove it later.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners call the same method, so onClick has to tell the source
                // apart by v's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xwzx, "field 'tv_xwzx' and method 'onClick'");
        target.tv_xwzx = Utils.castView(view, R.id.tv_xwzx, "field 'tv_xwzx'", TextView.class);
        viewTvXwzx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xxtd, "field 'tv_xxtd' and method 'onClick'");
        target.tv_xxtd = Utils.castView(view, R.id.tv_xxtd, "field 'tv_xxtd'", TextView.class);
        viewTvXxtd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both bottom-line indicators are bound as plain View, so they get no type check.
        target.view_xxtd_bottom_line = Utils.findRequiredView(source, R.id.view_xxtd_bottom_line, "field 'view_xxtd_bottom_line'");
        target.view_xwzx_bottom_line = Utils.findRequiredView(source, R.id.view_xwzx_bottom_line, "field 'view_xwzx_bottom_line'");
        target.tv_mWeather = Utils.findRequiredViewAsType(source, R.id.tv_mWeather, "field 'tv_mWeather'", TextView.class);
        target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
        target.tv_wind_direction = Utils.findRequiredViewAsType(source, R.id.tv_wind_direction, "field 'tv_wind_direction'", TextView.class);
        target.tv_wind_power = Utils.findRequiredViewAsType(source, R.id.tv_wind_power, "field 'tv_wind_power'", TextView.class);
        target.rv_xxtd_or_xwzx = Utils.findRequiredViewAsType(source, R.id.rv_xxtd_or_xwzx, "field 'rv_xxtd_or_xwzx'", RecyclerView.class);
        target.tv_humidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tv_humidity'", TextView.class);
        target.tv_release_time = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tv_release_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_jump_wx, "field 'll_jump_wx' and method 'onClick'");
        target.ll_jump_wx = Utils.castView(view, R.id.ll_jump_wx, "field 'll_jump_wx'", LinearLayout.class);
        viewLlJumpWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are wired for clicks only, which is why the description reads
        // "method 'onClick'" with no field named.
        view = Utils.findRequiredView(source, R.id.ll_znj, "method 'onClick'");
        viewLlZnj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zry, "method 'onClick'");
        viewLlZry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_znh, "method 'onClick'");
        viewLlZnh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_njzd, "method 'onClick'");
        viewLlNjzd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nzcg, "method 'onClick'");
        viewLlNzcg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tdtg, "method 'onClick'");
        viewLlTdtg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weather, "method 'onClick'");
        viewLlWeather = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read and cleared before anything else, so a second call hits the null check
        // and throws instead of touching the views twice.
        MachineDirectoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the destroyed view hierarchy be released while the
        // fragment lives on. After unbind, any code that uses these fields sees null.
        target.tv_job_monitoring = null;
        target.tv_weather = null;
        target.tv_xwzx = null;
        target.tv_xxtd = null;
        target.view_xxtd_bottom_line = null;
        target.view_xwzx_bottom_line = null;
        target.tv_mWeather = null;
        target.tv_temperature = null;
        target.tv_wind_direction = null;
        target.tv_wind_power = null;
        target.rv_xxtd_or_xwzx = null;
        target.tv_humidity = null;
        target.tv_release_time = null;
        target.ll_jump_wx = null;

        // Removing each listener breaks the chain from the view to the listener and, through its
        // captured target, to the fragment. The binding's own field is then cleared, so this
        // object holds no views either.
        viewTvWeather.setOnClickListener(null);
        viewTvWeather = null;
        viewTvXwzx.setOnClickListener(null);
        viewTvXwzx = null;
        viewTvXxtd.setOnClickListener(null);
        viewTvXxtd = null;
        viewLlJumpWx.setOnClickListener(null);
        viewLlJumpWx = null;
        viewLlZnj.setOnClickListener(null);
        viewLlZnj = null;
        viewLlZry.setOnClickListener(null);
        viewLlZry = null;
        viewLlZnh.setOnClickListener(null);
        viewLlZnh = null;
        viewLlNjzd.setOnClickListener(null);
        viewLlNjzd = null;
        viewLlNzcg.setOnClickListener(null);
        viewLlNzcg = null;
        viewLlTdtg.setOnClickListener(null);
        viewLlTdtg = null;
        viewLlWeather.setOnClickListener(null);
        viewLlWeather = null;
    }
}
