/*
 * Connects SigningFragmentHomePage to its inflated layout. The constructor puts the close icon
 * into the fragment's field and sends clicks on the voice, fast and guarantee views to the
 * fragment's onClick. unbind undoes this and may run only once.
 */
package com.norvovel.android.tuba40.allFragment.signing;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SigningFragmentHomePage_ViewBinding implements Unbinder {
  private SigningFragmentHomePage target;

  /**
   * Kept so that unbind can remove the voice option's listener; the next two fields do the same
   * for the fast and guarantee views.
   */
  private View view7f08100b;

  private View view7f0806d3;

  private View view7f080815;

  public SigningFragmentHomePage_ViewBinding(final SigningFragmentHomePage target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the layout lacks that
    // id.
    target.cancelImageView = Utils.findRequiredViewAsType(source, R.id.dialog_farmer_details_crops_cancel, "field 'cancelImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.voice_convention_tv, "method 'onClick'");
    view7f08100b = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_convention_tv, "method 'onClick'");
    view7f0806d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee_convention_tv, "method 'onClick'");
    view7f080815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SigningFragmentHomePage target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelImageView = null;

    view7f08100b.setOnClickListener(null);
    view7f08100b = null;
    view7f0806d3.setOnClickListener(null);
    view7f0806d3 = null;
    view7f080815.setOnClickListener(null);
    view7f080815 = null;
  }
}
