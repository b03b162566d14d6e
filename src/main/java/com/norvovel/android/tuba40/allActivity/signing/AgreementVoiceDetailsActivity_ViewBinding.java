/*
 * Uses ButterKnife to connect the voice-agreement detail screen's views to fields of
 * AgreementVoiceDetailsActivity and to route seven views' clicks to its onClick. The constructor
 * finds each view by id and checks its type. It stores the view on the target and keeps each
 * clickable view in a local field. unbind, which may be called only once, nulls each bound field
 * and removes every listener, releasing the screen's views.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AgreementVoiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes any later unbind throw.
   */
  private AgreementVoiceDetailsActivity target;

  /**
   * These views are held only so unbind can detach their listeners. voice_explain_tv and tv_right
   * have no field on the screen.
   */
  private View voiceExplainTvListened;
  private View voiceFarmerSignTvListened;
  private View voiceAgreedRecordingPlayListened;
  private View voiceMarchineSignTvListened;
  private View tvRightListened;
  private View voiceFarmerSignImgListened;
  private View voiceMarchineSignImgListened;

  /**
   * Binds against the window's decor view, so the screen's content view has to be set before this
   * constructor runs.
   */
  public AgreementVoiceDetailsActivity_ViewBinding(AgreementVoiceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is required: a missing view or a wrong widget type throws. Fields bound before
   * the failure stay set on the screen.
   */
  public AgreementVoiceDetailsActivity_ViewBinding(final AgreementVoiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // sureTv is a plain TextView with no click listener here, so any reaction to it has to be
    // wired by the screen itself.
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.voice_agreed_sure, "field 'sureTv'", TextView.class);
    // The farmer's signature image is both a field and a click source. The quoted text is only the
    // error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.voice_farmer_sign_img, "field 'farmer_sign_img' and method 'onClick'");
    target.farmer_sign_img = Utils.castView(view, R.id.voice_farmer_sign_img, "field 'farmer_sign_img'", ImageView.class);
    voiceFarmerSignImgListened = view;
    // The debouncing listener drops a second click delivered before the main thread runs again, so
    // a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick, which has to branch on v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_farmer_sign_tv, "field 'farmer_sign_tv' and method 'onClick'");
    target.farmer_sign_tv = Utils.castView(view, R.id.voice_farmer_sign_tv, "field 'farmer_sign_tv'", TextView.class);
    voiceFarmerSignTvListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.farmer_sign_time_tv = Utils.findRequiredViewAsType(source, R.id.voice_farmer_sign_time_tv, "field 'farmer_sign_time_tv'", TextView.class);
    target.farmer_name_tv = Utils.findRequiredViewAsType(source, R.id.voice_agreed_farmer_name_tv, "field 'farmer_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_marchine_sign_img, "field 'marchine_sign_img' and method 'onClick'");
    target.marchine_sign_img = Utils.castView(view, R.id.voice_marchine_sign_img, "field 'marchine_sign_img'", ImageView.class);
    voiceMarchineSignImgListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_marchine_sign_tv, "field 'marchine_sign_tv' and method 'onClick'");
    target.marchine_sign_tv = Utils.castView(view, R.id.voice_marchine_sign_tv, "field 'marchine_sign_tv'", TextView.class);
    voiceMarchineSignTvListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.marchine_sign_time_tv = Utils.findRequiredViewAsType(source, R.id.voice_marchine_sign_time_tv, "field 'marchine_sign_time_tv'", TextView.class);
    target.machine_name_tv = Utils.findRequiredViewAsType(source, R.id.voice_agreed_machine_name_tv, "field 'machine_name_tv'", TextView.class);
    // The recording play view is clickable, while the timer view beside it at
    // voice_agreed_recording_timer is display-only.
    view = Utils.findRequiredView(source, R.id.voice_agreed_recording_play, "field 'dialog_recording_play' and method 'onClick'");
    target.dialog_recording_play = Utils.castView(view, R.id.voice_agreed_recording_play, "field 'dialog_recording_play'", TextView.class);
    voiceAgreedRecordingPlayListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dialog_recording_timer = Utils.findRequiredViewAsType(source, R.id.voice_agreed_recording_timer, "field 'dialog_recording_timer'", TextView.class);
    target.explain_liner = Utils.findRequiredViewAsType(source, R.id.voice_explain_liner, "field 'explain_liner'", LinearLayout.class);
    target.signing_liner = Utils.findRequiredViewAsType(source, R.id.voice_details_signing_liner, "field 'signing_liner'", LinearLayout.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.voice_cancel_tv, "field 'cancel_tv'", TextView.class);
    target.cancel_liner = Utils.findRequiredViewAsType(source, R.id.voice_cancel_liner, "field 'cancel_liner'", LinearLayout.class);
    // tv_left_ythf, ll_sing_custom and ll_sing_ythf are plain lookups like the rest. Each must
    // exist in the layout even when the screen keeps it hidden.
    target.tv_left_ythf = Utils.findRequiredViewAsType(source, R.id.tv_left_ythf, "field 'tv_left_ythf'", TextView.class);
    target.tv_left_type_name = Utils.findRequiredViewAsType(source, R.id.tv_left_type_name, "field 'tv_left_type_name'", TextView.class);
    target.tv_right_type_name = Utils.findRequiredViewAsType(source, R.id.tv_right_type_name, "field 'tv_right_type_name'", TextView.class);
    target.ll_sing_custom = Utils.findRequiredViewAsType(source, R.id.ll_sing_custom, "field 'll_sing_custom'", LinearLayout.class);
    target.ll_sing_ythf = Utils.findRequiredViewAsType(source, R.id.ll_sing_ythf, "field 'll_sing_ythf'", LinearLayout.class);
    // This layout has to contain a view with id fast_farmer_tv as well, and it is bound to
    // fast_farmer_tv on this screen.
    target.fast_farmer_tv = Utils.findRequiredViewAsType(source, R.id.fast_farmer_tv, "field 'fast_farmer_tv'", TextView.class);
    // Bound for clicks only; voiceExplainTvListened is the sole reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.voice_explain_tv, "method 'onClick'");
    voiceExplainTvListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_right likewise only forwards clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementVoiceDetailsActivity target = this.target;
    // Reached on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the screen's bound fields are null, and code that runs after unbind must not
    // read them.
    target.sureTv = null;
    target.farmer_sign_img = null;
    target.farmer_sign_tv = null;
    target.farmer_sign_time_tv = null;
    target.farmer_name_tv = null;
    target.marchine_sign_img = null;
    target.marchine_sign_tv = null;
    target.marchine_sign_time_tv = null;
    target.machine_name_tv = null;
    target.dialog_recording_play = null;
    target.dialog_recording_timer = null;
    target.explain_liner = null;
    target.signing_liner = null;
    target.cancel_tv = null;
    target.cancel_liner = null;
    target.tv_left_ythf = null;
    target.tv_left_type_name = null;
    target.tv_right_type_name = null;
    target.ll_sing_custom = null;
    target.ll_sing_ythf = null;
    target.fast_farmer_tv = null;

    // Detaching the listeners drops the anonymous listeners that hold the screen, so a view that
    // outlives the screen cannot keep it alive.
    voiceExplainTvListened.setOnClickListener(null);
    voiceExplainTvListened = null;
    voiceFarmerSignTvListened.setOnClickListener(null);
    voiceFarmerSignTvListened = null;
    voiceAgreedRecordingPlayListened.setOnClickListener(null);
    voiceAgreedRecordingPlayListened = null;
    voiceMarchineSignTvListened.setOnClickListener(null);
    voiceMarchineSignTvListened = null;
    tvRightListened.setOnClickListener(null);
    tvRightListened = null;
    voiceFarmerSignImgListened.setOnClickListener(null);
    voiceFarmerSignImgListened = null;
    voiceMarchineSignImgListened.setOnClickListener(null);
    voiceMarchineSignImgListened = null;
  }
}
