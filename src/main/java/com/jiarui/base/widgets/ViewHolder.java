/*
 * Holds one ListView row for CommonAdapter. The constructor tags the row view with this holder so
 * the adapter can get it back when the row is recycled, and getView caches children by id. Setters
 * cast the found view to TextView, ImageView or Checkable and return this for chaining.
 */
package com.jiarui.base.widgets;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row of a CommonAdapter, finding its views by id once.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    /**
     * Package-private, so only classes in this package such as CommonAdapter create holders. The
     * setTag here is what CommonAdapter's convertView.getTag relies on.
     */
    ViewHolder(View convertView) {
        mConvertView = convertView;
        mConvertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            // The lookup runs once per id for each row; the cached view is reused every time the
            // row is recycled.
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public ViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ViewHolder setVisible(int id, boolean visible) {
        // GONE removes the view from layout; visible rows get VISIBLE.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public ViewHolder setChecked(int id, boolean checked) {
        ((Checkable) getView(id)).setChecked(checked);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
