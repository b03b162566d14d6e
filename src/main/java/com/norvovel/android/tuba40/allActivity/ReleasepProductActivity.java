/*
 * Shows the signed-in user's released products in a two-column grid, lets each one be opened or
 * deleted, and opens a separate screen for releasing a new one. The stored user id drives every
 * load: initPresenter, onResume and the release and delete success callbacks all ask the presenter
 * for page 1 with 100 items. The presenter answers through requestProductSuccess, which installs a
 * fresh adapter over the returned list. GridSpaceItemDecoration spaces the cells so both columns
 * stay equal in width.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.ReleaseProductActivityDetail;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.ReleaseProductBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.LinkedList;
import java.util.List;

public class ReleasepProductActivity extends BaseActivity<ReleaseProductPresenter> implements ReleaseProductView {

    /**
     * ReleasepProductActivity_ViewBinding fills this field from R.id.rv_release_product.
     */
    @BindView(R.id.rv_release_product)
    RecyclerView rvAgriculturalMaterialProcurement;
    /**
     * A new adapter replaces this one on every list result; it is never reused.
     */
    private RvAdapter rvAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_product;
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before the first load, so it is created here and the first
        // request follows at once.
        mPresenter = new ReleaseProductPresenter(this);
        String mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        // Page and page size go to the server as text, so only the first 100 of this user's
        // products are ever shown.
        mPresenter.requestProductByMid("1","100",mid);
    }


    @Override
    public void initView() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> list = new LinkedList<>();
        //创建一个布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        //设置布局管理器
        rvAgriculturalMaterialProcurement.setLayoutManager(gridLayoutManager);
        // Sets 30 pixels between rows and between columns; the span count here must match the
        // GridLayoutManager's 2.
        rvAgriculturalMaterialProcurement.addItemDecoration(new GridSpaceItemDecoration(2, 30, 30));

        findViewById(R.id.bt_release_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The release form is a separate screen; when the user comes back, onResume
                // reloads the list, which is how a newly released product appears.
                Intent intent = new Intent(ReleasepProductActivity.this, ReleaseProductActivityDetail.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to this screen, so changes made in other screens show up.
        String mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        mPresenter.requestProductByMid("1","100",mid);


    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String errMsg) {
        showShortToast(errMsg);
    }

    @Override
    public void requestProductSuccess(List<ReleaseProductBean> releaseProductBean) {
         // A new adapter each time means the grid always shows exactly the latest list; the list
         // is never null because RxJava does not deliver null items.
         rvAdapter = new RvAdapter(releaseProductBean);
        rvAgriculturalMaterialProcurement.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();
    }

    @Override
    public void releaseProductSuccess(ReleaseProductBean releaseProductBean) {
        // Reloads the list so the new product appears.
        String mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        mPresenter.requestProductByMid("1","100",mid);

    }

    @Override
    public void deleteProductSuccess() {
        // Runs after a delete succeeds; the list is fetched again instead of the row being removed
        // locally.
        String mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        mPresenter.requestProductByMid("1","100",mid);
    }

    /**
     * Shares the column gap among the columns so each cell loses the same width: with 2 columns
     * and spacing 30, column 0 gets left 0 and right 15, and column 1 gets left 15 and right 0,
     * which gives a 30-pixel gap in the middle and none at the outer edges.
     */
    public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final String TAG = "GridSpaceItemDecoration";
        // 列数
        private int mSpanCount;
        // 纵向间隔
        private int mRowSpacing;
        // 横向间隔
        private int mColumnSpacing;

        public GridSpaceItemDecoration(int mSpanCount, int mRowSpacing, int mColumnSpacing) {
            this.mSpanCount = mSpanCount;
            this.mRowSpacing = mRowSpacing;
            this.mColumnSpacing = mColumnSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // This is the position in the adapter, not among the visible children, so the column
            // index stays right while scrolling.
            int position = parent.getChildAdapterPosition(view);

            //根据位置得到列号
            int columnIndex = position % mSpanCount;

            // 按列号分摊横向间隔，使各列宽度一致
            outRect.left = (columnIndex * mColumnSpacing / mSpanCount);
            // The right inset is what is left of the spacing after the next column's left share,
            // so with these numbers each column's left plus right is 15: 0+15 for column 0 and
            // 15+0 for column 1.
            outRect.right = mColumnSpacing - ((columnIndex + 1) * mColumnSpacing / mSpanCount);

            Log.e(TAG, "position:" + position + "    columnIndex: " + columnIndex +
                    "    left,right ->" + outRect.left + "," + outRect.right);

            // Only cells after the first row get a top gap, so there is no space above row one;
            // positions 0 and 1 get none, and position 2 gets 30.
            if (position >= mSpanCount) {
                outRect.top = mRowSpacing; // item top
            }
        }
    }

    /**
     * Holds the item views, which are looked up once when the holder is created so binding does no
     * lookups.
     */
    static class MyViewHoder extends RecyclerView.ViewHolder {
        TextView tvDescribe, tvPrice, tvStatus, tvDelete;
        ImageView img;
        LinearLayout llWrap;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_item);
            tvDescribe = itemView.findViewById(R.id.tv_describe);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            llWrap = itemView.findViewById(R.id.ll_wrap);
        }
    }


    /**
     * Binds each ReleaseProductBean to a card; the constructor keeps the list by reference.
     */
    class RvAdapter extends RecyclerView.Adapter<MyViewHoder> {


        List<ReleaseProductBean> agriculturalMaterialProcurementBeans;

        public RvAdapter(List<ReleaseProductBean> agriculturalMaterialProcurementBeans) {
            this.agriculturalMaterialProcurementBeans = agriculturalMaterialProcurementBeans;
        }

        @NonNull
        @Override
        public MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View itemView = View.inflate(parent.getContext(), R.layout.agricultural_material_procurement_rv_item_my, null);
            return new MyViewHoder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHoder holder, int position) {
            ReleaseProductBean releaseProductBean = agriculturalMaterialProcurementBeans.get(position);
            switch (releaseProductBean.getCategory()){
                case "\u519c\u819c":

                    break;
                case "\u519c\u673a\u5177":
                    break;
                case "\u519c\u836f":
                    break;
                case "\u6709\u673a\u80a5":
                    break;
                case "\u6ef4\u704c\u5e26":
                    break;
            }
            // pics holds comma-separated image addresses and only the first is shown, so
            // "a.jpg,b.jpg" loads a.jpg; an empty or null value is passed to GlideUtil as is, with
            // R.drawable.pic03 as in the other branch.
            String pics = releaseProductBean.getPics();
            if (!TextUtils.isEmpty(pics)) {
                String[] pic = pics.split(",");
                GlideUtil.loadImg(holder.img.getContext(), pic[0], holder.img, R.drawable.pic03);
            } else {
                GlideUtil.loadImg(holder.img.getContext(), releaseProductBean.getPics(), holder.img, R.drawable.pic03);
            }
            holder.tvDescribe.setText(releaseProductBean.getName());
            // The price is shown with a fixed symbol in front of it.
            holder.tvPrice.setText("\uffe5" + releaseProductBean.getPrice());
            // The status codes "0", "1" and "2" each select a fixed label; any other value,
            // including null, leaves tvStatus as it was, which on a recycled holder is the
            // previous item's label.
            if ("0".equals(releaseProductBean.getStatus())) {
                holder.tvStatus.setText("\u5f85\u5ba1\u6838");
            } else if ("1".equals(releaseProductBean.getStatus())) {
                holder.tvStatus.setText("\u5df2\u62d2\u7edd");
            } else if ("2".equals(releaseProductBean.getStatus())) {
                holder.tvStatus.setText("\u5df2\u901a\u8fc7");
            }
            // Listeners are set again on every bind, so each click acts on the bean bound at that
            // moment; a successful delete leads to deleteProductSuccess, which reloads the whole
            // list.
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deleteProduct(releaseProductBean.getId());
                }
            });
            holder.llWrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(holder.llWrap.getContext(), ProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The bean goes to ProductDetailsActivity as a Serializable under the key
                    // "releaseProductBean".
                    bundle.putSerializable("releaseProductBean", releaseProductBean);
                    intent.putExtras(bundle);
                    holder.llWrap.getContext().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return agriculturalMaterialProcurementBeans.size();
        }
    }
}
