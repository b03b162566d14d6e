/*
 * Connects the device management screen's views to its fields and clicks. The constructor looks up
 * each id in the window, stores the typed views in the activity's fields, and routes six clickable
 * views through debounced listeners to one onViewClicked method. unbind, which may run only once,
 * clears those fields and removes every listener.
 */
package com.norvovel.android.tuba40.ble.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the device management screen: nine views become fields; the save button, the three scan
 * links, the sensor settings link and the camera link call onViewClicked.
 */
public class BleManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private BleManageActivity target;
  /**
   * The six clicked views are kept only so that unbind can detach their listeners.
   */
  private View saveClickView;
  private View sensorSettingClickView;
  private View cameraScanClickView;
  private View wirelessScanClickView;
  private View wiredScanClickView;
  private View gpsSensorScanClickView;

  /**
   * Searches the activity's decor view, so any id in its window can be found.
   */
  public BleManageActivity_ViewBinding(BleManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleManageActivity_ViewBinding(final BleManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field and method bound to that id.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnsave' and method 'onViewClicked'");
    // castView throws if the view found is not a Button.
    target.btnsave = Utils.castView(view, R.id.btn_save, "field 'btnsave'", Button.class);
    saveClickView = view;
    // Butterknife's debouncing listener ignores further clicks, on this or any other such
    // listener, until the current click has been handled and the main loop posts again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, so onViewClicked must tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views: looked up and typed, with no listener.
    target.textGpsSensorName = Utils.findRequiredViewAsType(source, R.id.text_GpsSensorName, "field 'textGpsSensorName'", TextView.class);
    target.textGpsCameraName = Utils.findRequiredViewAsType(source, R.id.text_GpsCameraName, "field 'textGpsCameraName'", TextView.class);
    target.textparameterName = Utils.findRequiredViewAsType(source, R.id.text_parameterName, "field 'textparameterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_sensorSeeting, "field 'textsensorSeeting' and method 'onViewClicked'");
    target.textsensorSeeting = Utils.castView(view, R.id.text_sensorSeeting, "field 'textsensorSeeting'", TextView.class);
    sensorSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_GpsCameraScan, "field 'tvGpsCameraScan' and method 'onViewClicked'");
    target.tvGpsCameraScan = Utils.castView(view, R.id.text_GpsCameraScan, "field 'tvGpsCameraScan'", TextView.class);
    cameraScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textWiredName = Utils.findRequiredViewAsType(source, R.id.text_WiredName, "field 'textWiredName'", TextView.class);
    target.textWirelessName = Utils.findRequiredViewAsType(source, R.id.text_WirelessName, "field 'textWirelessName'", TextView.class);
    // Clickable but not stored as a field; the view is held here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.text_WirelessScan, "method 'onViewClicked'");
    wirelessScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_WiredScan, "method 'onViewClicked'");
    wiredScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_GpsSensorScan, "method 'onViewClicked'");
    gpsSensorScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BleManageActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view fields means the activity no longer holds these views once it is unbound.
    target.btnsave = null;
    target.textGpsSensorName = null;
    target.textGpsCameraName = null;
    target.textparameterName = null;
    target.textsensorSeeting = null;
    target.tvGpsCameraScan = null;
    target.tvTitle = null;
    target.textWiredName = null;
    target.textWirelessName = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    sensorSettingClickView.setOnClickListener(null);
    sensorSettingClickView = null;
    cameraScanClickView.setOnClickListener(null);
    cameraScanClickView = null;
    wirelessScanClickView.setOnClickListener(null);
    wirelessScanClickView = null;
    wiredScanClickView.setOnClickListener(null);
    wiredScanClickView = null;
    gpsSensorScanClickView.setOnClickListener(null);
    gpsSensorScanClickView = null;
  }
}
