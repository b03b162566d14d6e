package com.norvovel.android.tuba40.allActivity.message.bean;

import java.util.List;

/**
 * The unread messages as the message socket sends them: the messages, and their total.
 */
public class BaseMessageBean {
    private int total;
    private List<Object> infos;

    public int getTotal() {
        return total;
    }

    public List<Object> getInfos() {
        return infos;
    }
}
