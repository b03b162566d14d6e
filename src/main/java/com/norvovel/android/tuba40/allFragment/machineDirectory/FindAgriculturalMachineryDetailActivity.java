/*
 * Shows the detail screen for one supply-or-demand listing that arrives in the launching Intent as
 * a SupplyAndDemandReleaseBean under the key "data". initPresenter checks the login state, creates
 * the presenter and asks it for the listing by id. initView fills the text rows, header images,
 * call and sign buttons, the picture and video strips, and the favourite checkbox from that same
 * intent bean. Favourite toggles go through the presenter's addCollect and cancelCollect, and the
 * presenter answers through the view callbacks here, which restyle the checkbox. Video thumbnails
 * are grabbed on background threads, overlaid with a play icon, and posted back to their rows.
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

import androidx.core.content.ContextCompat;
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
 * Implements SupplyAndDemandReleaseView so that the presenter's results, loading hooks and error
 * tips all land in this activity.
 */
public class FindAgriculturalMachineryDetailActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.tv_notes)
    TextView tv_notes;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_working_hours)
    TextView tv_working_hours;
    @BindView(R.id.tv_time_on)
    TextView tv_time_on;
    @BindView(R.id.frg_machine_directory_collection_cbx)
    CheckBox mCollectionCbx;
    /**
     * Assigned in initPresenter and read later by the call and sign click handlers to check the
     * login state, so those handlers rely on initPresenter having run first.
     */
    private UserLoginBiz mUserLoginBiz;
    @BindView(R.id.item_machine_directory_self_icon)
    ImageView itemMachineDirectorySelfIcon;
    @BindView(R.id.item_machine_directory_name_tv)
    TextView itemMachineDirectoryNameTv;
    @BindView(R.id.item_machine_directory_avatar_iv)
    ImageView item_machine_directory_avatar_iv;
    @BindView(R.id.item_machine_directory_work_sigin_tv)
    TextView item_machine_directory_work_sigin_tv;
    @BindView(R.id.item_machine_directory_machine_bg)
    ImageView item_machine_directory_machine_bg;
    @BindView(R.id.item_machine_directory_call_tv)
    TextView item_machine_directory_call_tv;
    @BindView(R.id.supply_and_demand_release_time)
    TextView supplyAndDemandReleaseTime;
    @BindView(R.id.item_machine_directory_distance_tv)
    TextView item_machine_directory_distance_tv;
    private LoginBean userBean;

    @BindView(R.id.rv_pics)
    RecyclerView rv_pics;
    @BindView(R.id.rv_videos)
    RecyclerView rv_videos;


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_agricultural_machinery_detail;
    }

    @Override
    public void initPresenter() {
        // Login gate: a logged-out user is sent to LoginActivity (request code 0), this screen
        // finishes, and the early return leaves mPresenter unassigned on that path.
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        if (!mUserLoginBiz.detectUserLoginStatus()) {
            startActivityForResult(LoginActivity.class, 0);
            finish();
            return;
        }
        mPresenter = new SupplyAndDemandReleasePresenter(this);
        // Only the listing's id is sent, together with the logged-in user's id, to fetch the
        // listing again.
        SupplyAndDemandReleaseBean supplyAndDemandReleaseBean = (SupplyAndDemandReleaseBean) getIntent().getSerializableExtra("data");
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        mPresenter.requestSupplyAndDemandReleaseById(id, supplyAndDemandReleaseBean.getId());
    }

    @Override
    public void initView() {
        // Every view below is filled from this intent copy, not from the presenter's fetch result.
        SupplyAndDemandReleaseBean datas = (SupplyAndDemandReleaseBean) getIntent().getSerializableExtra("data");
        itemMachineDirectorySelfIcon.setVisibility(View.INVISIBLE);
        // The labelled rows, the summary line and the sign click listener are only set when a
        // details bean is present; otherwise the layout defaults stay.
        if (datas.getSupplyAndDemandReleaseDetailsBean() != null) {
            tv_notes.setText("备注：" + datas.getSupplyAndDemandReleaseDetailsBean().getNotes());
            tv_brand.setText("品牌：" + datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryBrand());
            tv_type.setText("类型：" + datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType());
            tv_model.setText("型号：" + datas.getSupplyAndDemandReleaseDetailsBean().getModel());
            tv_number.setText("数量：" + datas.getSupplyAndDemandReleaseDetailsBean().getNumber() + "台");
            tv_working_hours.setText("工作时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getWorkingHours() + "天");
            tv_time_on.setText("可以开始时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getTimeOn());
            // A supply listing builds a sentence such as "有2台X带Y供应，可工作3天" from number 2, type X,
            // tools Y and 3 working days; when the tools are null the whole "带Y" part is dropped.
            if (datas.getSupplyAndDemandReleaseDetailsBean().isSupply()) {
                String string = "";
                if (datas.getSupplyAndDemandReleaseDetailsBean().getFarmTools() != null)
                    string = "带" + datas.getSupplyAndDemandReleaseDetailsBean().getFarmTools();
                tv_total.setText("有" + datas.getSupplyAndDemandReleaseDetailsBean().getNumber() + "台"
                        + datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType()
                        + string + "供应，可工作" + datas.getSupplyAndDemandReleaseDetailsBean().getWorkingHours() + "天");
            } else {
                // For a demand listing, the screen is retitled, and the summary uses the work
                // type, or nothing when that type is null, in place of the tools.
                setTitle("农活详情");
                String string = "";
                if (datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType() != null)
                    string = datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType();
                tv_total.setText("需要" + datas.getSupplyAndDemandReleaseDetailsBean().getNumber() + "台"
                        + datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType()
                        + string + "，需工作" + datas.getSupplyAndDemandReleaseDetailsBean().getWorkingHours() + "天");
                // The icon is sized to its intrinsic bounds and placed left of the sign label with
                // 10 px padding, and the label takes the theme colour, so demand listings render
                // this button differently from supply ones.
                Drawable dra = getResources().getDrawable(R.mipmap.zywb_qy);
                if (dra != null) {
                    dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
                    item_machine_directory_work_sigin_tv.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    item_machine_directory_work_sigin_tv.setCompoundDrawablePadding(10);
                }
                item_machine_directory_work_sigin_tv.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
            }

            // The listener captures the intent bean, so workSigin stores that bean's id when
            // tapped.
            item_machine_directory_work_sigin_tv.setOnClickListener(view -> {
                workSigin(datas);
            });

        }
        // The distance row is hidden entirely when the distance string is null or empty, instead
        // of showing a bare prefix.
        if (!TextUtils.isEmpty(datas.getDistance())) {
            item_machine_directory_distance_tv.setText("距离" + datas.getDistance());
        } else {
            item_machine_directory_distance_tv.setVisibility(View.GONE);
        }

        supplyAndDemandReleaseTime.setText(datas.getUpdateTime());
        itemMachineDirectoryNameTv.setText(datas.getMachName());
        // The first of the pics drives the header image here; all of them the picture strip below.
        GlideUtil.loadImg(this, TextUtils.isEmpty(datas.getPics()) ? "" : datas.getPics().split(",")[0], item_machine_directory_machine_bg, R.mipmap.njs_mr);
        // Loads the owner avatar, with R.mipmap.my_header as the fallback image.
        GlideUtil.loadImg(this, datas.getMachPic(), item_machine_directory_avatar_iv, R.mipmap.my_header);
        // The number dialled is the one stored under "global_phone" in SPUtils, not a number taken
        // from the listing, and a logged-out user is routed to login instead.
        item_machine_directory_call_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                } else {
                    String phone = SPUtils.getInstance(getApplication()).getString("global_phone");
                    CallPhoneUtil.call(mContext, phone);
                }
            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each strip gets its own horizontal LinearLayoutManager, because a RecyclerView
        // LayoutManager can be attached to only one RecyclerView at a time.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv_pics.setLayoutManager(manager);
        rv_pics.setAdapter(new Adapter(datas.getPics()));


        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        rv_videos.setLayoutManager(manager1);
        rv_videos.setAdapter(new VideoAdapter(datas.getVideos()));

        // The checkbox starts from the bean's isCollect flag, and its label and left icon are then
        // chosen to match that state.
        mCollectionCbx.setChecked(datas.isCollect());

        if (datas.isCollect()) {
            mCollectionCbx.setText("已收藏");
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.njsml_coll01);
            // Bounds must be set by hand here because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, draws the drawable at its current bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mCollectionCbx.setCompoundDrawables(drawable, null, null, null);
        } else {
            mCollectionCbx.setText("收藏");
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.njsml_coll02);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mCollectionCbx.setCompoundDrawables(drawable, null, null, null);
        }
        // By the time onClick runs, the CheckBox has already toggled itself, so isChecked is the
        // requested state: unchecked means cancel the favourite and checked means add it.
        mCollectionCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listing whose mid equals the current user's id is the user's own; the toggle
                // is undone and a toast is shown instead of calling the presenter.
                if (UserLoginBiz.getInstance(FindAgriculturalMachineryDetailActivity.this).readUserInfo().getId().equals(datas.getMid())) {
                    mCollectionCbx.setChecked(!mCollectionCbx.isChecked());
                    showShortToast("不能收藏自己");
                } else if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    // The request names the current user as mid, the listing's sid as bizId, and
                    // the fixed type "CUT_SERVICER".
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                    params.put("bizId", datas.getSid() + "");
                    params.put("bizType", "CUT_SERVICER");
                    if (!mCollectionCbx.isChecked()) {
                        ((SupplyAndDemandReleasePresenter) mPresenter).cancelCollect(params);
                    } else {
                        ((SupplyAndDemandReleasePresenter) mPresenter).addCollect(params);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Runs after the presenter confirms a favourite was added; it forces the checked state, label
     * and icon to the collected style used in initView.
     */
    @Override
    public void addCollectSuc(String data) {
        SupplyAndDemandReleaseView.super.addCollectSuc(data);
        Toast.makeText(this, "收藏成功", Toast.LENGTH_LONG).show();
        mCollectionCbx.setChecked(true);
        mCollectionCbx.setText("已收藏");
        Drawable drawable = getResources().getDrawable(R.mipmap.njsml_coll01);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCollectionCbx.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Mirror of addCollectSuc for a removed favourite; it restores the unchecked state with the
     * uncollected label and icon.
     */
    @Override
    public void cancelCollectSuc(String data) {
        SupplyAndDemandReleaseView.super.cancelCollectSuc(data);
        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_LONG).show();
        mCollectionCbx.setText("收藏");
        mCollectionCbx.setChecked(false);
        Drawable drawable = getResources().getDrawable(R.mipmap.njsml_coll02);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCollectionCbx.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * The fetched listing is only logged after the interface default runs; the screen keeps
     * showing the intent copy.
     */
    @Override
    public void requestSupplyAndDemandReleaseByIdSuccess(SupplyAndDemandReleaseBean data) {
        SupplyAndDemandReleaseView.super.requestSupplyAndDemandReleaseByIdSuccess(data);
        Log.d("MYTAG", "requestSupplyAndDemandReleaseByIdSuccess: ");
    }

    /**
     * Sign action: stores the listing id under "sing_SupplyAndDemandReleaseBean_Id", removing any
     * earlier value first. It then posts a MainEventBean with code 2, the "global_phone" number
     * and the machine name on the default EventBus for its subscribers.
     */
    private void workSigin(SupplyAndDemandReleaseBean supplyAndDemandReleaseBean) {
        if (!mUserLoginBiz.detectUserLoginStatus()) {
            startActivity(LoginActivity.class);
        } else {
            String phone = SPUtils.getInstance(getApplication()).getString("global_phone");
            SpUtil2.init(mContext).removePref(mContext, "sing_SupplyAndDemandReleaseBean_Id");
            SpUtil2.init(mContext).commit("sing_SupplyAndDemandReleaseBean_Id", supplyAndDemandReleaseBean.getId());
            EventBus.getDefault().post(new MainEventBean(2, phone, supplyAndDemandReleaseBean.getMachName()));
        }
    }

    /**
     * Picture strip adapter: the comma-separated URL string becomes one row per entry, and null or
     * empty input gives zero rows. String.split drops trailing empty entries, so "a,b," yields 2
     * rows while "a,,b" yields 3 with an empty middle URL.
     */
    private static class Adapter extends RecyclerView.Adapter<ViewHolder> {
        List<String> pics = new ArrayList<>();

        public Adapter(String pics) {
            if (!TextUtils.isEmpty(pics)) {
                String[] split = pics.split(",");
                this.pics.addAll(Arrays.asList(split));
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both adapters inflate the same item layout and find their ImageView by the id
            // iv_content.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_find_agricultural_machinery_detail_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each row loads its URL into the holder's image view through GlideUtil.
            GlideUtil.loadImg(holder.imageView.getContext(), pics.get(position), holder.imageView);
        }

        @Override
        public int getItemCount() {
            return pics.size();
        }
    }

    /**
     * Caches the single image view of the item layout so that binding does not have to look it up
     * again.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_content);
        }
    }

    /**
     * Video strip adapter; it parses the comma-separated video URLs exactly as Adapter parses
     * pictures.
     */
    private static class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {
        List<String> pics = new ArrayList<>();

        public VideoAdapter(String pics) {
            if (!TextUtils.isEmpty(pics)) {
                String[] split = pics.split(",");
                this.pics.addAll(Arrays.asList(split));
            }

        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_find_agricultural_machinery_detail_item, parent, false);
            VideoViewHolder viewHolder = new VideoViewHolder(inflate);
            return viewHolder;
        }

        /**
         * Each bind starts a new thread, because extracting a frame from a remote video blocks.
         * The thread overlays the play icon R.mipmap.njxq_bf on the frame and hands the result
         * back to the main thread through view.post.
         */
        @Override
        public void onBindViewHolder(VideoViewHolder holder, int position) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Bitmap videoThumbnail = getVideoThumbnail(pics.get(position));
                    // Assumes the play icon resource decodes to a BitmapDrawable, so that its raw
                    // Bitmap can be drawn onto the frame.
                    Bitmap bitmap = ((BitmapDrawable) holder.imageView.getContext().getResources().getDrawable(R.mipmap.njxq_bf)).getBitmap();

                    // The context is cast to Activity because the item view was inflated from this
                    // activity's RecyclerView, and toConformBitmap takes an Activity.
                    Bitmap conformBitmap = toConformBitmap((Activity) holder.imageView.getContext(), videoThumbnail, bitmap);

                    holder.imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The holder may have been recycled for another row, or have no
                            // position at all (-1), while the thread ran. In that case the result
                            // is dropped so that a stale thumbnail never lands in the wrong row.
                            if (holder.getAdapterPosition() != position) {
                                return;
                            }
                            //注意不能在其他线程里面加载图片
                            Glide.with(holder.imageView.getContext()).load(conformBitmap).into(holder.imageView);
                        }
                    });
                }
            }.start();

            // Tapping a video opens it with ACTION_VIEW, typed by its extension: "clip.mp4" gives
            // "mp4" and then "video/mp4". An unknown extension yields a null type.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = pics.get(position);
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);
                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url),mimeTypeFromExtension);
                    view.getContext().startActivity(intent);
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
     * Returns a representative frame of the video at videoPath, passing an empty header map for
     * network sources. Any exception prints a message and yields null, and the finally block
     * releases the retriever on both paths.
     */
    private static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath, new HashMap<String, String>());
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            Bitmap bitmap = retriever.getFrameAtTime();
            return bitmap;
        } catch (Exception e) {
            System.out.println("获取网络视频封面失败");
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Returns null when the background is null, so a failed thumbnail extraction produces no
     * composite. Otherwise it copies the background into a new ARGB_8888 bitmap of the same size.
     */
    public static Bitmap toConformBitmap(Activity activity, Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();

        //创建一个bitmap
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newbmp);
        canvas.drawBitmap(background, 0, 0, null);

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);

        Log.d("MYTAG", "toConformBitmap: " + point.x);


        // Draw the foreground centered on the background
        canvas.drawBitmap(foreground, bgWidth / 2 - foreground.getWidth() / 2, bgHeight / 2 - foreground.getHeight() / 2, null);

        canvas.save();
        canvas.restore();
        return newbmp;
    }

    /**
     * Loading and error hooks from the view interface map directly onto BaseActivity's progress
     * dialog and short toast.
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
}
