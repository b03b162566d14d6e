/*
 * Reads the cached message JSON once, when the view is set up, and shows each info on its own line
 * in a single text view. It does not listen for new messages, and it marks nothing as read.
 */
package com.norvovel.android.tuba40.allFragment.message;

import android.widget.TextView;

import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.ACache;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;

/**
 * My messages: the unread ones the message socket last sent (cached as "info_websocket").
 */
public class MessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_message;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("消息");
        String cached = ACache.get(this).getAsString("info_websocket");
        // When nothing is cached, parsing is skipped, the bean stays null and the screen falls
        // back to its empty text.
        BaseMessageBean bean = cached == null ? null : new Gson().fromJson(cached, BaseMessageBean.class);
        StringBuilder text = new StringBuilder();
        if (bean != null && bean.getInfos() != null) {
            for (Object info : bean.getInfos()) {
                // Each info is written through its toString with a newline after it, so two infos
                // give text that ends in a newline.
                text.append(info).append('\n');
            }
        }
        ((TextView) findViewById(R.id.message_tv)).setText(text.length() > 0 ? text : "暂无消息");
    }
}
