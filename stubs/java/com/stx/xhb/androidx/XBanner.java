/*
 * Stand-in for XBanner (com.stx.xhb.androidx), a banner no registry serves: a ViewPager of one
 * ImageView per item, each filled by the adapter the app sets, turning on its own every
 * pageChangeDuration ms while auto-play is on, and telling the app which item was tapped.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike XBanner, which is a RelativeLayout that wraps its own ViewPager and page indicator, this
 * stub is the ViewPager itself and draws no indicator.
 */
public class XBanner extends ViewPager {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<Object> mModels = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private int mPageChangeDuration = 5000;
    private boolean mAutoPlay;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && mModels.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % mModels.size());
                postDelayed(this, mPageChangeDuration);
            }
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(view, new LayoutParams());
                if (mAdapter != null) {
                    mAdapter.loadBanner(XBanner.this, mModels.get(position), view, position);
                }
                view.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, mModels.get(position), v, position);
                    }
                });
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** The items, one page each; tips (captions) are not shown. */
    public void setData(List<?> models, List<String> tips) {
        mModels.clear();
        mModels.addAll(models);
        getAdapter().notifyDataSetChanged();
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setPageChangeDuration(int duration) {
        mPageChangeDuration = duration;
    }

    public void setPageTransformer(Transformer transformer) {
        setPageTransformer(true, transformer);
    }

    public void setAutoPlayAble(boolean autoPlay) {
        mAutoPlay = autoPlay;
        removeCallbacks(mTurn);
        if (autoPlay) {
            postDelayed(mTurn, mPageChangeDuration);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
