/*
 * Assigns WeatherDetailsActivity's bound view fields by looking up each id inside a source view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that source. Each lookup goes through Butterknife's findRequiredViewAsType, which fails
 * with an exception carrying the given field description when the view is absent or has another
 * type. unbind may be called only once.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class WeatherDetailsActivity_ViewBinding implements Unbinder {
  private WeatherDetailsActivity target;

  public WeatherDetailsActivity_ViewBinding(WeatherDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public WeatherDetailsActivity_ViewBinding(WeatherDetailsActivity target, View source) {
    this.target = target;

    // The description string appears in the error message if this id is missing from the layout.
    target.rv_cast = Utils.findRequiredViewAsType(source, R.id.rv_cast, "field 'rv_cast'", RecyclerView.class);
    target.tv_mWeather = Utils.findRequiredViewAsType(source, R.id.tv_mWeather, "field 'tv_mWeather'", TextView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_wind_direction = Utils.findRequiredViewAsType(source, R.id.tv_wind_direction, "field 'tv_wind_direction'", TextView.class);
    target.tv_wind_power = Utils.findRequiredViewAsType(source, R.id.tv_wind_power, "field 'tv_wind_power'", TextView.class);
    target.tv_humidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tv_humidity'", TextView.class);
    target.tv_release_time = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tv_release_time'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeatherDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the activity is no longer held even if a
    // later step fails.
    this.target = null;

    target.rv_cast = null;
    target.tv_mWeather = null;
    target.tv_temperature = null;
    target.tv_wind_direction = null;
    target.tv_wind_power = null;
    target.tv_humidity = null;
    target.tv_release_time = null;
    target.iv_left = null;
  }
}
