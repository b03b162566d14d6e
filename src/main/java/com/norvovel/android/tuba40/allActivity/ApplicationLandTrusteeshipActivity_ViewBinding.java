/*
 * Binds the land trusteeship application screen to its layout by looking up each view by resource
 * id and assigning it to a package-visible field of the activity, then clears the same fields in
 * unbind. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument constructor, which performs all lookups in one pass. The bound
 * views are the back control, the commit and call buttons, two text inputs, three standalone
 * checkboxes, four section containers, and three numbered checkbox families of 13, 13 and 6 boxes.
 * Every lookup is required, so the layout must define each id with a view of the class given here.
 */
package com.norvovel.android.tuba40.allActivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ApplicationLandTrusteeshipActivity_ViewBinding implements Unbinder {
    /**
     * The target activity, held between construction and unbind; unbind nulls it so a repeated
     * unbind can be detected.
     */
    private ApplicationLandTrusteeshipActivity target;

    public ApplicationLandTrusteeshipActivity_ViewBinding(ApplicationLandTrusteeshipActivity target) {
        // The decor view is the root of the whole window, so setContentView must have run before
        // this constructor or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    public ApplicationLandTrusteeshipActivity_ViewBinding(ApplicationLandTrusteeshipActivity target, View source) {
        this.target = target;

        // Under iv_left the view is cast to LinearLayout, not an image view, so the layout has to
        // place a LinearLayout or a subclass there.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", LinearLayout.class);
        target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // These three boxes are bound individually, apart from the numbered families below; each
        // must be a CheckBox in the layout or binding fails.
        target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
        target.cb_2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb_2'", CheckBox.class);
        target.cb_3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb_3'", CheckBox.class);
        target.btCall = Utils.findRequiredViewAsType(source, R.id.bt_call, "field 'btCall'", Button.class);
        // Four containers are bound, but only the first three have numbered checkbox families in
        // this class; ll_qctg is bound as a container alone.
        target.ll_dxtg = Utils.findRequiredViewAsType(source, R.id.ll_dxtg, "field 'll_dxtg'", LinearLayout.class);
        target.ll_dztg = Utils.findRequiredViewAsType(source, R.id.ll_dztg, "field 'll_dztg'", LinearLayout.class);
        target.ll_tjtc = Utils.findRequiredViewAsType(source, R.id.ll_tjtc, "field 'll_tjtc'", LinearLayout.class);
        target.ll_qctg = Utils.findRequiredViewAsType(source, R.id.ll_qctg, "field 'll_qctg'", LinearLayout.class);
        // The dxtg family runs from 1 to 13 with no gaps; each id from dxtg_1 to dxtg_13 must
        // exist, so removing a box from the layout also means removing its lookup here and its
        // field in the activity.
        target.dxtg_1 = Utils.findRequiredViewAsType(source, R.id.dxtg_1, "field 'dxtg_1'", CheckBox.class);
        target.dxtg_2 = Utils.findRequiredViewAsType(source, R.id.dxtg_2, "field 'dxtg_2'", CheckBox.class);
        target.dxtg_3 = Utils.findRequiredViewAsType(source, R.id.dxtg_3, "field 'dxtg_3'", CheckBox.class);
        target.dxtg_4 = Utils.findRequiredViewAsType(source, R.id.dxtg_4, "field 'dxtg_4'", CheckBox.class);
        target.dxtg_5 = Utils.findRequiredViewAsType(source, R.id.dxtg_5, "field 'dxtg_5'", CheckBox.class);
        target.dxtg_6 = Utils.findRequiredViewAsType(source, R.id.dxtg_6, "field 'dxtg_6'", CheckBox.class);
        target.dxtg_7 = Utils.findRequiredViewAsType(source, R.id.dxtg_7, "field 'dxtg_7'", CheckBox.class);
        target.dxtg_8 = Utils.findRequiredViewAsType(source, R.id.dxtg_8, "field 'dxtg_8'", CheckBox.class);
        target.dxtg_9 = Utils.findRequiredViewAsType(source, R.id.dxtg_9, "field 'dxtg_9'", CheckBox.class);
        target.dxtg_10 = Utils.findRequiredViewAsType(source, R.id.dxtg_10, "field 'dxtg_10'", CheckBox.class);
        target.dxtg_11 = Utils.findRequiredViewAsType(source, R.id.dxtg_11, "field 'dxtg_11'", CheckBox.class);
        target.dxtg_12 = Utils.findRequiredViewAsType(source, R.id.dxtg_12, "field 'dxtg_12'", CheckBox.class);
        target.dxtg_13 = Utils.findRequiredViewAsType(source, R.id.dxtg_13, "field 'dxtg_13'", CheckBox.class);
        // The dztg family also has exactly 13 boxes, numbered 1 to 13, so it matches dxtg in size,
        // and the same rule applies to adding or removing a box.
        target.dztg_1 = Utils.findRequiredViewAsType(source, R.id.dztg_1, "field 'dztg_1'", CheckBox.class);
        target.dztg_2 = Utils.findRequiredViewAsType(source, R.id.dztg_2, "field 'dztg_2'", CheckBox.class);
        target.dztg_3 = Utils.findRequiredViewAsType(source, R.id.dztg_3, "field 'dztg_3'", CheckBox.class);
        target.dztg_4 = Utils.findRequiredViewAsType(source, R.id.dztg_4, "field 'dztg_4'", CheckBox.class);
        target.dztg_5 = Utils.findRequiredViewAsType(source, R.id.dztg_5, "field 'dztg_5'", CheckBox.class);
        target.dztg_6 = Utils.findRequiredViewAsType(source, R.id.dztg_6, "field 'dztg_6'", CheckBox.class);
        target.dztg_7 = Utils.findRequiredViewAsType(source, R.id.dztg_7, "field 'dztg_7'", CheckBox.class);
        target.dztg_8 = Utils.findRequiredViewAsType(source, R.id.dztg_8, "field 'dztg_8'", CheckBox.class);
        target.dztg_9 = Utils.findRequiredViewAsType(source, R.id.dztg_9, "field 'dztg_9'", CheckBox.class);
        target.dztg_10 = Utils.findRequiredViewAsType(source, R.id.dztg_10, "field 'dztg_10'", CheckBox.class);
        target.dztg_11 = Utils.findRequiredViewAsType(source, R.id.dztg_11, "field 'dztg_11'", CheckBox.class);
        target.dztg_12 = Utils.findRequiredViewAsType(source, R.id.dztg_12, "field 'dztg_12'", CheckBox.class);
        target.dztg_13 = Utils.findRequiredViewAsType(source, R.id.dztg_13, "field 'dztg_13'", CheckBox.class);
        // The tjtc family is shorter, with 6 boxes numbered 1 to 6; adding a seventh needs a field
        // in the activity, a lookup here and a matching null assignment in unbind.
        target.tjtc_1 = Utils.findRequiredViewAsType(source, R.id.tjtc_1, "field 'tjtc_1'", CheckBox.class);
        target.tjtc_2 = Utils.findRequiredViewAsType(source, R.id.tjtc_2, "field 'tjtc_2'", CheckBox.class);
        target.tjtc_3 = Utils.findRequiredViewAsType(source, R.id.tjtc_3, "field 'tjtc_3'", CheckBox.class);
        target.tjtc_4 = Utils.findRequiredViewAsType(source, R.id.tjtc_4, "field 'tjtc_4'", CheckBox.class);
        target.tjtc_5 = Utils.findRequiredViewAsType(source, R.id.tjtc_5, "field 'tjtc_5'", CheckBox.class);
        target.tjtc_6 = Utils.findRequiredViewAsType(source, R.id.tjtc_6, "field 'tjtc_6'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ApplicationLandTrusteeshipActivity target = this.target;
        // Reaching this line with a null target means unbind already ran, so the second call
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 44 fields assigned in the constructor is nulled here in the same order. A
        // field added to the constructor but left out of this list would keep its view referenced
        // after unbind.
        target.ivLeft = null;
        target.btCommit = null;
        target.etUsername = null;
        target.etPhone = null;
        target.cb_1 = null;
        target.cb_2 = null;
        target.cb_3 = null;
        target.btCall = null;
        target.ll_dxtg = null;
        target.ll_dztg = null;
        target.ll_tjtc = null;
        target.ll_qctg = null;
        target.dxtg_1 = null;
        target.dxtg_2 = null;
        target.dxtg_3 = null;
        target.dxtg_4 = null;
        target.dxtg_5 = null;
        target.dxtg_6 = null;
        target.dxtg_7 = null;
        target.dxtg_8 = null;
        target.dxtg_9 = null;
        target.dxtg_10 = null;
        target.dxtg_11 = null;
        target.dxtg_12 = null;
        target.dxtg_13 = null;
        target.dztg_1 = null;
        target.dztg_2 = null;
        target.dztg_3 = null;
        target.dztg_4 = null;
        target.dztg_5 = null;
        target.dztg_6 = null;
        target.dztg_7 = null;
        target.dztg_8 = null;
        target.dztg_9 = null;
        target.dztg_10 = null;
        target.dztg_11 = null;
        target.dztg_12 = null;
        target.dztg_13 = null;
        target.tjtc_1 = null;
        target.tjtc_2 = null;
        target.tjtc_3 = null;
        target.tjtc_4 = null;
        target.tjtc_5 = null;
        target.tjtc_6 = null;
    }
}
