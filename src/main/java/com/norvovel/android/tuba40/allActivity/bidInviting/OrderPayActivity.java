/*
 * The first tap posts a payment request with the member id, amount, channel WECHAT and order code.
 * The payment number returned is kept in mPayNo and queried at once. Later taps skip the request
 * and only query again. A PAID status toasts, posts UPDATE_AGREEMENT_SUC on EventBus and closes
 * the screen.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.widget.TextView;

import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.signing.CallActivity;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.api.UrlConstant;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays a fee (extras order_id: the code of what is paid, pay_fee: yuan). Paying is the billing
 * service's: the server opens a payment (pay/prePay) and says whether the billing service has
 * reported it paid (pay/query); until it has, the screen says it is unpaid.
 */
public class OrderPayActivity extends CallActivity {

    /**
     * Null until pay/prePay answers; once set, the button queries instead of requesting.
     */
    private String mPayNo;

    @Override
    public int getLayoutId() {
        return R.layout.act_order_pay;
    }

    @Override
    public void initView() {
        setTitle("支付");
        ((TextView) findViewById(R.id.order_pay_info_tv)).setText("订单号: " + getIntent().getStringExtra("order_id")
                + "\n金额: " + getIntent().getStringExtra("pay_fee") + "元");
        findViewById(R.id.order_pay_sure_tv).setOnClickListener(v -> {
            // Once a payment exists the button only rechecks it, so tapping again opens no second
            // payment for the same order.
            if (mPayNo != null) {
                query();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put(UrlConstant.REQUEST_PAY_MID, UserLoginBiz.getInstance(this).readUserInfo().getId());
            // The amount is sent as the string extra exactly as given, for example "12.50".
            map.put(UrlConstant.REQUEST_PAY_AMOUNT, getIntent().getStringExtra("pay_fee"));
            map.put(UrlConstant.REQUEST_PAY_PAY_CHANNEL, "WECHAT");
            map.put(UrlConstant.REQUEST_PAY_CODE_STR, getIntent().getStringExtra("order_id"));
            mPresenter.call(Api.getInstance().service.requestPay(map).compose(RxHelper.handleResult()), payNo -> {
                mPayNo = payNo;
                query();
            });
        });
    }

    private void query() {
        // mPayNo is set here, since both callers run only after the prePay answer stored it.
        mPresenter.call(Api.getInstance().service.queryPayResult(mPayNo).compose(RxHelper.handleResult()), status -> {
            if ("PAID".equals(status)) {
                showShortToast("支付成功");
                // Posted before finish so CommonEvent subscribers learn that the payment went
                // through.
                EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
                finish();
            } else {
                ((TextView) findViewById(R.id.order_pay_status_tv)).setText("未支付");
            }
        });
    }
}
