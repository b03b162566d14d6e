/*
 * Fills the ViewFlipper with one TextView per announcement title. The flipper's own showNext and
 * animations move between lines. Each line's click handler reports its index to the listener set
 * through setOnItemClickListener.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean.HeadsBean;

import java.util.List;

/**
 * A marquee of announcement titles, one line at a time; showNext steps to the next one and a tap
 * reports the shown one's position.
 */
public class XMarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<HeadsBean> heads) {
        // Old lines are dropped, so calling setData again replaces the list rather than adding to
        // it.
        removeAllViews();
        for (int i = 0; i < heads.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(heads.get(i).getTitle());
            item.setOnClickListener(v -> {
                // The listener is read at tap time, so it may be set before or after setData;
                // while none is set, taps do nothing.
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, v);
            });
            addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
