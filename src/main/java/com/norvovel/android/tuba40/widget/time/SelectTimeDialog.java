/*
 * show opens a date picker set to today and formats its choice. Without withTime, the date goes
 * straight to the listener. With withTime, the date is kept while a 24-hour time picker opens at
 * the current hour and minute, and that choice completes the string. The listener is called
 * without a null check, so it has to be set before a choice is made.
 */
package com.norvovel.android.tuba40.widget.time;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date ("yyyy-MM-dd"), and with withTime also the hour and minute ("yyyy-MM-dd HH:mm").
 */
public class SelectTimeDialog {

    public interface OnGetTimeListener {
        void onGetTime(String time);
    }

    private final Context mContext;
    private final boolean mWithTime;
    private OnGetTimeListener mListener;

    public SelectTimeDialog(Context context, boolean withTime) {
        mContext = context;
        mWithTime = withTime;
    }

    public void setOnGetTimeListener(OnGetTimeListener listener) {
        mListener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(mContext, (picker, year, month, day) -> {
            // The picker's month is zero-based, so a month of 2 formats as 03, and %02d pads a day
            // of 5 to 05.
            String date = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
            if (!mWithTime) {
                mListener.onGetTime(date);
                return;
            }
            new TimePickerDialog(mContext, (timePicker, hour, minute) ->
                    mListener.onGetTime(String.format(Locale.CHINA, "%s %02d:%02d", date, hour, minute)),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
