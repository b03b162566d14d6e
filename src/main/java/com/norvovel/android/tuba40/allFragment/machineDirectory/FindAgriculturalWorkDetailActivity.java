/*
 * Shows the details of one supply-and-demand farm-work listing, read from the launching Intent's
 * "data" extra as a SupplyAndDemandReleaseBean. initPresenter requires a login and then asks the
 * presenter for the listing by id, while initView fills text, images and two horizontal lists from
 * that same extra and wires the call, sign, back and collect actions. Collect taps go through the
 * presenter, and its addCollectSuc and cancelCollectSuc callbacks set the checkbox's checked
 * state, text and left icon. The click handlers read mUserLoginBiz, which is assigned in
 * initPresenter. Video items get a thumbnail with a centered play icon and open in an external
 * player when tapped.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideUtil;
import com.jiarui.base.utils.SpUtil2;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SupplyAndDemandReleaseDetailsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The type argument fixes the type of mPresenter, and the presenter reports back through the
 * SupplyAndDemandReleaseView callbacks overridden below.
 */
public class FindAgriculturalWorkDetailActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {


    @BindView(R.id.tv_notes)
    TextView tv_notes;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.supply_and_demand_release_time)
    TextView supplyAndDemandReleaseTime;
    @BindView(R.id.item_machine_directory_distance_tv)
    TextView item_machine_directory_distance_tv;
    @BindView(R.id.item_machine_directory_name_tv)
    TextView itemMachineDirectoryNameTv;
    @BindView(R.id.tv_base_area)
    TextView tv_base_area;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_crops)
    TextView tv_crops;
    @BindView(R.id.tv_time_on)
    TextView tv_time_on;
    @BindView(R.id.tv_working_hours)
    TextView tv_working_hours;
    @BindView(R.id.item_machine_directory_call_tv)
    TextView item_machine_directory_call_tv;
    @BindView(R.id.item_machine_directory_work_sigin_tv)
    TextView item_machine_directory_work_sigin_tv;
    @BindView(R.id.item_machine_directory_self_icon)
    ImageView itemMachineDirectorySelfIcon;
    @BindView(R.id.item_machine_directory_machine_bg)
    ImageView item_machine_directory_machine_bg;
    @BindView(R.id.item_machine_directory_avatar_iv)
    ImageView item_machine_directory_avatar_iv;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    private LoginBean userBean;
    @BindView(R.id.rv_pics)
    RecyclerView rv_pics;
    @BindView(R.id.rv_videos)
    RecyclerView rv_videos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_agricultural_work_detail;
    }

    /**
     * 收藏
     */
    @BindView(R.id.frg_machine_directory_collection_cbx)
    CheckBox mCollectionCbx;
    /**
     * Assigned in initPresenter and read by the call handler and by workSigin, so those paths rely
     * on initPresenter having reached its first line.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    public void initPresenter() {
        // The login check runs before anything else. finish() only schedules the close, so the
        // method returns there, and nothing is asked of the server when the user is logged out.
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        if (!mUserLoginBiz.detectUserLoginStatus()) {
            //没有登录跳转到登录页面
            startActivityForResult(LoginActivity.class, 0);
            finish();
            return;
        }
        mPresenter = new SupplyAndDemandReleasePresenter(this);
        // Precondition: the Intent must carry a SupplyAndDemandReleaseBean under "data", or
        // getId() throws a NullPointerException.
        SupplyAndDemandReleaseBean supplyAndDemandReleaseBean = (SupplyAndDemandReleaseBean) getIntent().getSerializableExtra("data");
        // The login check above is what makes readUserInfo() usable here.
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        // The reply arrives in requestSupplyAndDemandReleaseByIdSuccess, which logs it; the views
        // are filled from the Intent extra instead.
        mPresenter.requestSupplyAndDemandReleaseById(id, supplyAndDemandReleaseBean.getId());
    }

    @Override
    public void initView() {
        SupplyAndDemandReleaseBean datas = (SupplyAndDemandReleaseBean) getIntent().getSerializableExtra("data");
        // INVISIBLE keeps the icon's layout space, unlike GONE.
        itemMachineDirectorySelfIcon.setVisibility(View.INVISIBLE);
        // Without a details bean, the notes, area, crops, type, hours, start time and summary
        // views keep whatever the layout gives them.
        if (datas.getSupplyAndDemandReleaseDetailsBean() != null) {
            tv_notes.setText("备注：" + datas.getSupplyAndDemandReleaseDetailsBean().getNotes());
            tv_base_area.setText("基地面积：" + datas.getSupplyAndDemandReleaseDetailsBean().getBaseArea() + "亩");
            tv_crops.setText("种植作物：" + datas.getSupplyAndDemandReleaseDetailsBean().getCrops());
            tv_type.setText("农活类型：" + datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType());
            tv_working_hours.setText("工作时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getWorkingHours() + "天");
            tv_time_on.setText("可以开始时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getTimeOn());
            SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = datas.getSupplyAndDemandReleaseDetailsBean();
            // Chooses the summary template. For a supply listing with area 50, crops X and hours 3
            // the text is "供应50亩地，可种植X，3天"; for a demand listing with type Y it is "有50亩X基地需要
            // Y，工作时长3天".
            if (datas.getSupplyAndDemandReleaseDetailsBean().isSupply()) {
                tv_total.setText("供应" + supplyAndDemandReleaseDetailsBean.getBaseArea() + "亩地，可种植" + supplyAndDemandReleaseDetailsBean.getCrops() + "，" + supplyAndDemandReleaseDetailsBean.getWorkingHours() + "天");
            } else {
                tv_total.setText("有" + supplyAndDemandReleaseDetailsBean.getBaseArea() + "亩" + supplyAndDemandReleaseDetailsBean.getCrops() + "基地需要 " + supplyAndDemandReleaseDetailsBean.getAgriculturalWorkType() + "，工作时长" + supplyAndDemandReleaseDetailsBean.getWorkingHours() + "天");
            }
        }
        // Null and empty both count as empty, and GONE removes the view from the layout so it
        // leaves no gap.
        if (!TextUtils.isEmpty(datas.getDistance())) {
            item_machine_directory_distance_tv.setText("距离" + datas.getDistance());
        } else {
            item_machine_directory_distance_tv.setVisibility(View.GONE);
        }
        supplyAndDemandReleaseTime.setText(datas.getUpdateTime());
        itemMachineDirectoryNameTv.setText(datas.getMachName());
        // The first picture is the header image. The pics string is split on commas for the
        // horizontal list below.
        GlideUtil.loadImg(this, TextUtils.isEmpty(datas.getPics()) ? "" : datas.getPics().split(",")[0], item_machine_directory_machine_bg, R.mipmap.njs_mr);
        GlideUtil.loadImg(this, datas.getMachPic(), item_machine_directory_avatar_iv, R.mipmap.my_header);

        item_machine_directory_call_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                //拨打电话
                String global_phone = SPUtils.getInstance(getApplication()).getString("global_phone");
                CallPhoneUtil.call(mContext, global_phone);
            }
        });
        item_machine_directory_work_sigin_tv.setOnClickListener(v -> {
            workSigin(datas);


        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_pics.setLayoutManager(linearLayoutManager);
        // The same pics string feeds this list, so the header image also appears as its first
        // item.
        rv_pics.setAdapter(new Adapter(datas.getPics()));

        LinearLayoutManager videosLinearLayoutManager = new LinearLayoutManager(this);
        videosLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_videos.setLayoutManager(videosLinearLayoutManager);
        rv_videos.setAdapter(new VideoAdapter(datas.getVideos()));


        // The starting collect state comes from the extra; the branch below gives the matching
        // text and icon.
        mCollectionCbx.setChecked(datas.isCollect());

        if (datas.isCollect()) {
            mCollectionCbx.setText("已收藏");
            Drawable drawableLeft = this.getResources().getDrawable(
                    R.mipmap.njsml_coll01);
            // setCompoundDrawables draws only drawables that have bounds, so the bounds are set
            // from the drawable's minimum size first.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            mCollectionCbx.setCompoundDrawables(drawableLeft, null, null, null); //设置左图标
        } else {
            mCollectionCbx.setText("收藏");
            Drawable drawableLeft = this.getResources().getDrawable(
                    R.mipmap.njsml_coll02);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            mCollectionCbx.setCompoundDrawables(drawableLeft, null, null, null); //设置左图标
        }

        mCollectionCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already flipped its checked state.
                // When the listing's mid is the current user's id, the state is flipped back to
                // undo the tap.
                if (UserLoginBiz.getInstance(FindAgriculturalWorkDetailActivity.this).readUserInfo().getId().equals(datas.getMid())) {
                    mCollectionCbx.setChecked(!mCollectionCbx.isChecked());
                    showShortToast("不能收藏自己");
                    return;
                }
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    Map<String, String> map = new HashMap();
                    map.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                    map.put("bizId", datas.getSid() + "");
                    map.put("bizType", "CUT_SERVICER");
                    // isChecked() now holds the state the user asked for: unchecked sends
                    // cancelCollect and checked sends addCollect, each with the same mid, bizId
                    // and bizType map.
                    if (!mCollectionCbx.isChecked()) {
                        mPresenter.cancelCollect(map);
                    } else {
                        mPresenter.addCollect(map);
                    }
                } else {//未登录
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Confirms the add: it sets checked, the "已收藏" text and the coll01 icon, so the box matches
     * the server result.
     */
    @Override
    public void addCollectSuc(String s) {
        SupplyAndDemandReleaseView.super.addCollectSuc(s);

        Toast.makeText(this, "收藏成功", Toast.LENGTH_LONG).show();
        mCollectionCbx.setChecked(true);
        mCollectionCbx.setText("已收藏");
        Drawable drawableLeft = this.getResources().getDrawable(
                R.mipmap.njsml_coll01);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        mCollectionCbx.setCompoundDrawables(drawableLeft, null, null, null); //设置左图标
    }

    /**
     * Mirror of addCollectSuc: it sets unchecked, the "收藏" text and the coll02 icon.
     */
    @Override
    public void cancelCollectSuc(String s) {
        SupplyAndDemandReleaseView.super.cancelCollectSuc(s);
        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_LONG).show();
        mCollectionCbx.setText("收藏");
        mCollectionCbx.setChecked(false);
        Drawable drawableLeft = this.getResources().getDrawable(
                R.mipmap.njsml_coll02);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        mCollectionCbx.setCompoundDrawables(drawableLeft, null, null, null); //设置左图标


    }

    @Override
    public void requestSupplyAndDemandReleaseByIdSuccess(SupplyAndDemandReleaseBean supplyAndDemandReleaseBean) {
        // Runs the interface's default behaviour, then only logs; the fetched bean does not update
        // any view.
        SupplyAndDemandReleaseView.super.requestSupplyAndDemandReleaseByIdSuccess(supplyAndDemandReleaseBean);
        Log.d("MYTAG", "requestSupplyAndDemandReleaseByIdSuccess: ");

    }

    /**
     * Requires a login. It stores the listing id under "sing_SupplyAndDemandReleaseBean_Id",
     * removing the old value first, then posts a MainEventBean with code 2, the stored phone
     * number and the machine name to the default EventBus for whichever subscriber handles it.
     */
    private void workSigin(SupplyAndDemandReleaseBean datas) {
        if (!mUserLoginBiz.detectUserLoginStatus()) {
            startActivity(LoginActivity.class);
            return;
        }

        //记录签单信息
        String global_phone = SPUtils.getInstance(getApplication()).getString("global_phone");
        SpUtil2.init(mContext).removePref(mContext, "sing_SupplyAndDemandReleaseBean_Id");
        SpUtil2.init(mContext).commit("sing_SupplyAndDemandReleaseBean_Id", datas.getId());
        EventBus.getDefault().post(new MainEventBean(2, global_phone, datas.getMachName()));

    }

    /**
     * The three presenter callbacks here map to the base activity's progress dialog and short
     * toast.
     */
    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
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
     * Turns the comma-separated pics string into one image item per entry; null or empty gives
     * zero items. String.split drops trailing empty strings, so "a,b," gives 2 items, but ",a"
     * gives 2 with the first empty.
     */
    private static class Adapter extends RecyclerView.Adapter<ViewHolder> {
        List<String> pics = new ArrayList<>();

        public Adapter(String pic) {
            if (!TextUtils.isEmpty(pic)) {
                Log.d("MYTAG", "Adapter: " + pic);
                String[] split = pic.split(",");
                pics.addAll(Arrays.asList(split));
                Log.d("MYTAG", "Adapter: " + pics);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both adapters inflate the same item layout and use its iv_content image.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_find_agricultural_machinery_detail_item, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            GlideUtil.loadImg(holder.imageView.getContext(), pics.get(position), holder.imageView, R.mipmap.njs_mr);
        }

        @Override
        public int getItemCount() {
            return pics.size();
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_content);
        }
    }

    /**
     * Same splitting as Adapter, but here the list named pics holds video paths.
     */
    private static class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

        List<String> pics = new ArrayList<>();

        public VideoAdapter(String pic) {
            if (!TextUtils.isEmpty(pic)) {
                String[] split = pic.split(",");
                pics.addAll(Arrays.asList(split));
            }
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_find_agricultural_machinery_detail_item, parent, false);
            return new VideoViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(VideoViewHolder holder, int tempPos) {
            // Build the thumbnail with a play icon off the main thread
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Bitmap videoThumbnail = getVideoThumbnail(pics.get(tempPos));
                    // The cast relies on njxq_bf being a bitmap resource.
                    Bitmap bitmap = ((BitmapDrawable) holder.imageView.getContext().getResources().getDrawable(R.mipmap.njxq_bf)).getBitmap();
                    // The cast to Activity relies on the item view being inflated from the
                    // activity's context, which holds because the parent RecyclerView belongs to
                    // this activity.
                    Bitmap videoThumbnail1 = toConformBitmap((Activity) holder.imageView.getContext(), videoThumbnail, bitmap);
                    holder.imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The holder may have been recycled for another position while the
                            // thread ran, so a result for an old position is dropped instead of
                            // overwriting the newer image.
                            if (holder.getAdapterPosition() != tempPos) {
                                return;
                            }
                            Glide.with(holder.imageView.getContext()).load(videoThumbnail1).into(holder.imageView);

                        }
                    });
                }
            }.start();

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String videPath = pics.get(tempPos);
                    // The MIME type comes from the path's extension. For example, ".../v.mp4"
                    // gives "mp4" and then "video/mp4", and an unknown extension gives a null
                    // type.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(videPath);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                    Intent broPlayVideoIntentBro = new Intent(Intent.ACTION_VIEW);
                    broPlayVideoIntentBro.setDataAndType(Uri.parse(videPath), mimeType);
                    holder.imageView.getContext().startActivity(broPlayVideoIntentBro);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pics.size();
        }

    }

    private static class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_content);
        }

    }


    /**
     * Loads a frame of the video, passing an empty header map so network URLs can be read. Any
     * exception returns null, and the retriever is released in finally on both paths.
     */
    private static Bitmap getVideoThumbnail(String videoUrl) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoUrl, new HashMap<String, String>());//video Path
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // With no time argument, getFrameAtTime returns a representative frame, or null if
            // none can be got.
            Bitmap bmp = mmr.getFrameAtTime();

            return bmp;
        } catch (Exception e) {
            System.out.println("获取网络视频封面失败");
        } finally {
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Returns an ARGB_8888 copy of background with foreground drawn centered on it, or null when
     * background is null. foreground must not be null.
     */
    public static Bitmap toConformBitmap(Activity activity, Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }

        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        //创建一个新的和背景长度宽度一样的位图
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbmp);
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入bg

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        Log.d("MYTAG", "toConformBitmap: " + point.x);
        // Integer centering: a 640x360 background with a 100x100 icon draws the icon at (270,
        // 130).
        cv.drawBitmap(foreground, background.getWidth() / 2 - foreground.getWidth() / 2, background.getHeight() / 2 - foreground.getHeight() / 2, null);//在中间
        cv.save();
        cv.restore();
        return newbmp;
    }
}
