/*
 * Stand-in for the Baidu map SDK's BMapManager (com.baidu.mapapi), a renderer's SDK no registry
 * serves. The app uses it only for the application context it holds once the SDK is set up
 * (SdkManager.initSdk, after privacy consent).
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
