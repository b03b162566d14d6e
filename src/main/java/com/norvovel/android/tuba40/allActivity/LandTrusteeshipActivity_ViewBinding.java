/*
 * Butter Knife binding for LandTrusteeshipActivity. The constructor looks up each @BindView id
 * inside the source view, which is the window's decor view when only the activity is given, and
 * assigns the view to the matching activity field cast to its declared type. A required id that is
 * missing or of the wrong type fails at bind time. unbind sets every bound field back to null and
 * drops its own reference to the activity.
 */
package com.norvovel.android.tuba40.allActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class LandTrusteeshipActivity_ViewBinding implements Unbinder {
    private LandTrusteeshipActivity target;

    @UiThread
    public LandTrusteeshipActivity_ViewBinding(LandTrusteeshipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandTrusteeshipActivity_ViewBinding(LandTrusteeshipActivity target, View source) {
        this.target = target;

        target.rvLandTrusteeship = Utils.findRequiredViewAsType(source, R.id.rv_land_trusteeship, "field 'rvLandTrusteeship'", RecyclerView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", LinearLayout.class);
        target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
        target.rb_single = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'rb_single'", RadioButton.class);
        target.rb_package = Utils.findRequiredViewAsType(source, R.id.rb_package, "field 'rb_package'", RadioButton.class);
        target.rb_whole_course = Utils.findRequiredViewAsType(source, R.id.rb_whole_course, "field 'rb_whole_course'", RadioButton.class);
        target.btApplicationLandTrusteeship = Utils.findRequiredViewAsType(source, R.id.bt_application_land_trusteeship, "field 'btApplicationLandTrusteeship'", Button.class);
    }

    @Override
    public void unbind() {
        LandTrusteeshipActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLandTrusteeship = null;
        target.ivLeft = null;
        target.rb_all = null;
        target.rb_single = null;
        target.rb_package = null;
        target.rb_whole_course = null;
        target.btApplicationLandTrusteeship = null;
    }
}
