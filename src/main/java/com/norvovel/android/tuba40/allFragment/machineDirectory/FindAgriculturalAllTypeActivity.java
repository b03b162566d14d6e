/*
 * Lists five machine types in a grid and runs a rotating announcement strip of machinery supply
 * offers, with an unread marker for the offer being shown. In initPresenter and on every resume, a
 * logged-in user's id and the stored global_lng and global_lat values go to the presenter along
 * with a category options request, while a signed-out user is sent to LoginActivity and this
 * screen finishes. requestSupplyAndDemandReleaseSuccess filters the response into two parallel
 * lists, the offers and their headline beans, and gives the headlines to the marquee. A Handler
 * posts the flipping runnable every 3500 ms from onStart and onResume until onPause removes it,
 * and that runnable advances the marquee and keeps currentHomeAnnouncementIndex in step with the
 * offer list.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SupplyAndDemandReleaseDetailsBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean.HeadsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AllType;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.SPUtils;
import com.norvovel.android.tuba40.utils.XMarqueeView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FindAgriculturalAllTypeActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {
    RecyclerView rv_all_type;
    ArrayList<AllType> allTypes = new ArrayList<>();
    XMarqueeView mHomeAnnouncementMv;
    private LoginBean userBean;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Holds only the kept supply offers, in the same order as announcementMvStrings, so one index
     * addresses both lists.
     */
    private List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeanList = new LinkedList<>();
    private ImageView iv_unread;
    @Override
    public void initPresenter() {
        mPresenter = new SupplyAndDemandReleasePresenter(this);
        //判断是否需要登录
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        // userBean is read before the status check, but its id is only used on the logged-in
        // branch.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String farmerId = userBean.getId();
            SPUtils spUtils=SPUtils.getInstance(getApplication());
            String global_lng = spUtils.getString("global_lng");
            String global_lat = spUtils.getString("global_lat");
            mPresenter.requestSupplyAndDemandRelease("", farmerId, 1, 20, global_lng, global_lat);
            //请求农机分类
            mPresenter.getEnumOptions("MACH_CATEGORY");
        } else {
            // On the signed-out path the activity finishes at once, so no list request goes out
            // and the login screen is left on top.
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }

    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeans) {
        Log.d("MYTAG", "查询供需发布成功" + supplyAndDemandReleaseBeans.size());
        if (supplyAndDemandReleaseBeans.size() > 0) {
            Log.d("MYTAG", "查询供需发布成功" + supplyAndDemandReleaseBeans.get(0).toString());
        }
        // Both lists are cleared together, so a repeated response replaces the earlier offers and
        // headlines instead of adding to them.
        supplyAndDemandReleaseBeanList.clear();
        announcementMvStrings.clear();
        for (SupplyAndDemandReleaseBean supplyAndDemandReleaseBean : supplyAndDemandReleaseBeans) {
            //判断农机还是农技
            if ("农机".equals(supplyAndDemandReleaseBean.getCategory())) {
                if (!TextUtils.isEmpty(supplyAndDemandReleaseBean.getDetail())) {
                    //判断是否为Json字符串
                    try {
                        String mOriginData = supplyAndDemandReleaseBean.getDetail();
                        Log.d("MYTAG", "待转字符串requestSupplyAndDemandReleaseSuccess: " + mOriginData);
                        Gson gson = new Gson();
                        SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = gson.fromJson(mOriginData, SupplyAndDemandReleaseDetailsBean.class);
                        supplyAndDemandReleaseBean.setSupplyAndDemandReleaseDetailsBean(supplyAndDemandReleaseDetailsBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // An item is kept only when it has details that report supply; the offer and its
                // headline are added in the same step, and that is what keeps the two lists
                // aligned by index.
                if (supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean() != null && supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().isSupply()) {
                    supplyAndDemandReleaseBeanList.add(supplyAndDemandReleaseBean);
                    HeadsBean headsBean = new HeadsBean();
                    //是供应
                    SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean();
                    if (supplyAndDemandReleaseDetailsBean.isSupply()) {
                        // For example, a number of 2, a machine type X, a workingHours value of 5
                        // and a start time T give a first line saying 2 units of X are available
                        // for 5 days and a second line giving T.
                        headsBean.setTitle("有" + supplyAndDemandReleaseDetailsBean.getNumber() + "台" + supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType() + "供应，可工作" + supplyAndDemandReleaseDetailsBean.getWorkingHours() + "天" + "\n" +"开始时间：" + supplyAndDemandReleaseDetailsBean.getTimeOn());
                    } else {
                        headsBean.setTitle("需要" + supplyAndDemandReleaseDetailsBean.getNumber() + "台" + supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType() + "，需工作" + supplyAndDemandReleaseDetailsBean.getWorkingHours() + "天" + "\n" +"开始时间：" + supplyAndDemandReleaseDetailsBean.getTimeOn());
                    }
                    announcementMvStrings.add(headsBean);
                }
            }
        }
        // The index goes back to 0 because the marquee has just received new data, so counting
        // starts again from the first headline.
        mHomeAnnouncementMv.setData(announcementMvStrings);
        currentHomeAnnouncementIndex = 0;
        //刷新未读
        if (supplyAndDemandReleaseBeanList.size() > 0) {
            if (supplyAndDemandReleaseBeanList.get(0).getRead() == 0) {
                iv_unread.setVisibility(View.VISIBLE);
            } else {
                iv_unread.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing the callback before posting keeps only one tick pending, even though onStart
        // and onResume both post it.
        handler.removeCallbacks(flipping);
        handler.postDelayed(flipping, 3500);
        //判断是否需要登录
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String farmerId = userBean.getId();
            SPUtils spUtils=SPUtils.getInstance(getApplication());
            String global_lng = spUtils.getString("global_lng");
            String global_lat = spUtils.getString("global_lat");
            mPresenter.requestSupplyAndDemandRelease("", farmerId, 1, 20, global_lng, global_lat);
            //请求农机分类
            mPresenter.getEnumOptions("MACH_CATEGORY");
        } else {
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        handler.removeCallbacks(flipping);
        handler.postDelayed(flipping, 3500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending tick halts the rotation while the screen is paused; the next
        // onStart or onResume posts it again.
        handler.removeCallbacks(flipping);
        mHomeAnnouncementMv.stopFlipping();
    }

    @Override
    public void initView() {
        rv_all_type = findViewById(R.id.rv_all_type);
        mHomeAnnouncementMv = findViewById(R.id.mv_home_announcement);
        iv_unread = findViewById(R.id.iv_unread);
        allTypes.add(new AllType(R.mipmap.nj_tlj, "拖拉机"));
        allTypes.add(new AllType(R.mipmap.nj_zb, "植保机"));
        allTypes.add(new AllType(R.mipmap.nj_qx, "去雄机"));
        allTypes.add(new AllType(R.mipmap.nj_sg, "收割机"));
        allTypes.add(new AllType(R.mipmap.nl_bp, "扒皮机"));
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv_all_type.setLayoutManager(manager);
        AllTypeAdapter adapter = new AllTypeAdapter();
        rv_all_type.setAdapter(adapter);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping any headline opens the machinery list with the type "all", whichever offer is on
        // screen.
        mHomeAnnouncementMv.setOnItemClickListener(new XMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                Intent intent = new Intent(FindAgriculturalAllTypeActivity.this, FindAgriculturalMachineryActivity.class);
                intent.putExtra("type", "all");
                startActivity(intent);
            }
        });
        // Auto start is switched off; the flipping runnable drives each step instead.
        mHomeAnnouncementMv.setAutoStart(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_agricultural_all_type;
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * Headlines given to the marquee; only requestSupplyAndDemandReleaseSuccess fills this list.
     */
    ArrayList<HeadsBean> announcementMvStrings = new ArrayList<>();
    /**
     * Position, within supplyAndDemandReleaseBeanList, of the headline taken to be on screen; kept
     * between 0 and the list size minus 1.
     */
    int currentHomeAnnouncementIndex = 0;
    Handler handler = new Handler();
    Runnable flipping = new Runnable() {
        @Override
        public void run() {
            //轮播数据
            if (supplyAndDemandReleaseBeanList.size() > 0) {
                mHomeAnnouncementMv.showNext();
                // With 3 offers and a start at index 0, successive ticks give 1, then 2, then 3,
                // which wraps to 0; each tick sets the marker from the offer at the new index.
                currentHomeAnnouncementIndex++;
                if (currentHomeAnnouncementIndex >= supplyAndDemandReleaseBeanList.size()) {
                    currentHomeAnnouncementIndex = 0;
                }
                //轮播设置已读
                if (supplyAndDemandReleaseBeanList.get(currentHomeAnnouncementIndex).getRead() == 0) {
                    iv_unread.setVisibility(View.VISIBLE);
                } else {
                    iv_unread.setVisibility(View.GONE);
                }
            }
            // stopFlipping is called after each step, and the runnable posts itself again 3500 ms
            // later, so it keeps repeating until onPause removes it.
            mHomeAnnouncementMv.stopFlipping();
            handler.postDelayed(this, 3500);
        }
    };

    class AllTypeAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_all_type, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
            viewHolder.textView.setText(allTypes.get(i).title);
            viewHolder.imageView.setImageResource(allTypes.get(i).iconId);
            viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FindAgriculturalAllTypeActivity.this, FindAgriculturalMachineryActivity.class);
                    // The tapped type's title is passed as the "type" extra, the same key the
                    // marquee uses for "all".
                    intent.putExtra("type", allTypes.get(i).title);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return allTypes.size();
        }
    }

    /**
     * Same holder layout as the guidance grid: the image, the title and the clickable container
     * are looked up once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        LinearLayout ll_all;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            textView = itemView.findViewById(R.id.tv_title);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
