/*
 * Shows the settings screen under the title 设置.
 */
package com.norvovel.android.tuba40.allActivity.mine;

/**
 * Settings (我的 › 设置).
 */
public class SettingActivity extends TitledScreenActivity {

    public SettingActivity() {
        super("设置");
    }
}
