/*
 * Opens the service orders screen under the title 服务订单, showing its caller's extras through
 * TitledScreenActivity.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.norvovel.android.tuba40.allActivity.mine.TitledScreenActivity;

/**
 * Service orders (我的 › 服务订单).
 */
public class SchedulingManageActivity extends TitledScreenActivity {

    public SchedulingManageActivity() {
        super("服务订单");
    }
}
