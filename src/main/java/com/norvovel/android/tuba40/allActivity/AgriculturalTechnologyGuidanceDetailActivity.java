/*
 * Reads the serialized bean from the intent, decodes its detail JSON with Gson, and writes the
 * labelled fields into text views. For each picture URL in the detail it adds a square ImageView
 * to ll_pics and loads it with GlideUtil.
 */
package com.norvovel.android.tuba40.allActivity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideUtil;
import com.jiarui.base.utils.DisplayUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AgriculturalTechnologyGuidanceBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AgriculturalTechnologyGuidanceBean.AgriculturalTechnologyGuidanceDetail;

/**
 * One technical-guidance application (extra "agriculturalTechnologyGuidanceBean"): its topic, who
 * asked, its status, the situation described and the photos sent.
 */
public class AgriculturalTechnologyGuidanceDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_agricultural_technology_guidance_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        AgriculturalTechnologyGuidanceBean bean = (AgriculturalTechnologyGuidanceBean) getIntent().getSerializableExtra("agriculturalTechnologyGuidanceBean");
        // getDetail returns JSON text, which Gson maps onto AgriculturalTechnologyGuidanceDetail
        // to give the note and the picture string.
        AgriculturalTechnologyGuidanceDetail detail = new Gson().fromJson(bean.getDetail(), AgriculturalTechnologyGuidanceDetail.class);
        ((TextView) findViewById(R.id.tv_service_type)).setText("服务项目：" + bean.getProject());
        ((TextView) findViewById(R.id.tv_name)).setText("申请人：" + bean.getUsername());
        ((TextView) findViewById(R.id.tv_phone)).setText("联系电话：" + bean.getPhone());
        // The status string indexes this array: "0" shows 申请中, "1" shows 未通过 and "2" shows 审核通过.
        String[] states = {"申请中", "未通过", "审核通过"};
        ((TextView) findViewById(R.id.tv_status)).setText(states[Integer.parseInt(bean.getStatus())]);
        ((TextView) findViewById(R.id.tv_note)).setText("具体情况：" + detail.getNote());
        LinearLayout pics = findViewById(R.id.ll_pics);
        // 96 dp converted to pixels once, for example 288 px at density 3, and used as both the
        // width and height of every photo.
        int size = DisplayUtil.dip2px(this, 96);
        // pics is comma-separated, so two URLs joined by a comma give two images. String.valueOf
        // turns a null pics into "null", which fails the http test below, so no image is added.
        for (String url : String.valueOf(detail.getPics()).split(",")) {
            // Pieces not starting with http, such as an empty piece left by a trailing comma, are
            // skipped.
            if (url.startsWith("http")) {
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                pics.addView(image, new LinearLayout.LayoutParams(size, size));
                // The image view is already in the layout, so the picture appears once the load
                // completes.
                GlideUtil.loadImg(this, url, image);
            }
        }
    }
}
