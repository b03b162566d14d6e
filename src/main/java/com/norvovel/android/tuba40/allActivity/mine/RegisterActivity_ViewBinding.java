/*
 * Connects RegisterActivity's annotated fields to the views of its layout and wires three ids to
 * its onClick. The constructor looks each view up by id under the given root and attaches
 * debouncing click listeners. unbind reverses this exactly once, clearing both the fields and the
 * listeners.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners. The register button
     * has no activity field, so this is its only reference.
     */
    private View viewRegisterGetBut;
    private View viewRegisterCheckPass;
    private View viewPassRegisterButton;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Activity form: searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // is not the expected class.
        target.mRegisterEditPhone = Utils.findRequiredViewAsType(source, R.id.register_edit_phone, "field 'mRegisterEditPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_get_but, "field 'mRegisterGetBut' and method 'onClick'");
        target.mRegisterGetBut = Utils.castView(view, R.id.register_get_but, "field 'mRegisterGetBut'", TextView.class);
        viewRegisterGetBut = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous one is still
        // pending. It then hands the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mRegisterEditPcode = Utils.findRequiredViewAsType(source, R.id.register_edit_pcode, "field 'mRegisterEditPcode'", EditText.class);
        target.mRegisterEditPass = Utils.findRequiredViewAsType(source, R.id.register_edit_pass, "field 'mRegisterEditPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_check_pass, "field 'mRegisterCheckPass' and method 'onClick'");
        target.mRegisterCheckPass = Utils.castView(view, R.id.register_check_pass, "field 'mRegisterCheckPass'", CheckBox.class);
        viewRegisterCheckPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
        target.register_edit_account_manager=Utils.findRequiredViewAsType(source,R.id.register_edit_account_manager,"field 'register_edit_account_manager'", TextView.class);
        // Only a listener is bound here, because the activity keeps no field for this button.
        view = Utils.findRequiredView(source, R.id.pass_register_button,
                "method 'onClick'");
        viewPassRegisterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws instead of passing silently. The target is cleared first to mark
        // the bindings as gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRegisterEditPhone = null;
        target.mRegisterGetBut = null;
        target.mRegisterEditPcode = null;
        target.mRegisterEditPass = null;
        target.mRegisterCheckPass = null;
        target.mCbAgreement = null;
        target.register_edit_account_manager=null;

        viewRegisterGetBut.setOnClickListener(null);
        viewRegisterGetBut = null;
        viewRegisterCheckPass.setOnClickListener(null);
        viewRegisterCheckPass = null;
        viewPassRegisterButton.setOnClickListener(null);
        viewPassRegisterButton = null;
    }
}
