/*
 * Screen where the buyer side of an agreement grades and reviews it. Tapping the confirm view
 * sends the member id, the agreement id from extra bid_id, the fixed types AGREEMENT and BUYER,
 * the grade and the text. On success it shows a toast, posts UPDATE_AGREEMENT_SUC on EventBus so
 * screens listening for it can reload, and closes.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.widget.EditText;
import android.widget.RatingBar;

import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.api.UrlConstant;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The farmer evaluates the other party of a finished agreement (extra bid_id): a grade and a text.
 */
public class AgreementPublishEvActivity extends CallActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_agreement_publish_ev;
    }

    @Override
    public void initView() {
        setTitle("评价");
        findViewById(R.id.publish_ev_sure_tv).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            // The reviewer is the logged-in user read from UserLoginBiz.
            map.put(UrlConstant.ADD_EVALUATION_EMID, UserLoginBiz.getInstance(this).readUserInfo().getId());
            map.put(UrlConstant.ADD_EVALUATION_BIZID, getIntent().getStringExtra("bid_id"));
            map.put(UrlConstant.ADD_EVALUATION_BIZTYPE, "AGREEMENT");
            map.put(UrlConstant.ADD_EVALUATION_BIZERTYPE, "BUYER");
            // The rating is cast to int, so half stars are truncated: a rating of 3.5 is sent as
            // "3".
            map.put(UrlConstant.ADD_EVALUATION_GRADE, String.valueOf((int) ((RatingBar) findViewById(R.id.publish_ev_grade_rb)).getRating()));
            // The text is trimmed before sending, so input made only of spaces goes up as an empty
            // string.
            map.put(UrlConstant.ADD_EVALUATION_CONTENT, ((EditText) findViewById(R.id.publish_ev_content_et)).getText().toString().trim());
            mPresenter.call(Api.getInstance().service.publishAgreementEv(map).compose(RxHelper.handleResult()), msg -> {
                showShortToast("评价成功");
                // Posted before finish(), so the lists behind this screen hear of the change as it
                // closes.
                EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
                finish();
            });
        });
    }
}
