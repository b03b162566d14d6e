package com.jiarui.base.bases;

/**
 * What every screen of the MVP pattern shows: a progress text, its end, and an error.
 */
public interface BaseView {
    void showLoading(String msg);

    void stopLoading();

    void showErrorTip(String msg);
}
