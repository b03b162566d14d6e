/*
 * Builds the AlertDialog on the first show, from the message given at construction and from the
 * button texts, listeners and outside-touch flag set before that call. After that the same dialog
 * is kept and shown again, so those settings must be made before the first show to take effect.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A question with a cancel and a confirm button; each listener runs on its button.
 */
public class PromptDialog {

    public interface OnClickConfirmListener {
        void onClick();
    }

    public interface OnClickCancelListener {
        void onClick();
    }

    private final AlertDialog.Builder mBuilder;
    /**
     * Defaults used unless setBtnText is called before the first show.
     */
    private String mCancel = "取消";
    private String mOk = "确定";
    private OnClickConfirmListener mConfirmListener;
    private OnClickCancelListener mCancelListener;
    private boolean mCancelOnTouchOutside = true;
    private AlertDialog mDialog;

    public PromptDialog(Context context, String message) {
        mBuilder = new AlertDialog.Builder(context).setMessage(message);
    }

    public void setTitle(String title) {
        mBuilder.setTitle(title);
    }

    public void setBtnText(String cancel, String ok) {
        mCancel = cancel;
        mOk = ok;
    }

    public void setOnClickConfirmListener(OnClickConfirmListener listener) {
        mConfirmListener = listener;
    }

    public void setOnClickCancelListener(OnClickCancelListener listener) {
        mCancelListener = listener;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCancelOnTouchOutside = cancel;
    }

    public void dismiss() {
        // Does nothing before the first show.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // Built only once; later calls show the same dialog again.
        if (mDialog == null) {
            mDialog = mBuilder.setNegativeButton(mCancel, (dialog, which) -> {
                        // The listener is read at click time and may be null; the button still
                        // closes the dialog either way.
                        if (mCancelListener != null) {
                            mCancelListener.onClick();
                        }
                    })
                    .setPositiveButton(mOk, (dialog, which) -> {
                        if (mConfirmListener != null) {
                            mConfirmListener.onClick();
                        }
                    }).create();
            // Applied once, when the dialog is created.
            mDialog.setCanceledOnTouchOutside(mCancelOnTouchOutside);
        }
        mDialog.show();
    }
}
