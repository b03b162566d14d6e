package com.norvovel.android.tuba40.allActivity.mine;

/**
 * The member's QR code (我的 › 二维码).
 */
public class DisplayQRCodeActivity extends TitledScreenActivity {

    public DisplayQRCodeActivity() {
        super("我的二维码");
    }
}
