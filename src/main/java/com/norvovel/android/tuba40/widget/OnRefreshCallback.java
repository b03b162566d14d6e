package com.norvovel.android.tuba40.widget;

/**
 * A page that reloads what it shows when asked (the main screen asks the signing page after a
 * sign event).
 */
public interface OnRefreshCallback {
    void onRefresh();
}
