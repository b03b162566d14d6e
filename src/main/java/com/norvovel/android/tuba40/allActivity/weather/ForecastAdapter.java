/*
 * Shows a list of daily forecast entries as rows inflated from item_forecast, with each row's
 * views looked up once in its ViewHolder. refreshData replaces both the context and the list, then
 * redraws every row with notifyDataSetChanged.
 */
package com.norvovel.android.tuba40.allActivity.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.qweather.sdk.bean.weather.WeatherDailyBean;

import java.util.List;

/**
 * The daily forecast, one row a day: its date, day icon and text, and its low and high.
 */
public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ViewHolder> {

    private Context context;
    private List<WeatherDailyBean.DailyBean> days;

    /**
     * The list is kept by reference, and a null list makes getItemCount throw.
     */
    public ForecastAdapter(Context context, List<WeatherDailyBean.DailyBean> days) {
        this.context = context;
        this.days = days;
    }

    public void refreshData(Context context, List<WeatherDailyBean.DailyBean> days) {
        this.context = context;
        this.days = days;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while parent
        // still supplies the row's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_forecast, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WeatherDailyBean.DailyBean day = days.get(position);
        holder.date.setText(day.getFxDate());
        // IconUtils compares the code with strings and reads its first character, so a null or
        // empty day icon code throws here.
        holder.icon.setImageResource(IconUtils.getDayIconDark(day.getIconDay()));
        holder.text.setText(day.getTextDay());
        // For example, a low of 12 and a high of 25 read "12° ~ 25°".
        holder.tmp.setText(day.getTempMin() + "° ~ " + day.getTempMax() + "°");
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once for each holder, so binding a row does no findViewById.
         */
        final TextView date, text, tmp;
        final ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            icon = itemView.findViewById(R.id.iv_icon);
            text = itemView.findViewById(R.id.tv_text);
            tmp = itemView.findViewById(R.id.tv_tmp);
        }
    }
}
