/*
 * Butter Knife binding for MyEvidenceActivity. It finds the iv_left view as a LinearLayout, in the
 * decor view by default, and assigns it to the activity's left field. unbind clears that field,
 * and a second call throws.
 */
package com.norvovel.android.tuba40.allActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MyEvidenceActivity_ViewBinding implements Unbinder {
    private MyEvidenceActivity target;

    @UiThread
    public MyEvidenceActivity_ViewBinding(MyEvidenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEvidenceActivity_ViewBinding(MyEvidenceActivity target, View source) {
        this.target = target;

        target.left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'left'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyEvidenceActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
    }
}
