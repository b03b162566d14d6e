package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

import java.util.TreeSet;

/**
 * A screen the app opens without telling what it holds: the title bar with the title its caller
 * gives it, and the extras its caller passed, one "key：value" a line.
 */
public abstract class TitledScreenActivity extends BaseActivity {

    private final String mTitle;

    protected TitledScreenActivity(String title) {
        mTitle = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_titled_screen;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(mTitle);
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                Object value = extras.get(key);
                boolean plain = value == null || value instanceof CharSequence || value instanceof Number || value instanceof Boolean;
                text.append(key).append("：").append(plain ? value : new Gson().toJson(value)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_extras)).setText(text);
    }
}
