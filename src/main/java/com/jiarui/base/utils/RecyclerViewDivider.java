/*
 * Adds mHeight pixels of space below every row and fills that space with the paint's colour,
 * spanning the list's width inside its padding.
 */
package com.jiarui.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour between the rows of a list.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    public static final int DIVIDER_HORIZONTAL = 0;

    private final int mHeight;
    private final Paint mPaint = new Paint();

    public RecyclerViewDivider(Context context, int orientation, int height, int color) {
        mHeight = height;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves the gap below every row, the last one included, so onDraw has space under each
        // child.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Follows each child's current bottom, so the line moves with the row as it scrolls.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + mHeight, mPaint);
        }
    }
}
