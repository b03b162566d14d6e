package com.norvovel.android.tuba40.appContext;

import com.jiarui.base.bases.BaseApplication;
import com.kongzue.dialogx.DialogX;

/**
 * The application. The third-party SDKs wait for privacy consent (SdkManager.initSdk); only
 * DialogX, which shows no data, is set up at once.
 */
public class MyApp extends BaseApplication {

    public static MyApp INSTANCE;
    /** Who asked WeChat for the last share or login ("Share" for a share). */
    public static String WexinTag;

    private boolean sdkReady;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        DialogX.init(this);
    }

    public boolean checkSdkReady() {
        return sdkReady;
    }

    public void setSdkReady(boolean sdkReady) {
        this.sdkReady = sdkReady;
    }
}
