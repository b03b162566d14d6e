package com.norvovel.android.tuba40.appContext;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application of each Robolectric test (Robolectric takes "Test" + the manifest's application
 * when it exists). ButterKnife's click debouncer is static and is re-enabled only by a message on
 * the main looper, which a test can end before; each test starts with clicks enabled.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
