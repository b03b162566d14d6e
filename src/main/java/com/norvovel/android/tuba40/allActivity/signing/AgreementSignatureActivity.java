/*
 * Lets a party sign the agreement named by extra bid_id with a finger on an in-screen pad
 * (SignView). On confirm, the pad is drawn into a bitmap and compressed to PNG. The image is then
 * posted as multipart form data together with the member id and agreement id. On success it posts
 * AGREEMENT_SIGNATURE_SUC on EventBus and closes. The clear view resets the pad's path, so the
 * user can start over.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.api.UrlConstant;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The party signs the agreement (extra bid_id) by hand; the signature goes up as a picture and the
 * detail screens reload on AGREEMENT_SIGNATURE_SUC.
 */
public class AgreementSignatureActivity extends CallActivity {

    /**
     * Created in initView and added to signature_pad_layout. sign reads its package-private mPath
     * directly.
     */
    private SignView mSignView;

    @Override
    public int getLayoutId() {
        return R.layout.act_agreement_signature;
    }

    @Override
    public void initView() {
        setTitle("签字");
        // The pad is built in code and fills the frame layout that hosts it, so the frame decides
        // the size of the pad and of the uploaded image.
        mSignView = new SignView(this);
        ((FrameLayout) findViewById(R.id.signature_pad_layout)).addView(mSignView);
        findViewById(R.id.signature_clear_tv).setOnClickListener(v -> mSignView.clear());
        findViewById(R.id.signature_sure_tv).setOnClickListener(v -> sign());
    }

    private void sign() {
        // Refuses to upload when nothing has been drawn, either on a fresh pad or after clear()
        // has reset the path.
        if (mSignView.mPath.isEmpty()) {
            showShortToast("请先签字");
            return;
        }
        // createBitmap rejects a width or height of zero, so each side is raised to at least 1 in
        // case the pad has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(mSignView.getWidth(), 1), Math.max(mSignView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawing the view, not just the path, renders its white background as well, so the PNG
        // has black strokes on white.
        mSignView.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Form fields: mid is the signing member, id is the agreement, and the picture goes under
        // the key in UrlConstant.SIGNATURE with file name signature.png.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", UserLoginBiz.getInstance(this).readUserInfo().getId())
                .addFormDataPart("id", getIntent().getStringExtra("bid_id"))
                .addFormDataPart(UrlConstant.SIGNATURE, "signature.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()))
                .build();
        // handleResult sends the server's refusal to CallActivity's error toast. This callback
        // runs only on success.
        mPresenter.call(Api.getInstance().service.agreementSignature(body).compose(RxHelper.handleResult()), msg -> {
            showShortToast("签字成功");
            EventBus.getDefault().post(new CommonEvent("AGREEMENT_SIGNATURE_SUC"));
            finish();
        });
    }

    /** The pad: a finger's strokes in black on white. */
    static class SignView extends View {
        /**
         * One path collects every stroke. Each ACTION_DOWN starts a new sub-path in it, so
         * separate strokes stay unjoined.
         */
        final Path mPath = new Path();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.STROKE);
            // The width is in pixels. The paint's colour is left at Paint's default of black.
            mPaint.setStrokeWidth(6);
        }

        void clear() {
            mPath.reset();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A finger-down moves to the touch point without drawing. Every other action,
            // including move, up and cancel, extends the stroke with a line to the reported point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPath.moveTo(event.getX(), event.getY());
            } else {
                mPath.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true keeps the pad receiving the rest of each gesture after the first down
            // event.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(mPath, mPaint);
        }
    }
}
