/*
 * First-run guide that shows two full-screen images in a ViewPager, with two indicator dots and an
 * enter button. initView builds one ImageView per entry of guideImages and hands that list to
 * MyViewpager, which attaches and detaches those same view instances as pages come and go. The
 * page listener shows the button only on the second page and swaps the dot backgrounds to mark the
 * current page. Tapping the button commits "Welcome_State" as true, opens MainActivity and
 * finishes this screen.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.SpUtil2;
import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.lines)
    LinearLayout lines;
    @BindView(R.id.radius1)
    TextView radius1;
    @BindView(R.id.radius2)
    TextView radius2;
    @BindView(R.id.mButton)
    TextView mView;

    /**
     * initDate fills this list, and the adapter holds the same list, so its size is the page
     * count.
     */
    private List<View> data = null;

    /**
     * The page count follows this array, but onPageSelected handles only positions 0 and 1, so
     * added images get no indicator or button update.
     */
    private int[] guideImages = {
            R.mipmap.guide_new_s012,
            R.mipmap.guide_new_s02};


    @Override
    public void initView() {
        disableSwipeBack();
        initDate();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({
             R.id.mButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mButton:
                // The flag is committed before MainActivity starts, and finish() removes the guide
                // from the back stack, so pressing Back in MainActivity does not return here.
                SpUtil2.init(mContext).commit("Welcome_State",true);
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    private void initDate() {
        data = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            // A background drawable is stretched to the view's bounds, so each image fills the
            // whole page.
            imageView.setBackgroundResource(guideImages[i]);
            data.add(imageView);
        }
        MyViewpager myViewpager = new MyViewpager(data);
        mViewPager.setAdapter(myViewpager);
        // The listener fires only on page changes, so the state of the button and dots on the
        // first page comes from the layout until the user swipes.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page 0 hides the button and gives the first dot tg_qdy. Page 1 shows the button
                // and swaps the two dot drawables. The dot row stays visible on both pages.
                if (position == 0) {
                    mView.setVisibility(View.GONE);
                    lines.setVisibility(View.VISIBLE);
                    radius1.setBackgroundResource(R.drawable.tg_qdy);
                    radius2.setBackgroundResource(R.drawable.tg_qdy01);
                } else if (position == 1) {
                    mView.setVisibility(View.VISIBLE);
                    lines.setVisibility(View.VISIBLE);
                    radius1.setBackgroundResource(R.drawable.tg_qdy01);
                    radius2.setBackgroundResource(R.drawable.tg_qdy);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    class MyViewpager extends PagerAdapter {

        List<View> views;

        public MyViewpager(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // An identity comparison works because instantiateItem returns the page view itself as
            // the page key.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The same view instance is removed here and re-added by instantiateItem later, so
            // pages are never rebuilt.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    }

}
