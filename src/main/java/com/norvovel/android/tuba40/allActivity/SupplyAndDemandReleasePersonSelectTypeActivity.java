/*
 * Lets the user pick one work type for a hiring post and hands it back to the calling screen as
 * the "type" extra with RESULT_OK, then closes. Six fixed options each return a preset label as
 * soon as they are tapped. A confirm button instead returns whatever the user typed in the
 * free-text field. Every path puts the extra on the intent this activity was started with and
 * passes that same intent to setResult, so the caller's own extras travel back alongside "type".
 */
package com.norvovel.android.tuba40.allActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norvovel.android.tuba40.R;

/**
 * 供需发布-雇人-选择类型
 */

public class SupplyAndDemandReleasePersonSelectTypeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_and_demand_release_person_select_type);
        // Options cb_1 to cb_6 differ only in the label they write. A tap commits the choice and
        // finishes at once, with no confirm step.
        findViewById(R.id.cb_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("type","整地");
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        findViewById(R.id.cb_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("type","播种");
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        findViewById(R.id.cb_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("type","打药");
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        findViewById(R.id.cb_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("type","去雄");
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        findViewById(R.id.cb_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("type","收获");
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        findViewById(R.id.cb_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("type","扒皮");
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

        // The field is captured once here, but its text is read only when confirm is pressed, so
        // edits made up to that moment count.
        EditText etOthers = findViewById(R.id.et_others);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks only for null or zero length. Text made only of spaces
                // passes and is returned as the type.
                if (TextUtils.isEmpty(etOthers.getText().toString())){
                    Toast.makeText(SupplyAndDemandReleasePersonSelectTypeActivity.this,"请先输入",Toast.LENGTH_LONG).show();
                    return;
                }
                // This is reached only with non-empty input. The typed text replaces any preset
                // label as the "type" value.
                Intent intent = getIntent();
                intent.putExtra("type",etOthers.getText().toString());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }
}
