/*
 * Shows one people or labour record that arrives as the serialized "data" intent extra. initView
 * fills the text labels from the record's details bean and loads the banner and avatar through
 * GlideUtil. It lists the comma-separated picture URLs and video URLs in two horizontal
 * RecyclerViews and wires the call, back and collection controls. The collection checkbox sends
 * add or cancel requests through SupplyAndDemandReleasePresenter, whose success callbacks set the
 * box's text, checked state and icon. Video tiles get a thumbnail on a background thread:
 * getVideoThumbnail reads a frame and toConformBitmap centres a fixed mipmap icon on it.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PorterDuff;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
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

public class FindPersonDetailActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {

    @BindView(R.id.supply_and_demand_release_time)
    TextView supplyAndDemandReleaseTime;
    @BindView(R.id.item_machine_directory_self_icon)
    ImageView itemMachineDirectorySelfIcon;
    @BindView(R.id.item_machine_directory_name_tv)
    TextView itemMachineDirectoryNameTv;
    @BindView(R.id.item_machine_directory_distance_tv)
    TextView item_machine_directory_distance_tv;
    @BindView(R.id.item_machine_directory_avatar_iv)
    ImageView item_machine_directory_avatar_iv;
    @BindView(R.id.item_machine_directory_machine_bg)
    ImageView item_machine_directory_machine_bg;
    @BindView(R.id.item_machine_directory_call_tv)
    TextView item_machine_directory_call_tv;
    @BindView(R.id.item_machine_directory_work_sigin_tv)
    TextView item_machine_directory_work_sigin_tv;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.tv_base_area)
    TextView tv_base_area;
    @BindView(R.id.tv_crops)
    TextView tv_crops;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_working_hours)
    TextView tv_working_hours;
    @BindView(R.id.tv_time_on)
    TextView tv_time_on;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_notes)
    TextView tv_notes;
    @BindView(R.id.frg_machine_directory_collection_cbx)
    CheckBox mCollectionCbx;
    @BindView(R.id.rv_pics)
    RecyclerView rv_pics;
    @BindView(R.id.rv_videos)
    RecyclerView rv_videos;
    /**
     * Set in initPresenter. The call button and workSigin read it to check the login state when
     * they run.
     */
    private UserLoginBiz mUserLoginBiz;
    private LoginBean userBean;


    @Override
    public void initPresenter() {
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        // With no logged-in user, the login screen is opened and this activity is finished.
        if (!mUserLoginBiz.detectUserLoginStatus()) {
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
        mPresenter = new SupplyAndDemandReleasePresenter(this);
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
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_person_detail;
    }

    @Override
    public void initView() {
        // Everything on this screen comes from this one bean; nothing is fetched for it here.
        SupplyAndDemandReleaseBean datas = (SupplyAndDemandReleaseBean) getIntent().getSerializableExtra("data");
        // INVISIBLE hides the icon but keeps its space in the layout, which GONE would not.
        itemMachineDirectorySelfIcon.setVisibility(View.INVISIBLE);
        // The detail labels are filled only when the details bean exists; otherwise they keep
        // whatever text the layout gives them.
        if (datas.getSupplyAndDemandReleaseDetailsBean() != null) {
            tv_notes.setText("备注：" + datas.getSupplyAndDemandReleaseDetailsBean().getNotes());
            // Math.round drops the fraction from the people count, so a stored 3.6 shows as 4 and
            // 3.0 shows as 3, not 3.0.
            tv_base_area.setText("人员数量：" + Math.round(datas.getSupplyAndDemandReleaseDetailsBean().getNumberOfPeople()));
            tv_crops.setText("性别：" + datas.getSupplyAndDemandReleaseDetailsBean().getGender());
            tv_type.setText("年龄结构：" + datas.getSupplyAndDemandReleaseDetailsBean().getAgeRange());
            tv_working_hours.setText("工作时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getWorkingHours());
            tv_time_on.setText("可以开始时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getTimeOn());

            // A supply record shows only a fixed prefix. A demand record builds one line from
            // start time, rounded people count and work type: start time T, 5 people and type W
            // give "T需要5人 W".
            if (datas.getSupplyAndDemandReleaseDetailsBean().isSupply()) {
                tv_total.setText("有:");
            } else {
                tv_total.setText(datas.getSupplyAndDemandReleaseDetailsBean().getTimeOn() + "需要" + Math.round(datas.getSupplyAndDemandReleaseDetailsBean().getNumberOfPeople()) + "人 " + datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType());
            }

        }
        // TextUtils.isEmpty is true for both null and "", so a missing distance removes the view
        // entirely.
        if (!TextUtils.isEmpty(datas.getDistance())) {
            item_machine_directory_distance_tv.setText("距离" + datas.getDistance());
        } else {
            item_machine_directory_distance_tv.setVisibility(View.GONE);
        }

        supplyAndDemandReleaseTime.setText(datas.getUpdateTime());
        itemMachineDirectoryNameTv.setText(datas.getMachName());
        // Only the first comma-separated picture becomes the banner. A null or empty pics string
        // passes "" instead, with njs_mr as the default image argument.
        GlideUtil.loadImg(FindPersonDetailActivity.this, TextUtils.isEmpty(datas.getPics()) ? "" : datas.getPics().split(",")[0], item_machine_directory_machine_bg, R.mipmap.njs_mr);
        GlideUtil.loadImg(FindPersonDetailActivity.this, datas.getMachPic(), item_machine_directory_avatar_iv, R.mipmap.my_header);


        item_machine_directory_call_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked again at click time because the state can change after the
                // screen was built.
                if (!mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                } else {
                    // The number dialled comes from the shared-preference key global_phone, not
                    // from the displayed record.
                    String phone = SPUtils.getInstance(getApplication()).getString("global_phone");
                    CallPhoneUtil.call(FindPersonDetailActivity.this.mContext, phone);
                }
            }
        });
        // Index 0 of getCompoundDrawables is the left drawable.
        Drawable drawable = item_machine_directory_work_sigin_tv.getCompoundDrawables()[0];
        if (null != drawable) {
            //修改颜色
            drawable.setColorFilter(getResources().getColor(R.color.gray1), PorterDuff.Mode.SRC_IN);
            item_machine_directory_work_sigin_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each RecyclerView gets its own LinearLayoutManager because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_pics.setLayoutManager(manager);
        rv_pics.setAdapter(new Adapter(datas.getPics()));
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_videos.setLayoutManager(manager1);
        rv_videos.setAdapter(new VideoAdapter(datas.getVideos()));


        // The initial checked state mirrors the record's isCollect flag, and the label and icon
        // are chosen to match it.
        mCollectionCbx.setChecked(datas.isCollect());
        if (datas.isCollect()) {
            mCollectionCbx.setText("已收藏");
            //这一步必须要做,否则不会显示.
            Drawable drawable1 = getResources().getDrawable(R.mipmap.njsml_coll01);
            // setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, uses the
            // drawable's current bounds, so they are set to its minimum size first.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mCollectionCbx.setCompoundDrawables(drawable1, null, null, null);
        } else {
            mCollectionCbx.setText("收藏");
            //这一步必须要做,否则不会显示.
            Drawable drawable1 = getResources().getDrawable(R.mipmap.njsml_coll02);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mCollectionCbx.setCompoundDrawables(drawable1, null, null, null);
        }

        mCollectionCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled itself when onClick runs. For the user's own
                // record it is toggled back, so the state stays unchanged.
                if (UserLoginBiz.getInstance(FindPersonDetailActivity.this).readUserInfo().getId().equals(datas.getMid())) {
                    mCollectionCbx.setChecked(!mCollectionCbx.isChecked());
                    showShortToast("不能收藏自己");
                    return;
                }
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    Map<String, String> collectParams = new HashMap<>();
                    collectParams.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                    // Appending "" turns the sid into a String, whatever type getSid returns.
                    collectParams.put("bizId", datas.getSid() + "");
                    collectParams.put("bizType", "CUT_SERVICER");
                    // isChecked is read after the click's toggle, so unchecked now means the user
                    // asked to cancel the collection.
                    if (!mCollectionCbx.isChecked()) {
                        mPresenter.cancelCollect(collectParams);
                    } else {
                        mPresenter.addCollect(collectParams);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });


    }

    @Override
    public void addCollectSuc(String msg) {
        // Runs the interface's default handler first. It then forces checked, label and icon to
        // the collected state, so the box matches the confirmed result.
        SupplyAndDemandReleaseView.super.addCollectSuc(msg);
        Toast.makeText(this, "收藏成功", Toast.LENGTH_LONG).show();
        mCollectionCbx.setChecked(true);
        mCollectionCbx.setText("已收藏");
        Drawable drawable = getResources().getDrawable(R.mipmap.njsml_coll01);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCollectionCbx.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void cancelCollectSuc(String msg) {
        // Mirror of addCollectSuc: resets label, checked state and icon to the not-collected
        // state.
        SupplyAndDemandReleaseView.super.cancelCollectSuc(msg);
        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_LONG).show();
        mCollectionCbx.setText("收藏");
        mCollectionCbx.setChecked(false);
        Drawable drawable = getResources().getDrawable(R.mipmap.njsml_coll02);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCollectionCbx.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Requires a login, otherwise opens the login screen. When logged in, posts a MainEventBean
     * with code 2, the stored global phone and the record's machine name on the default EventBus
     * for its subscribers.
     */
    private void workSigin(SupplyAndDemandReleaseBean datas) {
        if (!mUserLoginBiz.detectUserLoginStatus()) {
            startActivity(LoginActivity.class);
        } else {
            String phone1 = SPUtils.getInstance(getApplication()).getString("global_phone");
            MainEventBean mainEventBean = new MainEventBean(2, phone1, datas.getMachName());
            EventBus.getDefault().post(mainEventBean);
        }
    }

    /**
     * Holds the iv_content image of the shared item layout, which every list in this screen
     * inflates.
     */
    private static class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public PicViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_content);
        }
    }


    private static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_content);
        }
    }

    private static class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {
        /**
         * Video URLs in the order they appear in the comma-separated string given to the
         * constructor.
         */
        List<String> pics = new ArrayList<>();

        public VideoAdapter(String pics) {
            if (!TextUtils.isEmpty(pics)) {
                // String.split drops trailing empty pieces, so "a.mp4,b.mp4," gives 2 items while
                // ",a.mp4" gives 2 with an empty first one. A null or empty string leaves the list
                // empty.
                String[] s = pics.split(",");
                this.pics.addAll(Arrays.asList(s));
            }
        }

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_find_agricultural_machinery_detail_item, parent, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
            // The bound position is captured for the worker thread and the click listener, which
            // run later.
            int tempPos = position;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // bitmap1 below is null when no frame could be read, because toConformBitmap
                    // returns null for a null background.
                    Bitmap videoThumbnail = FindPersonDetailActivity.getVideoThumbnail(pics.get(tempPos));
                    BitmapDrawable drawable = (BitmapDrawable) holder.imageView.getContext().getResources().getDrawable(R.mipmap.njxq_bf);
                    Bitmap bitmap = drawable.getBitmap();
                    // The cast needs the item view's context, taken from parent.getContext(), to
                    // be an Activity, since toConformBitmap reads its window manager.
                    Bitmap bitmap1 = FindPersonDetailActivity.toConformBitmap((Activity) holder.imageView.getContext(), videoThumbnail, bitmap);
                    // post moves the Glide call back onto the view's UI thread, where Glide
                    // requires into to be called.
                    holder.imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Holders are recycled while the thumbnail is built. If this holder
                            // now shows another position, the finished bitmap is dropped instead
                            // of landing on the wrong tile.
                            if (holder.getAdapterPosition() != tempPos) {
                                return;
                            }
                            Glide.with(holder.imageView.getContext()).load(bitmap1).into(holder.imageView);
                        }
                    });

                }
            }.start();
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = pics.get(tempPos);
                    // The MIME type is guessed from the URL's extension: ".mp4" gives "video/mp4".
                    // With an unknown extension the type is null and the intent carries only the
                    // URI.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), mimeType);
                    holder.imageView.getContext().startActivity(intent);
                }
            });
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

    private static class Adapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Picture URLs split from the constructor's comma-separated string with the same rules as
         * VideoAdapter; a null or empty string gives no items.
         */
        List<String> pics = new ArrayList<>();

        public Adapter(String pics) {
            if (!TextUtils.isEmpty(pics)) {
                Log.d("MYTAG", "Adapter: " + pics);
                String[] s = pics.split(",");
                this.pics.addAll(Arrays.asList(s));
                Log.d("MYTAG", "Adapter: " + this.pics);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_find_agricultural_machinery_detail_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int tempPos = position;
            // Each tile loads its URL through GlideUtil, passing njs_mr as the default image
            // argument.
            GlideUtil.loadImg(holder.imageView.getContext(), pics.get(tempPos), holder.imageView, R.mipmap.njs_mr);
        }

        @Override
        public int getItemCount() {
            return pics.size();
        }
    }


    /**
     * Reads one frame of a video at a URL; returns null if any step throws.
     */
    private static Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The empty header map selects the overload for network URLs without extra request
            // headers.
            retriever.setDataSource(url, new HashMap());
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // With no time argument, getFrameAtTime returns a representative frame chosen by the
            // platform.
            Bitmap bitmap = retriever.getFrameAtTime();
            return bitmap;
        } catch (Exception e) {
            System.out.println("获取网络视频封面失败");
            return null;
        } finally {
            try {
                // Release runs on both the success and failure paths; an exception it throws is
                // ignored so the frame or null still comes back.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Centres foreground on a copy of background and returns the new ARGB_8888 bitmap, which has
     * the background's size. A null background gives null.
     */
    public static Bitmap toConformBitmap(Activity activity, Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }

        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();

        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newmap);
        //画大图；
        canvas.drawBitmap(background, 0, 0, null);
        ////获取屏幕
        Display localDisplay = activity.getWindowManager().getDefaultDisplay();
        Point localPoint = new Point();
        // The screen size is read only for the log line below; it does not affect the drawing.
        localDisplay.getSize(localPoint);
        Log.d("MYTAG", "toConformBitmap: " + localPoint.x);
        // The offsets use integer division. A 640×360 frame with a 100×100 icon draws the icon at
        // (270, 130), and odd sizes round toward the top-left.
        canvas.drawBitmap(foreground, bgWidth / 2 - foreground.getWidth() / 2, bgHeight / 2 - foreground.getHeight() / 2, null);
        canvas.save();
        canvas.restore();
        return newmap;
    }
}
