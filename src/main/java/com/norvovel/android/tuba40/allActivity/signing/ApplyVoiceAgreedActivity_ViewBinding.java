/*
 * Connects the voice agreement screen's layout to its fields and click handling. The constructor
 * looks up fifteen views by id, assigns them to the screen's fields, and sends clicks on five of
 * them (the confirm text and the four recording controls) to the screen's single onClick. Those
 * five views are also kept here so that unbind can detach their listeners. unbind may run only
 * once, and it clears every field the constructor set.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ApplyVoiceAgreedActivity_ViewBinding implements Unbinder {
  /**
   * The screen is held only between construction and unbind; a null value afterwards marks the
   * bindings as already cleared.
   */
  private ApplyVoiceAgreedActivity target;

  /**
   * These are the views that received a click listener. The same views also sit in screen fields,
   * but unbind nulls those fields first, so these copies are what it uses to remove the listeners.
   */
  private View sureViewListened;
  private View recordingCompleteViewListened;
  private View recordingStartViewListened;
  private View recordingDeleteViewListened;
  private View recordingPlayViewListened;

  public ApplyVoiceAgreedActivity_ViewBinding(ApplyVoiceAgreedActivity target) {
    // The window's decor view is the lookup root, so the screen's content view must already be
    // set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyVoiceAgreedActivity_ViewBinding(final ApplyVoiceAgreedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the tree or the view has another type.
    // The quoted text names the field in that error.
    target.farmer_name_tv = Utils.findRequiredViewAsType(source, R.id.apply_voice_agreed_farmer_name_tv, "field 'farmer_name_tv'", EditText.class);
    target.machine_name_tv = Utils.findRequiredViewAsType(source, R.id.apply_voice_agreed_machine_name_tv, "field 'machine_name_tv'", EditText.class);
    target.tv_apply_guarantee_machine = Utils.findRequiredViewAsType(source, R.id.tv_apply_guarantee_machine, "field 'tv_apply_guarantee_machine'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.tv_left_name = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tv_left_name'", TextView.class);
    target.rb_gynj = Utils.findRequiredViewAsType(source, R.id.rb_gynj, "field 'rb_gynj'", RadioButton.class);
    target.rb_xynj = Utils.findRequiredViewAsType(source, R.id.rb_xynj, "field 'rb_xynj'", RadioButton.class);
    // Clickable views are fetched untyped first, so the same View can be cast for the screen field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.apply_voice_agreed_sure, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.apply_voice_agreed_sure, "field 'sureTv'", TextView.class);
    sureViewListened = view;
    // The debouncing listener drops rapid repeat taps. All five listeners call the same onClick,
    // which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dialog_recording_layout1 = Utils.findRequiredViewAsType(source, R.id.dialog_recording_layout1, "field 'dialog_recording_layout1'", LinearLayout.class);
    target.dialog_recording_timer = Utils.findRequiredViewAsType(source, R.id.dialog_recording_timer, "field 'dialog_recording_timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_recording_complete, "field 'dialog_recording_complete' and method 'onClick'");
    target.dialog_recording_complete = Utils.castView(view, R.id.dialog_recording_complete, "field 'dialog_recording_complete'", TextView.class);
    recordingCompleteViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dialog_recording_layout3 = Utils.findRequiredViewAsType(source, R.id.dialog_recording_layout3, "field 'dialog_recording_layout3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_recording_start, "field 'dialog_recording_start' and method 'onClick'");
    target.dialog_recording_start = Utils.castView(view, R.id.dialog_recording_start, "field 'dialog_recording_start'", ImageView.class);
    recordingStartViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_recording_delete, "field 'dialog_recording_delete' and method 'onClick'");
    target.dialog_recording_delete = Utils.castView(view, R.id.dialog_recording_delete, "field 'dialog_recording_delete'", TextView.class);
    recordingDeleteViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_recording_play, "field 'dialog_recording_play' and method 'onClick'");
    target.dialog_recording_play = Utils.castView(view, R.id.dialog_recording_play, "field 'dialog_recording_play'", TextView.class);
    recordingPlayViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyVoiceAgreedActivity target = this.target;
    // A second unbind throws instead of passing silently. Clearing target right after the check is
    // what makes a repeat call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the screen fields leaves the activity with no references into the bound view tree.
    target.farmer_name_tv = null;
    target.machine_name_tv = null;
    target.tv_apply_guarantee_machine = null;
    target.parentLayout = null;
    target.tv_left_name = null;
    target.rb_gynj = null;
    target.rb_xynj = null;
    target.sureTv = null;
    target.dialog_recording_layout1 = null;
    target.dialog_recording_timer = null;
    target.dialog_recording_complete = null;
    target.dialog_recording_layout3 = null;
    target.dialog_recording_start = null;
    target.dialog_recording_delete = null;
    target.dialog_recording_play = null;

    // Listeners are removed through the kept views, because the matching screen fields were
    // already nulled above.
    sureViewListened.setOnClickListener(null);
    sureViewListened = null;
    recordingCompleteViewListened.setOnClickListener(null);
    recordingCompleteViewListened = null;
    recordingStartViewListened.setOnClickListener(null);
    recordingStartViewListened = null;
    recordingDeleteViewListened.setOnClickListener(null);
    recordingDeleteViewListened = null;
    recordingPlayViewListened.setOnClickListener(null);
    recordingPlayViewListened = null;
  }
}
