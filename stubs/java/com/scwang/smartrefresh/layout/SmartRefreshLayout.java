// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
// A container of one scrolling view: pulled down at the view's top it asks its OnRefreshListener to
// refresh, pulled up at the view's end it asks its OnLoadmoreListener for more, once per pull until
// the answer's finish call. After finishLoadmoreWithNoMoreData it asks for no more until the next
// refresh. It draws no header or footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loading = false;
    }

    /** The last page came back empty: the pull is over and there is nothing more to load. */
    public void finishLoadmoreWithNoMoreData() {
        refreshing = false;
        loading = false;
        noMoreData = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        int pull = pull(ev.getY() - downY);
        if (pull > 0 && !refreshing && onRefreshListener != null) {
            refreshing = true;
            noMoreData = false;
            onRefreshListener.onRefresh(this);
        } else if (pull < 0 && !loading && !noMoreData && onLoadmoreListener != null) {
            loading = true;
            onLoadmoreListener.onLoadmore(this);
        }
        return true;
    }

    /** 1 for a pull down at the top, -1 for a pull up at the end, 0 for a scroll of the content. */
    private int pull(float dy) {
        View content = getChildAt(0);
        float min = getResources().getDisplayMetrics().density * 48;
        if (dy > min && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < -min && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }
}
