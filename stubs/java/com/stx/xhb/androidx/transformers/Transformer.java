/*
 * Stand-in for XBanner's page transformers (com.stx.xhb.androidx.transformers), part of XBanner,
 * which no registry serves: the Alpha transformer fades pages in and out as they slide.
 */
package com.stx.xhb.androidx.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer implements ViewPager.PageTransformer {
    Alpha;

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
