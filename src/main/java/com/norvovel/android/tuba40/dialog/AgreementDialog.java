/*
 * Shows a modal consent text before the app is used and reports the user's choice. The constructor
 * applies the layout and window size, then initView finds the views and builds a styled text with
 * two tappable titles. Each title opens HtmlPageActivity with a page title and address. The agree
 * and disagree buttons only forward to an optional listener, and neither one closes the dialog, so
 * the listener decides what happens next.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jiarui.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.HtmlPageActivity;
import com.norvovel.android.tuba40.utils.SpanUtils;

import java.lang.ref.WeakReference;

public class AgreementDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvAgree;
    private TextView mTvDisagree;

    /**
     * Kept so the two document pages are started from the Activity passed in, not from
     * getContext().
     */
    private Activity mActivity;

    public AgreementDialog(Activity activity) {
        super(activity, R.style.MyDialog);
        mActivity = activity;
        // With the next line, neither the back key nor a tap outside can close the dialog, so the
        // buttons are the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Dialog窗口设置
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            setContentView(R.layout.dialog_agreement);
            // Width is 80% of the screen, truncated by the cast; a 1080 px wide screen gives 864
            // px.
            lp.width = (int) (TUtil.getScreenWidth(activity) * 0.8);
            getWindow().setAttributes(lp);
            window.setWindowAnimations(R.style.DialogCentreAnim);
        }
        // Must run after setContentView, because findViewById only finds views once the layout is
        // in place.
        initView();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mTvAgree = findViewById(R.id.tv_agree);
        mTvDisagree = findViewById(R.id.tv_disagree);

        // Without LinkMovementMethod, the ClickableSpans in the text would never receive taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The orange colour and click spans follow the two bracketed titles, and setBold follows
        // each of the three permission names, so each style goes with the segment just before it.
        mTvContent.setText(new SpanUtils()
                .append("感谢您对于").append(getContext().getString(R.string.app_name)).append("的信赖，在使用前您请务必阅读并同意")
                .append(getContext().getString(R.string.app_name)).append("《用户协议》")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_orange))
                .setClickSpan(new MyClickableSpan1(this))
                .append("与")
                .append("《隐私政策》").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_orange))
                .setClickSpan(new MyClickableSpan2(this))
                .append("，请认真阅读后点击「同意」按钮开始体验产品。\n为便于您理解用户协议与隐私政策，" +
                        "特向您说明如下：\n1. 为向您提供预约农机、作业监控等基本功能，我们会收集、" +
                        "使用必要的信息。\n2. 基于您的明示授权及服务之必要，我们会请求您的")
                .append("位置权限").setBold()
                .append("、").append("相机权限").setBold()
                .append("、").append("读写存储权限").setBold()
                .append("等（例如：首页周边位置农机手推荐及作业意外中断数据上传，" +
                        "或进行作业监控时）。" +
                        "\n3. 我们努力保护您的信息安全。\n4. 未经过您的同意" +
                        "，我们不会从第三方处获取、共享或提供您的信息。\n5. 您可以查询、更正、删除您的个人信息，" +
                        "我们提供账户注销的渠道。")
                .create());

        // The listener is read at tap time, so setOnAgreementDialogListener may be called after
        // construction; when it is null, the tap does nothing.
        mTvAgree.setOnClickListener(v -> {
            if (mListener != null) mListener.onAgree();
        });

        mTvDisagree.setOnClickListener(v -> {
            if (mListener != null) mListener.onDisagree();
        });

    }

    /**
     * getBundle packs the title and page address that HtmlPageActivity receives as extras.
     */
    private void userAgreement() {
        Bundle bundle = HtmlPageActivity.getBundle("用户协议", "http://docs.example/service.html");
        Intent intent = new Intent(mActivity, HtmlPageActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    private void privacyPolicy() {
        Bundle bundle = HtmlPageActivity.getBundle("隐私政策", "http://docs.example/declaration.html");
        Intent intent = new Intent(mActivity, HtmlPageActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }


    /**
     * Static, and it holds the dialog only weakly, so the span stored in the TextView's text does
     * not by itself keep the dialog alive.
     */
    private static class MyClickableSpan1 extends ClickableSpan {

        private WeakReference<AgreementDialog> weakReference;

        MyClickableSpan1(AgreementDialog agreementDialog) {
            weakReference = new WeakReference<>(agreementDialog);
        }

        @Override
        public void onClick(View widget) {
            // get() is null once the dialog has been garbage collected, and the tap is then
            // ignored.
            if (weakReference.get() != null) {
                weakReference.get().userAgreement();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the underline is turned off; the orange colour comes from the foreground span
            // set in initView.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Same pattern as MyClickableSpan1, but a tap opens the privacy policy page.
     */
    private static class MyClickableSpan2 extends ClickableSpan {

        private WeakReference<AgreementDialog> weakReference;

        MyClickableSpan2(AgreementDialog agreementDialog) {
            weakReference = new WeakReference<>(agreementDialog);
        }

        @Override
        public void onClick(View widget) {
            if (weakReference.get() != null) {
                weakReference.get().privacyPolicy();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Stays null until set; both button handlers check for null before calling it.
     */
    private OnAgreementDialogListener mListener;

    public void setOnAgreementDialogListener(OnAgreementDialogListener listener) {
        this.mListener = listener;
    }

    public interface OnAgreementDialogListener {
        void onAgree();

        void onDisagree();
    }

}
