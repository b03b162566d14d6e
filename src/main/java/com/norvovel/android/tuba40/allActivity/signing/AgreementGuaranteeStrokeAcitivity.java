package com.norvovel.android.tuba40.allActivity.signing;

import android.widget.TextView;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * Ending a written agreement whose deposit is paid: shows the agreement (extra bid) and its deposit
 * (extra dpst).
 */
public class AgreementGuaranteeStrokeAcitivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_agreement_stroke;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("终止合约");
        ((TextView) findViewById(R.id.stroke_info_tv)).setText("协议编号: " + getIntent().getStringExtra("bid")
                + "\n担保金: " + getIntent().getStringExtra("dpst") + "元");
    }
}
