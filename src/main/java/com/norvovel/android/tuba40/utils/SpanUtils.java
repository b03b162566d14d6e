/*
 * Appends pieces to one SpannableStringBuilder. mStart remembers where the latest piece begins,
 * and each style setter spans from there to the current end. A style must therefore be set after
 * the append it belongs to and before the next append.
 */
package com.norvovel.android.tuba40.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return setSpan(clickSpan);
    }

    /** The piece's size relative to the rest (0.8f: four fifths). */
    public SpanUtils setProportion(float proportion) {
        return setSpan(new RelativeSizeSpan(proportion));
    }

    public SpanUtils setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    private SpanUtils setSpan(Object span) {
        // The span is exclusive at both ends, so text appended later does not take on this style.
        // Several setters may stack on the same piece.
        mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence create() {
        return mBuilder;
    }
}
