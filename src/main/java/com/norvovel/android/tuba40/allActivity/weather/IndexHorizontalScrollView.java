package com.norvovel.android.tuba40.allActivity.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Scrolls the 24-hour chart and tells it where the strip stands after each layout and scroll, so the
 * chart can place its marker.
 */
public class IndexHorizontalScrollView extends HorizontalScrollView {

    private Today24HourView today24HourView;

    public IndexHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToday24HourView(Today24HourView today24HourView) {
        this.today24HourView = today24HourView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        update();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        update();
    }

    private void update() {
        // The chart divides by the furthest offset, so it is at least 1, also when the whole chart fits.
        int maxOffset = Math.max(1, computeHorizontalScrollRange() - computeHorizontalScrollExtent());
        today24HourView.setScrollOffset(getScrollX(), maxOffset, getWidth());
    }
}
