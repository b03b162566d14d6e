/*
 * Callers open it through startActivity with a URL list and an index. initView loads that one URL
 * into the image view with GlideUtil and finishes on tap.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;

import java.util.ArrayList;

/**
 * A picture full size: the one at index of the urls; a tap closes it.
 */
public class ShowLargerActivity extends BaseActivity {

    public static void startActivity(Context context, ArrayList<String> urls, int index) {
        // The whole list travels in the intent, but only the URL at index is shown.
        context.startActivity(new Intent(context, ShowLargerActivity.class).putStringArrayListExtra("urls", urls).putExtra("index", index));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_show_larger;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ImageView imageView = findViewById(R.id.show_larger_img);
        // A missing index extra defaults to 0, the first URL.
        GlideUtil.loadImg(this, getIntent().getStringArrayListExtra("urls").get(getIntent().getIntExtra("index", 0)), imageView);
        imageView.setOnClickListener(v -> finish());
    }
}
