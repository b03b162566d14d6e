/*
 * Static screen whose only behavior is closing itself from the back control. The layout supplies
 * the content, and initPresenter is empty because the screen makes no requests.
 */
package com.norvovel.android.tuba40.allActivity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

public class MyEvidenceActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    LinearLayout left;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_evidence;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
