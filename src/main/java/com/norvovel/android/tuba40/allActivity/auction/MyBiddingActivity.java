package com.norvovel.android.tuba40.allActivity.auction;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * 我的竞拍: an entry of the task menu. Nothing in the app tells what it lists, so it is the screen
 * with the title the menu gives it.
 */
public class MyBiddingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_entry;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("我的竞拍");
    }
}
