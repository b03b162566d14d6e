package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.text.Html;
import android.widget.TextView;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.XxtdOrXwzxBean;

/**
 * One article of the home tab's lists, passed by its row as the Serializable extra
 * "xxtdOrXwzxBean": its title, time, picture and content (which may be HTML), under the title of
 * its list (category 1 信息推动, 2 新闻资讯).
 */
public class XxtdOrXwzxDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_xxtd_or_xwzx_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        XxtdOrXwzxBean bean = (XxtdOrXwzxBean) getIntent().getSerializableExtra("xxtdOrXwzxBean");
        setTitle(bean.category == 2 ? "新闻资讯" : "信息推动");
        ((TextView) findViewById(R.id.tv_name)).setText(bean.title);
        ((TextView) findViewById(R.id.tv_time)).setText(bean.createTime);
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(bean.content));
        GlideUtil.loadImg(this, bean.logo, findViewById(R.id.iv_logo));
    }
}
