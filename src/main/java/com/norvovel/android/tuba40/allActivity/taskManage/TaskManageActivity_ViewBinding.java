/*
 * Connects TaskManageActivity to its layout. It finds each menu row by ID, stores it in the
 * activity's field, and attaches a listener that forwards clicks to the activity's single onClick
 * method. Each clickable view is also kept in a field here so unbind can detach its listener.
 * unbind then nulls both the activity fields and these references, and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class TaskManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private TaskManageActivity target;

  /**
   * Kept only so unbind can remove the listener later. The activity fields are nulled separately
   * and would not reach the views.
   */
  private View groupPurchaseClickView;
  private View partInGroupClickView;
  private View machineReserveClickView;
  private View machineOrderClickView;
  private View demandClickView;
  private View ferBidClickView;
  private View cropSellClickView;
  private View cropBuyClickView;
  private View emergencyClickView;

  public TaskManageActivity_ViewBinding(TaskManageActivity target) {
    // Searches from the decor view, so the layout must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it to call onClick.
   */
  public TaskManageActivity_ViewBinding(final TaskManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the ID is missing, and castView then throws
    // if the view is not a TextView. The description string only shapes those messages.
    view = Utils.findRequiredView(source, R.id.group_purchase_tv, "field 'myGroupPurchaseTv' and method 'onClick'");
    target.myGroupPurchaseTv = Utils.castView(view, R.id.group_purchase_tv, "field 'myGroupPurchaseTv'", TextView.class);
    groupPurchaseClickView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick. doClick passes the clicked view on, so onClick can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_partin_group_tv, "field 'myPartInGroupTv' and method 'onClick'");
    target.myPartInGroupTv = Utils.castView(view, R.id.my_partin_group_tv, "field 'myPartInGroupTv'", TextView.class);
    partInGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_task_manage_my_machine_reserve, "field 'myMachineReserverTv' and method 'onClick'");
    target.myMachineReserverTv = Utils.castView(view, R.id.act_task_manage_my_machine_reserve, "field 'myMachineReserverTv'", TextView.class);
    machineReserveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_task_manage_my_machine_order, "field 'myMachineOrderTv' and method 'onClick'");
    target.myMachineOrderTv = Utils.castView(view, R.id.act_task_manage_my_machine_order, "field 'myMachineOrderTv'", TextView.class);
    machineOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_task_manage_fertilizer_demand, "field 'demandTv' and method 'onClick'");
    target.demandTv = Utils.castView(view, R.id.act_task_manage_fertilizer_demand, "field 'demandTv'", TextView.class);
    demandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_task_manage_fertilizer_bid, "field 'ferBindTv' and method 'onClick'");
    target.ferBindTv = Utils.castView(view, R.id.act_task_manage_fertilizer_bid, "field 'ferBindTv'", TextView.class);
    ferBidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_task_manage_crop_sell, "field 'groupSellTv' and method 'onClick'");
    target.groupSellTv = Utils.castView(view, R.id.act_task_manage_crop_sell, "field 'groupSellTv'", TextView.class);
    cropSellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_task_manage_crop_buy, "field 'cropBuy' and method 'onClick'");
    target.cropBuy = Utils.castView(view, R.id.act_task_manage_crop_buy, "field 'cropBuy'", TextView.class);
    cropBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nullGroupTv gets a field but no listener, since it is not in the activity's @OnClick list.
    target.nullGroupTv = Utils.findRequiredViewAsType(source, R.id.null_group_tv, "field 'nullGroupTv'", TextView.class);
    // The emergency row is the reverse: it gets a click listener only and no activity field, so
    // the activity cannot change its visibility through this binding.
    view = Utils.findRequiredView(source, R.id.act_task_manage_temp_emergency, "method 'onClick'");
    emergencyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskManageActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields read null.
    target.myGroupPurchaseTv = null;
    target.myPartInGroupTv = null;
    target.myMachineReserverTv = null;
    target.myMachineOrderTv = null;
    target.demandTv = null;
    target.ferBindTv = null;
    target.groupSellTv = null;
    target.cropBuy = null;
    target.nullGroupTv = null;

    // Removing each listener breaks the reference from the view to the captured target, so the
    // views no longer keep the activity reachable after unbind.
    groupPurchaseClickView.setOnClickListener(null);
    groupPurchaseClickView = null;
    partInGroupClickView.setOnClickListener(null);
    partInGroupClickView = null;
    machineReserveClickView.setOnClickListener(null);
    machineReserveClickView = null;
    machineOrderClickView.setOnClickListener(null);
    machineOrderClickView = null;
    demandClickView.setOnClickListener(null);
    demandClickView = null;
    ferBidClickView.setOnClickListener(null);
    ferBidClickView = null;
    cropSellClickView.setOnClickListener(null);
    cropSellClickView = null;
    cropBuyClickView.setOnClickListener(null);
    cropBuyClickView = null;
    emergencyClickView.setOnClickListener(null);
    emergencyClickView = null;
  }
}
