/*
 * Lets the user pick a type and returns it to the calling screen as the "type" extra. Six buttons
 * each return one fixed string, and the confirm button returns whatever was typed in et_others,
 * refusing an empty field with a toast. Each path puts the value into the intent that started this
 * screen, sets RESULT_OK and finishes, so the caller gets back its own extras plus "type".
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

public class SupplyAndDemandReleaseLandSelectTypeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_supply_and_demand_release_land_select_type);
        // cb_1 to cb_6 differ only in the string they put; changing one of these values changes
        // what the caller receives.
        findViewById(R.id.cb_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reusing getIntent() instead of creating a new Intent sends the caller's own
                // extras back along with the result.
                Intent intent = getIntent();
                intent.putExtra("type", "\u7389\u7c73" );
                setResult(RESULT_OK, intent );
                finish();
            }
        });
        findViewById(R.id.cb_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = getIntent();
                intent.putExtra("type", "\u5c0f\u9ea6" );
                setResult(RESULT_OK, intent );
                finish();
            }
        });
        findViewById(R.id.cb_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("type", "\u6d0b\u8471" );
                setResult(RESULT_OK, intent );
                finish();
            }
        });
        findViewById(R.id.cb_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("type", "\u9a6c\u94c3\u85af" );
                setResult(RESULT_OK,intent );
                finish();
            }
        });
        findViewById(R.id.cb_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("type", "\u8475\u82b1" );
                setResult(RESULT_OK,intent );
                finish();
            }
        });
        findViewById(R.id.cb_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("type", "\u6c34\u7a3b" );
                setResult(RESULT_OK, intent  );
                finish();
            }
        });
        // Kept as a local so the confirm listener can read the field's text at the moment of the
        // click.
        EditText etOthers = findViewById(R.id.et_others);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty rejects only zero length, so a field of spaces is accepted and returned
                // as spaces.
                if(TextUtils.isEmpty(etOthers.getText().toString())){
                    Toast.makeText(SupplyAndDemandReleaseLandSelectTypeActivity.this, "\u8bf7\u5148\u8f93\u5165",Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = getIntent();
                intent.putExtra("type", etOthers.getText().toString());
                // If the user presses back instead of a button, no result is set here, so the
                // caller sees RESULT_CANCELED.
                setResult(RESULT_OK,  intent );
                finish();
            }
        });

    }
}
