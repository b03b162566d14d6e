/*
 * A horizontally scrolling row of text tabs whose first entry is fixed and whose remaining entries
 * come from setItems. One entry at a time is highlighted. Tapping an entry makes it the
 * highlighted one, redraws every row so the old highlight is cleared, and passes the index and
 * text to an optional listener. The adapter and the click handlers read the outer items list and
 * checked index directly, so both are state shared between the view and its adapter.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalSlidingMenuView extends RecyclerView {

    /**
     * Index into items of the highlighted entry; it starts at 0, the fixed first entry.
     */
    private int checked=0;
    Adapter adapter;
    List<String> items = new ArrayList<>();
    {
        adapter = new Adapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.setLayoutManager(linearLayoutManager);
        this.setAdapter(adapter);
        items.add("全部");
    }

    public HorizontalSlidingMenuView(@NonNull Context context) {
        super(context);
    }

    public HorizontalSlidingMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSlidingMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItems(List<String> list){
        // Replaces the entries after the fixed first item, so a reload does not repeat them; the
        // selection is not reset.
        items.subList(1, items.size()).clear();
        // For example, items ["全部","A","B"] followed by setItems(["C"]) becomes ["全部","C"].
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder>{
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_sliding_menu_view_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.tv_item.setText(items.get(position));
            // Both branches set color and typeface, because a recycled row may still carry the
            // styling of the entry it showed before.
            if(position == checked){
                holder.tv_item.setTextColor(getResources().getColor(R.color.theme_color));
                holder.tv_item.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                holder.tv_item.setTextColor(Color.BLACK);
                holder.tv_item.setTypeface(Typeface.DEFAULT);
            }
            // The listener keeps the position it was bound with. Every tap calls
            // notifyDataSetChanged, which rebinds all rows, so each row gets its current position
            // again.
            holder.tv_item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole list is redrawn so that the previously highlighted row is restyled
                    // as well as the new one.
                    checked = position;
                    notifyDataSetChanged();
                    // The callback is optional; a tap on position 0 reports the fixed first entry.
                    if(onCheckedChange!=null)onCheckedChange.onChange(position,items.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
    private static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
        }
    }

    /**
     * Receives the tapped index, which counts the fixed first entry, together with that entry's
     * text.
     */
    interface OnCheckedChange{
        void onChange(int position,String item);
    }

    OnCheckedChange onCheckedChange;

    public OnCheckedChange getOnCheckedChange() {
        return onCheckedChange;
    }

    public void setOnCheckedChange(OnCheckedChange onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
    }
}
