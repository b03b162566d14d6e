package com.jiarui.base.utils;

import androidx.recyclerview.widget.RecyclerView;

public class RvUtil {

    /** A list inside a scrolling page: the page scrolls, the list does not. */
    public static void solveNestQuestion(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }
}
