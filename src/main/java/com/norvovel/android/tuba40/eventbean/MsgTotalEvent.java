package com.norvovel.android.tuba40.eventbean;

/**
 * The number of unread messages, for the message badges.
 */
public class MsgTotalEvent {
    private final int sum;

    public MsgTotalEvent(int sum) {
        this.sum = sum;
    }

    public int getSum() {
        return sum;
    }
}
