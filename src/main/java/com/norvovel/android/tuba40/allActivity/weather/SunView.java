/*
 * Draws a half circle whose left end is the rising time and whose right end is the setting time,
 * with a dot placed by the share of that time already passed. setTimes turns the three strings
 * into minutes after midnight, works out that share and asks for a redraw. onDraw reads only rise,
 * set and fraction.
 */
package com.norvovel.android.tuba40.allActivity.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jiarui.base.utils.DisplayUtil;

/**
 * An arc from rising to setting ("HH:mm" times, written under its ends) with a dot where the given
 * time stands on it. A setting earlier than the rising is on the next day (the moon).
 */
public class SunView extends View {

    /**
     * Minutes in a day; adding it moves a time onto the next day.
     */
    private static final int DAY = 24 * 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String rise = "", set = "";
    /** Share of the way from rising to setting, 0..1; -1 when a time is unknown. */
    private float fraction = -1;

    public SunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DisplayUtil.sp2px(context, 12));
        paint.setStrokeWidth(DisplayUtil.dip2px(context, 2));
    }

    public void setTimes(String rise, String set, String now) {
        this.rise = rise == null ? "" : rise;
        this.set = set == null ? "" : set;
        // Parses the raw arguments, so a null time gives -1 here even though the label fields were
        // set to "".
        int r = minutes(rise), s = minutes(set), n = minutes(now);
        fraction = -1;
        if (r >= 0 && s >= 0 && n >= 0) {
            // For example, rise 18:00 (1080) and set 06:00 (360) move set to 1800. A now of 02:00
            // (120) is before the rise, so it moves to 1560, and fraction is (1560 - 1080) / 720 ≈
            // 0.67.
            if (s < r) {
                s += DAY;
                if (n < r) {
                    n += DAY;
                }
            }
            // Times before the rise clamp to 0 and times after the set clamp to 1. Math.max(1, …)
            // avoids dividing by zero when the rise equals the set.
            fraction = Math.max(0, Math.min(1, (n - r) / (float) Math.max(1, s - r)));
        }
        invalidate();
    }

    /**
     * For example, "7:05" gives 425. Text with no colon or with a non-number gives -1, because the
     * index or parse error is caught.
     */
    private static int minutes(String time) {
        try {
            String[] hm = time.split(":");
            return Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = paint.getTextSize() * 1.5f;
        // The radius fits within half the width and within the height above the text band, less
        // one stroke width so the arc is not clipped.
        float radius = Math.min(getWidth() / 2f, getHeight() - text) - paint.getStrokeWidth();
        float cx = getWidth() / 2f, cy = getHeight() - text;
        paint.setColor(Color.parseColor("#F5A623"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), 180, 180, false, paint);
        paint.setStyle(Paint.Style.FILL);
        if (fraction >= 0) {
            // The angle runs from π at the left end (fraction 0) to 2π at the right end (fraction
            // 1). Its sine is negative in between, so the dot sits above cy; fraction 0.5 gives
            // 1.5π, the top of the arc.
            double angle = Math.PI * (1 + fraction);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                    paint.getStrokeWidth() * 3, paint);
        }
        paint.setColor(Color.parseColor("#212121"));
        paint.setTextAlign(Paint.Align.CENTER);
        // The labels are centred under the two arc ends, lifted by the descent so that descenders
        // stay inside the view.
        canvas.drawText(rise, cx - radius, getHeight() - paint.descent(), paint);
        canvas.drawText(set, cx + radius, getHeight() - paint.descent(), paint);
    }
}
