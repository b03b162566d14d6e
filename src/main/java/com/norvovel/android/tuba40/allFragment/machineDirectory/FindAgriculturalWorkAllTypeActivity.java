/*
 * Shows a landing screen for agricultural work: a two-column grid of six fixed work types and a
 * marquee of recent land and machinery posts fetched through the presenter. initPresenter and
 * onResume both send the same request when the user is logged in, and otherwise open the login
 * screen and finish. requestSupplyAndDemandReleaseSuccess filters the posts, parses their JSON
 * details and fills two parallel lists, one of kept posts and one of marquee titles. A Handler
 * runnable advances the marquee every 3500 ms and sets the unread icon from the current post's
 * read flag; onStart and onResume schedule it, and onPause cancels it.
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
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AllType;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.SPUtils;
import com.norvovel.android.tuba40.utils.XMarqueeView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FindAgriculturalWorkAllTypeActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {

    RecyclerView rv_all_type;
    private UserLoginBiz mUserLoginBiz;
    private LoginBean userBean;
    private ImageView iv_unread;
    /**
     * Fixed grid entries, filled once in initView. The adapter reads icon and title by position
     * and sends the title as the type extra.
     */
    ArrayList<AllType> allTypes = new ArrayList<>();
    /**
     * Posts kept after filtering, in marquee order. The flipping runnable indexes into this list
     * to decide whether the unread icon shows.
     */
    private List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeanList =  new LinkedList<>();
    ArrayList<PurchaseServiceAnnouncementBean.HeadsBean> announcementMvStrings = new ArrayList<PurchaseServiceAnnouncementBean.HeadsBean>();
    XMarqueeView mHomeAnnouncementMv;
    /**
     * Position of the marquee item on show, moved in step with showNext. It wraps to 0 after the
     * last post and resets when new data arrives.
     */
    int currentHomeAnnouncementIndex = 0;
    Handler handler = new Handler();
    /**
     * Each run advances the marquee by one item and re-posts itself after 3500 ms, so it keeps
     * going until removeCallbacks. With three posts, index 2 becomes 3 and wraps to 0.
     */
    Runnable flipping = new Runnable() {
        @Override
        public void run() {
            if (supplyAndDemandReleaseBeanList.size() > 0) {
                mHomeAnnouncementMv.showNext();
                currentHomeAnnouncementIndex++;
                if (currentHomeAnnouncementIndex >= supplyAndDemandReleaseBeanList.size()) {
                    currentHomeAnnouncementIndex = 0;
                }
                // A read value of 0 shows the unread badge, and any other value hides it.
                if (supplyAndDemandReleaseBeanList.get(currentHomeAnnouncementIndex).getRead() ==0) {
                    iv_unread.setVisibility(View.VISIBLE);
                }else {
                    iv_unread.setVisibility(View.GONE);
                }
            }
            mHomeAnnouncementMv.stopFlipping();
            // Re-posting happens even when the list is empty, so the loop stays alive and picks up
            // posts once a response fills the list.
            handler.postDelayed(this, 3500);
        }
    };


    @Override
    public void initPresenter() {
        // The presenter must exist before the login branch below uses it. getId is called on
        // userBean only after the login check passes.
        mPresenter=new SupplyAndDemandReleasePresenter(this);
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        //检测用户登录状态
        if (mUserLoginBiz.detectUserLoginStatus()) {
            //用户已登录
            String token = userBean.getId();
            SPUtils spUtils = SPUtils.getInstance(getApplication());
            String lgn = spUtils.getString("global_lng");
            String lat = spUtils.getString("global_lat");

            // Requests page 1 with 20 items, passing an empty first argument, the user id as token
            // and the coordinates saved under global_lng and global_lat.
            mPresenter.requestSupplyAndDemandRelease("", token,1,20,lgn,lat);
            mPresenter.getEnumOptions("MACH_CATEGORY");
        } else {
            // Without a login, the login screen opens with request code 0 and this screen
            // finishes, so nothing is requested.
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }

    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> list) {

        Log.d("MYTAG", "查询供需发布成功"+list.size());
        if (list.size()>0){
            Log.d("MYTAG", "查询供需发布成功"+list.get(0).toString());
        }
        // Each response replaces the earlier lists instead of appending to them, so the repeat
        // request from onResume does not duplicate entries.
        supplyAndDemandReleaseBeanList.clear();
        // The marquee entries must stay parallel to supplyAndDemandReleaseBeanList
        announcementMvStrings.clear();
        for (SupplyAndDemandReleaseBean supplyAndDemandReleaseBean : list){
            // Only the "土地" and "农机" categories pass. Posts in any other category get no marquee
            // entry.
            if("土地".equals(supplyAndDemandReleaseBean.getCategory())||"农机".equals(supplyAndDemandReleaseBean.getCategory())){
                if (!TextUtils.isEmpty(supplyAndDemandReleaseBean.getDetail())){
                    // A detail string that Gson cannot parse is logged and swallowed, leaving the
                    // details bean unset, and the null check below then drops the post.
                    try {
                        String detail = supplyAndDemandReleaseBean.getDetail();
                        Log.d("MYTAG", "待转字符串requestSupplyAndDemandReleaseSuccess: "+detail);
                        SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = new Gson().fromJson(detail, SupplyAndDemandReleaseDetailsBean.class);
                        supplyAndDemandReleaseBean.setSupplyAndDemandReleaseDetailsBean(supplyAndDemandReleaseDetailsBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Posts without a details object cannot be titled, so they are skipped.
                if (supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean() == null){
                    continue;
                }
                // Supply posts in the "农机" category are skipped, so machinery appears only as a
                // demand. Land keeps both supply and demand posts.
                if ("农机".equals(supplyAndDemandReleaseBean.getCategory())){
                    if (supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().isSupply()){
                        continue;
                    }
                }
                // The post and its title are added together, so index i of both lists refers to
                // the same post.
                supplyAndDemandReleaseBeanList.add(supplyAndDemandReleaseBean);
                PurchaseServiceAnnouncementBean.HeadsBean headsBean = new PurchaseServiceAnnouncementBean.HeadsBean();
                SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean();
                String category = supplyAndDemandReleaseBean.getCategory();
                // The title template depends on category and supply flag. Land uses area and
                // crops, plus the work type for a demand; machinery uses count and machine type.
                // Every title ends with the working days and, on a second line, the start time.
                if ("土地".equals(category)){
                    if (supplyAndDemandReleaseDetailsBean.isSupply()){
                        //供应
                        headsBean.setTitle("供应"+supplyAndDemandReleaseDetailsBean.getBaseArea()+"亩地，可种植"+supplyAndDemandReleaseDetailsBean.getCrops()+"，"+supplyAndDemandReleaseDetailsBean.getWorkingHours()+"天\n开始时间："+supplyAndDemandReleaseDetailsBean.getTimeOn());
                    }else{
                        //需求
                        headsBean.setTitle("需要"+supplyAndDemandReleaseDetailsBean.getBaseArea()+"亩"+supplyAndDemandReleaseDetailsBean.getCrops()+"地 "+supplyAndDemandReleaseDetailsBean.getAgriculturalWorkType()+"，工作时长"+supplyAndDemandReleaseDetailsBean.getWorkingHours()+"天\n开始时间："+supplyAndDemandReleaseDetailsBean.getTimeOn());
                    }
                }else{
                    if (supplyAndDemandReleaseDetailsBean.isSupply()){
                        //供应
                        headsBean.setTitle("有"+supplyAndDemandReleaseDetailsBean.getNumber()+"台"+supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType()+"供应，可工作"+supplyAndDemandReleaseDetailsBean.getWorkingHours()+"天\n开始时间："+supplyAndDemandReleaseDetailsBean.getTimeOn());
                    }else{
                        //需求
                        headsBean.setTitle("需要"+supplyAndDemandReleaseDetailsBean.getNumber()+"台"+supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType()+"，需工作"+supplyAndDemandReleaseDetailsBean.getWorkingHours()+"天\n开始时间："+supplyAndDemandReleaseDetailsBean.getTimeOn());
                    }
                }

                announcementMvStrings.add(headsBean);
            }
        }

        // All titles are handed to the marquee at once, after the loop.
        mHomeAnnouncementMv.setData(announcementMvStrings);
        // The index resets with the new data, and the badge reflects the first post. An empty list
        // leaves the badge as it was.
        currentHomeAnnouncementIndex = 0;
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
        // Removing before posting keeps a single pending run, since onStart and onResume both
        // schedule it.
        handler.removeCallbacks(flipping);
        handler.postDelayed(flipping, 3500);

        // Repeats initPresenter's login check and request, so the marquee is refreshed each time
        // the screen returns to the foreground.
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        //检测用户登录状态
        if (mUserLoginBiz.detectUserLoginStatus()) {
            //用户已登录
            String token = userBean.getId();
            SPUtils spUtils = SPUtils.getInstance(getApplication());
            String lgn = spUtils.getString("global_lng");
            String lat = spUtils.getString("global_lat");

            mPresenter.requestSupplyAndDemandRelease("", token,1,20,lgn,lat);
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
        // Cancelling the runnable stops the 3500 ms loop while the screen is hidden; onResume
        // starts it again.
        handler.removeCallbacks(flipping);
        mHomeAnnouncementMv.stopFlipping();
    }
    @Override
    public void initView() {
        rv_all_type = findViewById(R.id.rv_all_type);
        mHomeAnnouncementMv = findViewById(R.id.mv_home_announcement);
        iv_unread = findViewById(R.id.iv_unread);
        // Six fixed types, each with an icon and a title that later goes out as the type extra.
        allTypes.add(new AllType(R.mipmap.nl_zd ,"整地"));
        allTypes.add(new AllType(R.mipmap.nh_bzlb_default ,"播种"));
        allTypes.add(new AllType(R.mipmap.nh_dy ,"打药"));
        allTypes.add(new AllType(R.mipmap.nh_qx ,"去雄"));
        allTypes.add(new AllType(R.mipmap.nh_sh ,"收获"));
        allTypes.add(new AllType(R.mipmap.nh_bp ,"扒皮"));

        // Two columns give three rows for the six types.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_all_type.setLayoutManager(gridLayoutManager);
        AllTypeAdapter allTypeAdapter = new AllTypeAdapter();
        rv_all_type.setAdapter(allTypeAdapter);

        ((LinearLayout)findViewById(R.id.iv_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mHomeAnnouncementMv.setOnItemClickListener(new XMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view)
            {
                // Every marquee item opens the work list with type "all". The clicked position is
                // not used.
                Intent intent_publish = new Intent(FindAgriculturalWorkAllTypeActivity.this, FindAgriculturalWorkActivity.class);
                intent_publish.putExtra("type","all");
                startActivity(intent_publish);
            }
        });
        // Auto start is off, so the marquee advances through the flipping runnable's showNext
        // calls.
        mHomeAnnouncementMv.setAutoStart(false);
    }

    /**
     * The loading, error and layout hooks map directly onto the base activity's dialog and toast
     * helpers.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_agricultural_all_type;
    }

    /**
     * Adapter over allTypes. It keeps no state of its own and reads the activity's list on each
     * bind.
     */
    class AllTypeAdapter extends RecyclerView.Adapter<ViewHolder>{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_type, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int tempPos) {
            holder.textView.setText(allTypes.get(tempPos).title);
            holder.imageView.setImageResource(allTypes.get(tempPos).iconId);
            // The click listener is replaced on each bind and captures this position, so a
            // recycled holder opens the type it currently shows.
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FindAgriculturalWorkAllTypeActivity.this, FindAgriculturalWorkActivity.class);
                    intent.putExtra("type",allTypes.get(tempPos).title);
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
     * Holds the icon, title and clickable container of one grid cell, found once when the cell is
     * inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView textView;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            textView= itemView.findViewById(R.id.tv_title);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
