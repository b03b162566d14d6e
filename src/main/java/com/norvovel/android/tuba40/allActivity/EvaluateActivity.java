/*
 * Shows a review form for another user, taken from the intent's serialized "data" extra, and sends
 * the rating and text through EvaluatePresenter. initView fills a shared UserEvaluateBean with the
 * current user's id, the reviewed mid and a default rating. Four checkbox listeners then overwrite
 * the rating, and the right-hand text view validates the text and hands the bean to the presenter.
 * On success userEvaluateSucc shows a toast and closes the screen; the loading and error callbacks
 * map onto the base activity's progress dialog and short toast.
 */
package com.norvovel.android.tuba40.allActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

public class EvaluateActivity extends BaseActivity<EvaluatePresenter> implements EvaluateView, View.OnClickListener {

    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.cb_2)
    CheckBox cb_2;
    @BindView(R.id.cb_3)
    CheckBox cb_3;
    @BindView(R.id.cb_4)
    CheckBox cb_4;
    @BindView(R.id.et_evaluate)
    EditText et_evaluate;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * A single request object shared by all listeners; it is filled step by step and sent as is on
     * submit, so its fields keep their last values if a send is retried.
     */
    UserEvaluateBean bean = new UserEvaluateBean();

    @Override
    public void initPresenter() {
        mPresenter = new EvaluatePresenter(this);
    }

    @Override
    public void initView() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The intent must carry a SupplyAndDemandReleaseBean under "data"; its mid becomes the
        // target of the review.
        SupplyAndDemandReleaseBean supplyAndDemandReleaseBean = (SupplyAndDemandReleaseBean) getIntent().getSerializableExtra("data");

        bean.cmid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        bean.mid = supplyAndDemandReleaseBean.getMid();
        // The default rating is the same string cb_2 sets, so submitting without checking any box
        // sends that middle value.
        bean.type = "好";
        cb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only checking a box writes the rating, and unchecking never writes it. With
                // several boxes checked, the rating comes from whichever was checked last. For
                // example, checking cb_1, then cb_4, then unchecking cb_4 still leaves the cb_4
                // value.
                if (b) {
                    bean.type = "非常好";
                }
            }
        });
        cb_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    bean.type = "好";
                }
            }
        });
        cb_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    bean.type = "一般";
                }
            }
        });
        cb_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    bean.type = "差";
                }
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or blank-free empty text blocks the request with a toast;
                // whitespace-only text is not empty to TextUtils.isEmpty and passes.
                if (TextUtils.isEmpty(et_evaluate.getText().toString())) {
                    Toast.makeText(EvaluateActivity.this, "请输入评价内容", Toast.LENGTH_LONG).show();
                    return;
                }
                bean.content = et_evaluate.getText().toString();
                mPresenter.userEvaluate(bean);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void userEvaluateSucc(UserEvaluateReplayBean replayBean) {
        // Runs the interface's default handling before the toast and finish, so behavior added
        // there still happens before the screen closes.
        EvaluateView.super.userEvaluateSucc(replayBean);
        Toast.makeText(this, "点评成功", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void onClick(View view) {

    }
}
