/*
 * Shows a finished work's evidence identifier. Its two starters each put one extra: a local
 * history id (long) or a server work id (String). initView shows whichever arrived, with a label
 * saying which kind it is.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * The evidence of a finished work: the local work history's id, or the server's work id.
 */
public class SceneForensicsMessageActivity extends BaseActivity {

    private static final String KEY_HISTORY_ID = "history_id";
    private static final String KEY_WORK_ID = "work_id";

    public static void startFromWorkHistoryList(Context context, long historyId) {
        context.startActivity(new Intent(context, SceneForensicsMessageActivity.class).putExtra(KEY_HISTORY_ID, historyId));
    }

    public static void start(Context context, String workId) {
        context.startActivity(new Intent(context, SceneForensicsMessageActivity.class).putExtra(KEY_WORK_ID, workId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_message;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("取证信息");
        // The server work id wins when present. Otherwise the history id is shown: for example,
        // startFromWorkHistoryList with 5 shows 5, and an intent with neither extra shows -1.
        String workId = getIntent().getStringExtra(KEY_WORK_ID);
        ((TextView) findViewById(R.id.tv_message)).setText(workId != null ? "作业编号：" + workId
                : "作业记录：" + getIntent().getLongExtra(KEY_HISTORY_ID, -1));
    }
}
