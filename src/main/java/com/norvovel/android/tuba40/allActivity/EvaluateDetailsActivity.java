/*
 * Shows a vertical list of evaluation replies for the logged-in user. initPresenter creates the
 * presenter and immediately requests the list, passing the logged-in user's id. The result arrives
 * in queryUserEvaluateSucc, which swaps the list field and refreshes the adapter; the adapter
 * reads that field on every call. A successful userEvaluateSucc shows a toast and closes the
 * screen. The loading callbacks drive the base activity's progress dialog.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetailsActivity extends BaseActivity<EvaluatePresenter> implements EvaluateView, View.OnClickListener {


    /**
     * 返回
     */
    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    @BindView(R.id.rv_evaluate)
    RecyclerView rv_evaluate;

    private Adapter adapter;
    UserEvaluateBean bean = new UserEvaluateBean();
    /**
     * The adapter reads this field directly, so it starts as an empty list. That way getItemCount
     * returns 0 before any response, and the list is replaced wholesale rather than mutated.
     */
    List<UserEvaluateReplayBean> userEvaluateReplayBeans = new ArrayList<>();//评论列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_details_new;
    }

    @Override
    public void initPresenter() {
        mPresenter = new EvaluatePresenter(this);
        // The id from the stored user info is the only query argument sent.
        mPresenter.queryUserEvaluate(UserLoginBiz.getInstance(this).readUserInfo().getId());
    }

    @Override
    public void initView() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Closing the activity returns to whatever screen launched it.
              finish();
            }
        });

        adapter = new Adapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_evaluate.setLayoutManager(linearLayoutManager);
        rv_evaluate.setAdapter(adapter);
    }

    @Override
    public void showLoading(String tag) {
        startProgressDialog(tag);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void queryUserEvaluateSucc(List<UserEvaluateReplayBean> userEvaluateReplayBeans) {
        EvaluateView.super.queryUserEvaluateSucc(userEvaluateReplayBeans);
        // Replacing the reference is enough because Adapter reads userEvaluateReplayBeans on each
        // call; notifyDataSetChanged then rebinds every row. An empty response list leaves zero
        // rows.
        this.userEvaluateReplayBeans = userEvaluateReplayBeans;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void userEvaluateSucc(UserEvaluateReplayBean bean) {
        EvaluateView.super.userEvaluateSucc(bean);
        // The toast is shown before finish(), so it stays visible on the screen underneath.
        Toast.makeText(this, "点评成功", Toast.LENGTH_LONG).show();
        finish();
    }

    class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(EvaluateDetailsActivity.ViewHolder holder, int position) {
            // Positions run from 0 to getItemCount() - 1, so this lookup stays in range only while
            // the list is changed together with a notify call.
            UserEvaluateReplayBean bean = userEvaluateReplayBeans.get(position);

            holder.tv_content.setText(bean.content);
            holder.tv_user.setText(bean.cmidName);
            holder.tv_time.setText(bean.createTime);

            // These options only add a placeholder image shown while the avatar loads. The second
            // apply() merges them with the rounded-corner options, so both take effect.
            RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.rengong);
            //使用圆角才传配置项
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DipPx.dip2px(mContext, 60)));
            Glide.with(mContext).asBitmap().load(bean.cmidPicUrl).apply(options).apply(requestOptions).into(holder.ivUser);
        }


        @Override
        public int getItemCount() {
            return userEvaluateReplayBeans.size();
        }
    }

    /**
     * Each inflated row looks up its four child views once here, so binding never searches the
     * row's view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivUser;
        TextView tv_user;
        TextView tv_time;
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ivUser = itemView.findViewById(R.id.iv_user);
            tv_user = itemView.findViewById(R.id.tv_user);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * 类型转换工具类
     */
    public static class DipPx {
        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
         */
        public static int dip2px(Context context, float dpValue) {
            // At density 1.5, 60dp gives 60 * 1.5 + 0.5 = 90.5, which the int cast truncates to
            // 90. Adding 0.5 rounds to the nearest pixel for non-negative input.
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

        /**
         * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
         */
        public static int px2dip(Context context, float pxValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // This is the inverse of dip2px: at density 1.5, 90px gives 90 / 1.5 + 0.5 = 60.5,
            // which truncates to 60.
            return (int) (pxValue / scale + 0.5f);
        }
    }
}
