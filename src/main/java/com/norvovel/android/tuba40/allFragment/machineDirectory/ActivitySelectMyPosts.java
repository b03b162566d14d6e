/*
 * Shows a screen of three rows and starts a list activity for whichever row is tapped; it needs no
 * presenter, so initPresenter does nothing.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * My posts: a choice of my machinery, field-work and labour posts, each opening its own list.
 */
public class ActivitySelectMyPosts extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_my_posts;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("我的发布");
        // Each listener only starts its list activity, and none of the three starts passes extras
        // along.
        findViewById(R.id.tv_my_machinery).setOnClickListener(v -> startActivity(FindOwnAgriculturalMachineryActivity.class));
        findViewById(R.id.tv_my_work).setOnClickListener(v -> startActivity(FindOwnAgriculturalWorkActivity.class));
        findViewById(R.id.tv_my_personnel).setOnClickListener(v -> startActivity(FindFindOwnPersonnelActivity.class));
    }
}
