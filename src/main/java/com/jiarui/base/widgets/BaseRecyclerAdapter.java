/*
 * Subclasses supply bindData. onCreateViewHolder inflates the one layout into a
 * RecyclerViewHolder, and onBindViewHolder attaches the optional click listener before handing the
 * row's item to bindData. The list passed in is stored as given, so callers who change it must
 * notify the adapter themselves.
 */
package com.jiarui.base.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list, each row from one layout, filled by bindData.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected final Context mContext;
    protected final List<T> mData;
    private final int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView without adding the row; RecyclerView attaches it later.
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            // The position is read at click time through getAdapterPosition, so a row that moved
            // after binding reports its current place. A listener set after rows are bound reaches
            // only rows bound afterwards.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound and mData.get is never reached.
        return mData == null ? 0 : mData.size();
    }
}
