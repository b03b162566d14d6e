/*
 * Runs a form screen for posting an agricultural machinery supply or demand entry, with pictures
 * and videos. initPresenter creates the presenter and requests an upload token, which arrives in
 * getUploadTokenSuc and is kept in mToken. initView wires the form: a two-way toggle that sets
 * type, pickers in SelectItemActivity for machine type, then brand, then model, dialogs for work
 * type and tools, a date picker and the media pickers. onActivityResult fills the fields and
 * starts one uploadToQiniu call per picked file; completed uploads add server URLs to picString or
 * videosString, and failed ones remove their tile through dropMedia. The release button checks the
 * fields, copies them into supplyAndDemandReleaseBean and passes it to the presenter if the user
 * is logged in; applicationLandTrusteeshipSuccess then closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.baidu.mapapi.BMapManager;
import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideUtil;
import com.jiarui.base.utils.JsonUtil;
import com.jiarui.base.utils.LogUtil;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.widgets.CommonAdapter;
import com.jiarui.base.widgets.ScrollGridView;
import com.jiarui.base.widgets.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CommonUtil;
import com.norvovel.android.tuba40.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class SupplyAndDemandReleaseAgriculturalActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {

    /**
     * Holds one of the two literals "发布需求" or "发布供应". The toggle listener, the row visibility
     * checks and the release checks all compare against these exact strings, so a changed literal
     * must be changed everywhere.
     */
    String type = "发布需求";
    /**
     * Copied unchanged into the bean's category on every release press.
     */
    String category = "农机";
    @BindView(R.id.et_brand)
    TextView et_brand;
    @BindView(R.id.et_model)
    TextView et_model;
    @BindView(R.id.et_type)
    TextView et_type;
    @BindView(R.id.et_farm_tools)
    TextView et_farm_tools;
    @BindView(R.id.et_time_on)
    TextView et_time_on;
    @BindView(R.id.bt_release)
    Button btRelease;
    @BindView(R.id.cb_fbxq)
    CheckBox cb_fbxq;
    @BindView(R.id.cb_fbgy)
    CheckBox cb_fbgy;
    @BindView(R.id.ll_agricultural_work_type)
    LinearLayout ll_agricultural_work_type;
    @BindView(R.id.ll_farm_tools)
    LinearLayout ll_farm_tools;
    @BindView(R.id.tv_agricultural_work_type)
    TextView tv_agricultural_work_type;

    @BindView(R.id.et_working_hours)
    EditText et_working_hours;//工作时间

    @BindView(R.id.et_number)
    EditText et_number;

    @BindView(R.id.et_notes)
    EditText et_notes;

    /**
     * These request codes go to PictureSelector.forResult and are matched in onActivityResult.
     * They must stay distinct from 112 to 114 used by the item pickers and from 0 used for the
     * login screen.
     */
    public static final int SELECT_PHOTO = 291;
    public static final int SELECT_VIDEO = 292;

    @BindView(R.id.ll_select_pic)
    LinearLayout ll_select_pic;
    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @BindView(R.id.tv_pics)
    TextView tv_pics;

    @BindView(R.id.ll_select_video)
    LinearLayout ll_select_video;
    @BindView(R.id.iv_add_video)
    ImageView iv_add_video;
    @BindView(R.id.tv_videos)
    TextView tv_videos;

    /**
     * Comma-terminated lists of uploaded URLs, appended only on successful upload. Deleting a tile
     * from the grid removes its URL once its upload has finished.
     */
    private String picString = "";
    private String videosString = "";
    /**
     * Maps a local file path to the server URL built in the upload completion handler. It is
     * written only on success and is read when a tile is deleted, so the URL of a tile removed
     * before its upload finishes cannot be found here yet.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Counts uploads that have started but not completed. It goes up just before each put and down
     * in each completion handler, and the shared loading dialog closes only when it reaches zero.
     */
    private int pendingUploads = 0;
    /**
     * Backs the picture grid. It holds local file paths plus, while fewer than three pictures are
     * held, a trailing "" entry that the adapter draws as the add tile. For example, after picking
     * two pictures from an empty grid it is [a, b, ""].
     */
    private List<String> machineViewList = new ArrayList<>();
    /**
     * Backs the video grid with the same layout as machineViewList: local paths plus a trailing ""
     * add tile.
     */
    private List<String> machineVideoList = new ArrayList<String>();
    //视频列表
    @BindView(R.id.act_machine_diretory_add_video_gv)
    ScrollGridView machineVideoGv;
    private CommonAdapter<String> closeVideoAdapter;
    //图片列表

    @BindView(R.id.act_machine_diretory_add_view_gv)
    ScrollGridView machineGv;
    private CommonAdapter<String> closeViewAdapter;

    /**
     * A single instance is reused for every press of the release button. Each press rewrites the
     * fields it sets before the bean is submitted.
     */
    private SupplyAndDemandReleaseBean supplyAndDemandReleaseBean = new SupplyAndDemandReleaseBean();

    @Override
    public int getLayoutId() {
        return R.layout.supply_and_demand_agricultural_release;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SupplyAndDemandReleasePresenter(this);
        // The token request starts as soon as the presenter exists. Any upload attempted before
        // getUploadTokenSuc stores a non-empty token is dropped in uploadToQiniu.
        mPresenter.getUploadToken();
    }

    @Override
    public void initView() {

        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Makes the two checkboxes act like a radio pair: both are cleared and blackened, then the
        // clicked one is checked, whitened and sets type. Row visibility is then decided from
        // result_item_mtype and type. For example, with mtype "TLJ", clicking cb_fbgy sets "发布供应",
        // hides the work type row and shows the tools row.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_fbxq.setChecked(false);
                cb_fbgy.setChecked(false);
                cb_fbxq.setTextColor(Color.BLACK);
                cb_fbgy.setTextColor(Color.BLACK);
                if (v.getId() == R.id.cb_fbxq) {
                    cb_fbxq.setChecked(true);
                    type = "发布需求";
                    cb_fbxq.setTextColor(Color.WHITE);
                    ll_agricultural_work_type.setVisibility(View.GONE);
                } else {
                    cb_fbgy.setChecked(true);
                    type = "发布供应";
                    cb_fbgy.setTextColor(Color.WHITE);
                    ll_agricultural_work_type.setVisibility(View.GONE);
                }
                // These rules are repeated in the SELECT_MACHINE_TYPE result branch, so choosing
                // the machine type before or after the toggle gives the same rows.
                if ("TLJ".equals(result_item_mtype) && "发布需求".equals(type)) {
                    ll_agricultural_work_type.setVisibility(View.VISIBLE);
                } else {
                    ll_agricultural_work_type.setVisibility(View.GONE);
                }

                if ("TLJ".equals(result_item_mtype) && "发布供应".equals(type)) {
                    ll_farm_tools.setVisibility(View.VISIBLE);
                } else {
                    ll_farm_tools.setVisibility(View.GONE);
                }
            }
        };
        cb_fbxq.setOnClickListener(onClickListener);
        cb_fbgy.setOnClickListener(onClickListener);


        // Opens the picker in "machine_type" mode. The result comes back under SELECT_MACHINE_TYPE
        // with the display text and the mtype code.
        et_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "machine_type");
                startActivityForResult(SelectItemActivity.class, bundle, SELECT_MACHINE_TYPE);
            }
        });

        // Brand depends on the chosen type because it passes result_item_mtype to the picker. With
        // no type text, it shows a toast and launches nothing.
        et_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择农机品牌
                if (StringUtils.isEmpty(et_type.getText().toString())) {
                    showShortToast("请选择农机类别");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "mach_brand");
                bundle.putString("result_item_mtype", result_item_mtype);
                startActivityForResult(SelectItemActivity.class, bundle, SELECT_MACH_BRAND);
            }
        });

        // Model needs both type and brand text and passes the brand id stored from the brand
        // result. Picking in any other order is refused with a toast.
        et_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择农机型号
                if (StringUtils.isEmpty(et_type.getText().toString())) {
                    showShortToast("请选择农机类别");
                    return;
                }
                if (StringUtils.isEmpty(et_brand.getText().toString())) {
                    showShortToast("请选择农机品牌");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "mach_model");
                bundle.putString("result_item_mbrand_id", result_item_mbrand_id);
                startActivityForResult(SelectItemActivity.class, bundle, SELECT_MACH_MODEL);
            }
        });

        tv_agricultural_work_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed list of choices. Picking one sets only the label text, and that text is
                // what release later stores as the work type.
                final String items3[] = {"搂膜搂草", "犁地", "驱动耖耖地", "深松", "旋耕", "深松+旋耕", "压地", "铺膜播种"};
                new AlertDialog.Builder(v.getContext())
                        .setTitle("选择农活类型")
                        .setIcon(R.drawable.znh_hzs)
                        .setItems(items3, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "点的是：" + items3[which], Toast.LENGTH_SHORT).show();
                                tv_agricultural_work_type.setText(items3[which]);
                            }
                        })
                        .create()
                        .show();

            }
        });

        et_farm_tools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed list of tool choices. The picked text is stored as farmTools on release
                // when supply and "拖拉机" apply.
                final String items3[] = {"犁铧", "驱动耖", "深松犁", "旋耕机", "联合整地机", "平地机", "导航铺膜机", "磙子"};
                new AlertDialog.Builder(v.getContext())
                        .setTitle("选择拖拉机的配套农具")
                        .setIcon(R.drawable.znh_hzs)
                        .setItems(items3, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "点的是：" + items3[which], Toast.LENGTH_SHORT).show();
                                et_farm_tools.setText(items3[which]);
                            }
                        })
                        .create()
                        .show();

            }
        });


        // The picker opens on today's date from a Locale.CHINA calendar. showDatePickerDialog
        // accepts only dates after today.
        et_time_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击开始时间
                showDatePickerDialog(DatePickerDialog.THEME_DEVICE_DEFAULT_DARK, et_time_on, Calendar.getInstance(Locale.CHINA));
            }
        });


        // Fields are checked in a fixed order: brand, type, model, number, hours, start time, then
        // the conditional field. The first empty one shows a long toast and stops the press, so
        // nothing is written into the bean.
        btRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_brand.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请输入农机品牌", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_type.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请输入农机类型", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_model.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请输入农机型号", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_number.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请输入农机数量", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(et_working_hours.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请输入工作时长", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(et_time_on.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请输入开始时间", Toast.LENGTH_LONG).show();
                    return;
                }

                // This extra requirement is keyed on the display text "拖拉机" in et_type, while the
                // row's visibility is keyed on result_item_mtype "TLJ".
                if ("发布需求".equals(type) && "拖拉机".equals(et_type.getText().toString())) {
                    //如果是发布需求，且类型是拖拉机
                    if (TextUtils.isEmpty(tv_agricultural_work_type.getText().toString())) {
                        Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请输入农活类型", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // The supply case requires the tools text, under the same display-text check as
                // the demand case.
                if ("发布供应".equals(type) && "拖拉机".equals(et_type.getText().toString())) {
                    //如果是发布供应，且类型是拖拉机
                    if (TextUtils.isEmpty(et_farm_tools.getText().toString())) {
                        Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请输入拖拉机配套农具类型", Toast.LENGTH_LONG).show();
                        return;
                    }
                }


                // Every value is copied as the visible text, so number and hours reach the bean as
                // strings exactly as typed.
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setAgriculturalMachineryBrand(et_brand.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setAgriculturalMachineryType(et_type.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setModel(et_model.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setNumber(et_number.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setWorkingHours(et_working_hours.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setTimeOn((et_time_on.getText().toString()));
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setNotes(et_notes.getText().toString());
                if ("发布需求".equals(type) && "拖拉机".equals(et_type.getText().toString())) {
                    //如果是发布需求，且类型是拖拉机
                    supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setAgriculturalWorkType((tv_agricultural_work_type.getText().toString()));
                }
                if ("发布供应".equals(type) && "拖拉机".equals(et_type.getText().toString())) {
                    //如果是发布供应，且类型是拖拉机
                    supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setFarmTools((et_farm_tools.getText().toString()));
                }
                // The supply flag comes from cb_fbgy's checked state, alongside the type string
                // set by the same toggle.
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setSupply(cb_fbgy.isChecked());

                supplyAndDemandReleaseBean.setCategory(category);
                supplyAndDemandReleaseBean.setType(type);

                // These hold only URLs whose uploads had completed by the time of this press. For
                // example, two finished pictures give "u1,u2," with a trailing comma, and an
                // upload still running is left out.
                supplyAndDemandReleaseBean.setPics(picString);
                supplyAndDemandReleaseBean.setVideos(videosString);
                // This must follow all the detail setters above, because the detail string is a
                // Gson snapshot of the details bean taken at this moment.
                supplyAndDemandReleaseBean.setDetail(new Gson().toJson(supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean()));

                // When logged in, the screen shows "正在发布", fills mid with the stored user id and
                // submits the bean; applicationLandTrusteeshipSuccess closes the dialog.
                if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    showLoading("正在发布");
                    String id = UserLoginBiz.getInstance(BMapManager.getContext()).readUserInfo().getId();
                    supplyAndDemandReleaseBean.setMid(id);
                    mPresenter.supplyAndDemandRelease(supplyAndDemandReleaseBean);

                } else {
                    // Request code 0 falls into the default branch of onActivityResult, so after
                    // logging in the user has to press release again.
                    startActivityForResult(LoginActivity.class,0);
                }
            }
        });


        // All three picture entry points call selectPic with 3, so the base limit is 3 before held
        // pictures are subtracted.
        ll_select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic(3, SELECT_PHOTO);
            }
        });

        iv_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic(3, SELECT_PHOTO);
            }
        });

        tv_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic(3, SELECT_PHOTO);
            }
        });


        // Passing 1 makes selectVideo allow up to 2 videos per pick.
        ll_select_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideo(1, SELECT_VIDEO);
            }
        });

        //图片适配器
        closeViewAdapter = new CommonAdapter<String>(BMapManager.getContext(), machineViewList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, final String s) {
                ImageView imgurl = (ImageView) holder.getView(R.id.picture_or_video);
                int number = 0;
                for (int i = 0; i < machineViewList.size(); i++) {
                    if (!(machineViewList.get(i).equals(""))) {
                        number++;
                    }
                }
                // With three real pictures held, no "" entry is normally present, so every tile
                // takes the delete branch.
                if (s.equals("") && number != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, imgurl);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    // Captured when the tile is drawn. It tells the delete handler whether the
                    // grid was full, meaning it had no add tile that needs restoring.
                    final int finalNumber = number;

                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This removes the first entry equal to s. Deleting from a full grid
                            // then appends "" again, for example [a, b, c] with b deleted becomes
                            // [a, c, ""].
                            machineViewList.remove(s);
                            // The stored picture URL list is replaced by
                            // CommonUtil.withoutUploadedUrl's result for this tile path, using the
                            // path-to-URL map.
                            picString = CommonUtil.withoutUploadedUrl(picString, uploadedUrls, s);
                            if (finalNumber == 3) {
                                machineViewList.add("");
                            }
                            closeViewAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, s, imgurl);

                }
            }
        };
        // The video grid uses the same add-tile and delete logic as the picture adapter, including
        // the threshold of 3 real entries.
        closeVideoAdapter = new CommonAdapter<String>(BMapManager.getContext(), machineVideoList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, final String s) {
                ImageView imgurl = (ImageView) holder.getView(R.id.picture_or_video);
                int number = 0;
                for (int i = 0; i < machineVideoList.size(); i++) {
                    if (!(machineVideoList.get(i).equals(""))) {
                        number++;
                    }
                }
                if (s.equals("") && number != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_shipin, imgurl);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    final int finalNumber = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            machineVideoList.remove(s);
                            // The video URL list is rebuilt the same way the picture list is, from
                            // this tile's path and uploadedUrls.
                            videosString = CommonUtil.withoutUploadedUrl(videosString, uploadedUrls, s);
                            if (finalNumber == 3) {
                                machineVideoList.add("");
                            }
                            closeVideoAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, s, imgurl);

                }
            }
        };
        machineGv.setAdapter(closeViewAdapter);
        machineVideoGv.setAdapter(closeVideoAdapter);
        // Any tile click, including a tile that already holds a picture, opens the picture picker;
        // selectPic applies the remaining limit.
        machineGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectPic(3, SELECT_PHOTO);
            }
        });
        machineVideoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectVideo(1, SELECT_VIDEO);

            }
        });

    }

    /**
     * Compares the picked date with a fresh calendar for now. It rejects an earlier year, an
     * earlier month in the same year, or a day up to and including today in the same month, so
     * today itself is refused. For example, if today is day 10, day 10 shows a toast and day 11 is
     * accepted. The text is year/month/day without zero padding, and month is shifted by one
     * because DatePicker months start at 0, so month 2, day 5 becomes "Y/3/5".
     */
    public void showDatePickerDialog(int themeId, final TextView tvDate, Calendar mCalendar) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, themeId,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        int nowYear = c.get(Calendar.YEAR);
                        int nowMonth = c.get(Calendar.MONTH);
                        int nowDay = c.get(Calendar.DAY_OF_MONTH);
                        int monthofYear = month;
                        if (year < nowYear) {
                            Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (year == nowYear) {
                            if (monthofYear < nowMonth) {
                                Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                                return;
                            }

                            if (monthofYear == nowMonth) {
                                if (dayOfMonth <= nowDay) {
                                    Toast.makeText(SupplyAndDemandReleaseAgriculturalActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }


                        tvDate.setText(year + "/" + (month + 1) + "/" + dayOfMonth);

                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * 选择图片，视频...
     */
    private void selectPic(int selectMaxNumber, int requestCode) {
        int selectMax = 3;
        if (selectMaxNumber == 1) {
            selectMax = 2;
        } else if (selectMaxNumber == 2) {
            selectMax = 1;
        }
        selectMax -= CommonUtil.heldMedia(machineViewList);
        if (selectMax <= 0) {
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .minSelectNum(1)
                .compress(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(selectMax)
                .forResult(requestCode);

    }

    /**
     * Uses the same mapping as selectPic, but subtracts no held count, so each pick from the
     * callers here allows 2 videos whatever the grid already holds.
     */
    private void selectVideo(int selectMaxNumber, int requestCode) {
        int selectMax = 3;
        if (selectMaxNumber == 1) {
            selectMax = 2;
        } else if (selectMaxNumber == 2) {
            selectMax = 1;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .minSelectNum(1)
                .compress(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(selectMax)
                .forResult(requestCode);
    }


    /**
     * Type 2 means video and any other value means picture. A missing file or a missing token
     * removes the tile. Otherwise it builds a Qiniu configuration, takes an object name from
     * CommonUtil and starts an asynchronous put. The completion handler records the URL or removes
     * the tile, then updates the pending count.
     */
    private void uploadToQiniu(int type, String filePath) {
        try {
            File file = new File(filePath);
            if (!file.isFile() || !file.exists()) {
                // Posting matters here. onActivityResult calls this method before it appends the
                // path to the grid list, so a direct call would run before the tile exists.
                machineGv.post(() -> dropMedia(type, filePath));
                return;
            }
            String dirPath = file.getParent();
            FileRecorder fileRecorder = new FileRecorder(dirPath);
            // Names the progress record after the file's absolute path in URL-safe Base64, so each
            // local path gets its own record in the file's directory.
            KeyGenerator keyGenerator = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    String path = file.getAbsolutePath();
                    return UrlSafeBase64.encodeToString(path);
                }
            };
            // Files larger than putThreshhold (5 MiB) are sent in 1 MiB chunks. The connect
            // timeout is 30 seconds and the response timeout is 60 seconds.
            Configuration config = new Configuration.Builder().chunkSize(1024 * 1024)
                    .putThreshhold(1024 * 1024 * 5)
                    .connectTimeout(30)
                    .useHttps(true) // 是否https上传
                    .zone(Api.uploadZone())        // 上传域名：服务器设置中的七牛上传地址
                    .responseTimeout(60) // 60s
                    .dns(null) // 自定义域名服务
                    .recorder(fileRecorder) // 记录上传进度对象
                    .recorder(fileRecorder, keyGenerator) // 自定义url生成方式
                    .build();
            // mToken is set only by getUploadTokenSuc with a non-empty value. Until then every
            // pick is rolled back with the "上传失败" toast.
            if (TextUtils.isEmpty(mToken)) {
                machineGv.post(() -> dropMedia(type, filePath));
                return;
            }
            // The object name comes from CommonUtil and not from the local file name, so two picks
            // of the same file get separate server objects.
            String fileName;
            // 2 为视频，其它为图片
            if (type == 2) {
                fileName = CommonUtil.getVideoName();
            } else {
                fileName = CommonUtil.getPhotoName();
            }
            LogUtil.eNormal(this.getClass().getSimpleName(), type + "");
            LogUtil.eNormal(this.getClass().getSimpleName(), type + "");
            LogUtil.eNormal(this.getClass().getSimpleName(), filePath);
            LogUtil.eNormal(this.getClass().getSimpleName(), fileName);
            keyGenerator.gen("key", file);
            // 重新构建新的UploadManager而不是用单例模式
            UploadManager uploadManager = new UploadManager(config);
            // The count is raised before put so the completion handler's decrement always has a
            // matching increment. Each started upload also shows the loading dialog again.
            pendingUploads++;
            showLoading("正在上传");
            uploadManager.put(file, fileName, mToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        Log.d("MYTAG", "上传到七牛:" + filePath + ":" + info.path);
                        LogUtil.eSuper(JsonUtil.toJSONString(response));
                        // The stored URL is Api.serverUrl() plus "media/" plus the key from the
                        // response JSON. It is filed under the local path so a later delete can
                        // strip it from the list.
                        String qiniuKey = Api.serverUrl() + "media/" + response.optString("key");
                        uploadedUrls.put(filePath, qiniuKey);
                        Log.d("MYTAG", "上传到七牛:qiniuKey" + qiniuKey);
                        Log.d("MYTAG", "上传到七牛:response" + response);
                        Log.d("MYTAG", "上传到七牛:response" + info);

                        // Each URL is appended with a trailing comma, in completion order rather
                        // than pick order.
                        if (type == 2) {
                            videosString = videosString + qiniuKey + ",";
                        } else {
                            picString = picString + qiniuKey + ",";
                        }
                    } else {
                        Log.i("MYTAG", "upload fail " + key + " " + info.statusCode + info.error);
                        // A failed upload removes its tile and shows "上传失败", through the same
                        // posted path as a missing file.
                        machineGv.post(() -> dropMedia(type, filePath));
                    }
                    // Runs after both success and failure. The dialog closes once no upload is
                    // pending.
                    if (--pendingUploads == 0) {
                        stopLoading();
                    }
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses the video or picture grid by type, asks CommonUtil.dropFromGrid to remove the path,
     * refreshes that grid and shows a toast. It touches adapters and shows a Toast, which is why
     * callers post it through machineGv.
     */
    private void dropMedia(int type, String path) {
        CommonUtil.dropFromGrid(type == 2 ? machineVideoList : machineViewList, path);
        (type == 2 ? closeVideoAdapter : closeViewAdapter).notifyDataSetChanged();
        Toast.makeText(this, "上传失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Set from the machine type result. It drives the work type and tools rows and is passed to
     * the brand picker.
     */
    private String result_item_mtype;

    /**
     * Set from the brand result and passed to the model picker, which is why model needs brand
     * first.
     */
    private String result_item_mbrand_id;
    /**
     * Request codes for the three SelectItemActivity pickers, matched in onActivityResult.
     */
    private final int SELECT_MACHINE_TYPE = 112;
    private final int SELECT_MACH_BRAND = 113;
    private final int SELECT_MACH_MODEL = 114;

    /**
     * Dispatches on request code. Every branch ignores null data, which covers a cancelled picker;
     * resultCode itself is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_PHOTO:
                if (data != null) {
                    //图片回调
                    iv_add_pic.setVisibility(View.GONE);


                    // Uses the compressed path when PictureSelector gives one, otherwise the
                    // original path.
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < medias.size(); i++) {
                        if (StringUtils.isEmpty(medias.get(i).getCompressPath())) {
                            files.add(new File(medias.get(i).getPath()));
                        } else {
                            files.add(new File(medias.get(i).getCompressPath()));
                        }
                    }
                    // Uploads start before the paths are added to the grid, which is why
                    // uploadToQiniu defers tile removal with post.
                    for (int i = 0; i < files.size(); i++) {
                        File myfile = files.get(i);
                        Log.d("MYTAG", "结果" + myfile.getPath());
                        uploadToQiniu(1, myfile.getPath());
                    }
                    // This assumes the last entry is the "" add tile and removes it before
                    // appending, so the tile ends up last again. For example, [""] plus two picks
                    // gives [] then [a, b] then [a, b, ""]. If the last entry is a real path,
                    // nothing is removed.
                    if (machineViewList.size() > 0 && "".equals(machineViewList.get(machineViewList.size() - 1)))//将设备界面中的最后一个‘+’删去
                        machineViewList.remove(machineViewList.size() - 1);//需要倒加，先删掉加号
                    for (int i=0;i<files.size();i++) {
                        String picturePath1 = files.get(i).getPath();
                        machineViewList.add(picturePath1);//存入本地路径
                    }
                    // The add tile is restored only while at most two entries are held. For
                    // example, [a, b, ""] plus pick c becomes [a, b], then [a, b, c], and with
                    // size 3 no "" is added.
                    if (machineViewList.size() <= 2)//小于3则‘+’图案依旧存在
                        machineViewList.add("");
                    closeViewAdapter.notifyDataSetChanged();//更新
                    tv_pics.setVisibility(View.GONE);
                }
                break;
            case SELECT_VIDEO:
                if (data != null) {

                    // The video result follows the same order as pictures: uploads with type 2,
                    // strip the trailing "", append the paths, restore "" while at most two
                    // entries are held.
                    iv_add_video.setVisibility(View.GONE);

                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < medias.size(); i++) {
                        if (StringUtils.isEmpty(medias.get(i).getCompressPath())) {
                            files.add(new File(medias.get(i).getPath()));
                        } else {
                            files.add(new File(medias.get(i).getCompressPath()));
                        }
                    }
                    for (int i = 0; i < files.size(); i++) {
                        File myfile = files.get(i);
                        Log.d("MYTAG", "结果" + myfile.getPath());
                        uploadToQiniu(2, myfile.getPath());
                    }
                    if (machineVideoList.size() > 0 && "".equals(machineVideoList.get(machineVideoList.size() - 1)))//将设备界面中的最后一个‘+’删去
                        machineVideoList.remove(machineVideoList.size() - 1);//需要倒加，先删掉加号
                    for (int i=0;i<files.size();i++) {
                        String picturePath1 = files.get(i).getPath();
                        machineVideoList.add(picturePath1);//存入本地路径
                    }
                    if (machineVideoList.size() <= 2)//小于3则‘+’图案依旧存在
                        machineVideoList.add("");
                    closeVideoAdapter.notifyDataSetChanged();//更新
                    tv_videos.setVisibility(View.GONE);
                }
                break;
            // Sets the display text and mtype code, then applies the same row visibility rules as
            // the toggle. Brand and model text already chosen are left as they are.
            case SELECT_MACHINE_TYPE:
                if (data != null) {
                    et_type.setText(data.getStringExtra("result_item"));
                    result_item_mtype = data.getStringExtra("result_item_mtype");
                    if ("TLJ".equals(result_item_mtype) && "发布需求".equals(type)) {
                        ll_agricultural_work_type.setVisibility(View.VISIBLE);
                    } else {
                        ll_agricultural_work_type.setVisibility(View.GONE);
                    }
                    if ("TLJ".equals(result_item_mtype) && "发布供应".equals(type)) {
                        ll_farm_tools.setVisibility(View.VISIBLE);
                    } else {
                        ll_farm_tools.setVisibility(View.GONE);
                    }
                }
                break;
            // Only the brand id is kept besides the text; the model picker reads it.
            case SELECT_MACH_BRAND:
                if (data != null) {
                    et_brand.setText(data.getStringExtra("result_item"));
                    result_item_mbrand_id = data.getStringExtra("result_item_mbrand_id");
                }
                break;
            // Only the display text of the model is kept.
            case SELECT_MACH_MODEL:
                if (data != null) {
                    et_model.setText(data.getStringExtra("result_item"));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> soiList) {

    }

    /**
     * Runs after a successful release: it shows a toast, closes the "正在发布" dialog and finishes the
     * activity.
     */
    @Override
    public void applicationLandTrusteeshipSuccess(SupplyAndDemandReleaseBean supplyAndDemandReleaseBean) {
        Log.d("MYTAG", "发布成功" + supplyAndDemandReleaseBean.toString());
        Toast.makeText(BMapManager.getContext(), "发布成功", Toast.LENGTH_LONG).show();
        stopLoading();
        finish();//发布成功的回调，关掉此界面
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Both the release and every upload use this one progress dialog from BaseActivity.
     */
    @Override
    public void showLoading(String content) {
        startProgressDialog(content);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Written only by getUploadTokenSuc and read by uploadToQiniu before every put.
     */
    private String mToken;

    /**
     * An empty token is ignored, so mToken keeps its earlier value, which is null until the first
     * non-empty token arrives.
     */
    @Override
    public void getUploadTokenSuc(String token) {
        Log.d("MYTAG", "获取到Token" + token);
        if (StringUtils.isNotEmpty(token)) {
            mToken = token;
        }
    }

}
