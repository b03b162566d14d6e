package com.jiarui.base.bases;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap within half a second.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    private long mLastClick;

    public abstract void safeClick(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClick == 0 || now - mLastClick >= MIN_INTERVAL) {
            mLastClick = now;
            safeClick(view);
        }
    }
}
