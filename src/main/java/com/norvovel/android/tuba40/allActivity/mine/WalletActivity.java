package com.norvovel.android.tuba40.allActivity.mine;

/**
 * The member's wallet (我的 › 钱包).
 */
public class WalletActivity extends TitledScreenActivity {

    public WalletActivity() {
        super("钱包");
    }
}
