package com.jiarui.base.bases;

/**
 * A screen that (re)loads its data on request.
 */
public interface OnRequestDataListener {
    void requestData();
}
