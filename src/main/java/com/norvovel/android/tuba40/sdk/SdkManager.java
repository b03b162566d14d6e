package com.norvovel.android.tuba40.sdk;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.norvovel.android.tuba40.appContext.MyApp;

/**
 * Sets up the third-party SDKs, once the user has agreed to the privacy policy.
 */
public class SdkManager {

    public static void initSdk(Application application) {
        BMapManager.init(application);
        MyApp.INSTANCE.setSdkReady(true);
    }
}
