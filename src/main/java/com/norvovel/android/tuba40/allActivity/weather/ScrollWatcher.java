package com.norvovel.android.tuba40.allActivity.weather;

/**
 * Told the horizontal scroll position of the 24-hour strip.
 */
public interface ScrollWatcher {
    void update(int x);
}
