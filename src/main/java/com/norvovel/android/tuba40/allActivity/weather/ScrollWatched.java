package com.norvovel.android.tuba40.allActivity.weather;

/**
 * Keeps the watchers of the 24-hour strip's scroll position and tells each of them where it stands.
 */
public interface ScrollWatched {
    void addWatcher(ScrollWatcher watcher);

    void removeWatcher(ScrollWatcher watcher);

    void notifyWatcher(int x);
}
