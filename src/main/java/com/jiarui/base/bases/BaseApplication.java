package com.jiarui.base.bases;

import android.app.Application;
import android.content.Context;

/**
 * The application the base library runs in; it hands out the application context.
 */
public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
