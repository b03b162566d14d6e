package com.norvovel.android.tuba40.sdk;

import android.app.Application;

import com.norvovel.android.tuba40.appContext.MyApp;

/**
 * Sets up the third-party SDKs, once the user has agreed to the privacy policy.
 */
public class SdkManager {

    public static void initSdk(Application application) {
        MyApp.INSTANCE.setSdkReady(true);
    }
}
