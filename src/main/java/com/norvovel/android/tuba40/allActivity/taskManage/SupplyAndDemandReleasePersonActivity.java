/*
 * Collects a person supply-or-demand post (headcount, age range, gender, farm-work type, hours,
 * start date, notes, photos and videos), uploads picked media to Qiniu, and hands a filled
 * SupplyAndDemandReleaseBean to SupplyAndDemandReleasePresenter. The presenter is created first
 * and asked for an upload token, which getUploadTokenSuc stores in mToken for later uploads. Picks
 * come back through onActivityResult, which starts one upload per file and adds the local paths to
 * the grid lists that the two CommonAdapters render. Each finished upload appends its remote URL
 * to picString or videosString and records it in uploadedUrls. The release tap later copies those
 * strings into the bean, and the delete buttons use the map to take URLs out again.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePersonSelectTypeActivity;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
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
import java.util.Map;
import java.util.Locale;

public class SupplyAndDemandReleasePersonActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView{

    /**
     * Post type text written into the bean on release. The checkbox listener switches it between
     * the demand and supply labels, and it starts at the demand value.
     */
    String type = "发布需求";
    /**
     * Fixed category value sent with every post from this screen.
     */
    String category="人员";


    @BindView(R.id.cb_fbxq)
    CheckBox cb_fbxq;
    @BindView(R.id.cb_fbgy)
    CheckBox cb_fbgy;

    @BindView(R.id.ll_select_pic)
    LinearLayout ll_select_pic;


    @BindView(R.id.act_machine_diretory_add_view_gv)
    ScrollGridView machineGv;
    @BindView(R.id.act_machine_diretory_add_video_gv)
    ScrollGridView machineVideoGv;

    /**
     * Upload token from the presenter. It stays null until getUploadTokenSuc receives a non-empty
     * one, and while it is empty uploadToQiniu drops each picked file instead of uploading it.
     */
    private String mToken;

    /**
     * Comma-terminated list of uploaded photo URLs, appended in completion order, so two successes
     * give "u1,u2," with a trailing comma. It goes into the bean's pics unchanged.
     */
    private String picString = "";
    private String videosString = "";
    /**
     * Maps each local file path to the URL its upload produced. When a grid entry is deleted, the
     * map is passed with that path to CommonUtil.withoutUploadedUrl.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Count of uploads started but not yet completed. It rises before each put and falls in that
     * upload's completion callback, and the progress dialog closes only when it returns to zero.
     */
    private int pendingUploads = 0;
    @BindView(R.id.ll_select_video)
    LinearLayout ll_select_video;
    @BindView(R.id.et_number_of_people)
    EditText et_number_of_people;
    @BindView(R.id.et_age_range)
    TextView et_age_range;
    @BindView(R.id.et_gender)
    TextView et_gender;
    @BindView(R.id.et_working_hours)
    EditText et_working_hours;
    @BindView(R.id.et_time_on)
    TextView et_time_on;
    @BindView(R.id.et_notes)
    EditText et_notes;
    @BindView(R.id.bt_release)
    Button btRelease;
    @BindView(R.id.tv_agricultural_work_type)
    TextView tv_agricultural_work_type;
    @BindView(R.id.tv_number_of_people)
    TextView tv_number_of_people;
    @BindView(R.id.tv_pics)
    TextView tv_pics;
    @BindView(R.id.tv_videos)
    TextView tv_videos;
    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @BindView(R.id.iv_add_video)
    ImageView iv_add_video;
    /**
     * Photo grid data: local file paths, plus "" entries that render as the add tile. The adapter
     * treats three non-empty paths as full.
     */
    private List<String> machineViewList = new ArrayList<>();
    private CommonAdapter<String> closeViewAdapter;
    private List<String> machineVideoList = new ArrayList<>();
    private CommonAdapter<String> closeVideoAdapter;

    /**
     * The same instance is filled again on every release tap.
     */
    private SupplyAndDemandReleaseBean supplyAndDemandReleaseBean=new SupplyAndDemandReleaseBean();

    /**
     * Requests the upload token at start-up, and the reply arrives in getUploadTokenSuc.
     */
    @Override
    public void initPresenter() {
        mPresenter = new SupplyAndDemandReleasePresenter(this);
        mPresenter.getUploadToken();
    }

    @Override
    public int getLayoutId() {
        return R.layout.supply_and_demand_person_release;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // Makes the two checkboxes act as a pair: both are cleared, then only the tapped one is
        // checked again, and the label, hint and type follow it. Any view other than cb_fbxq
        // counts as the supply box.
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_fbxq.setChecked(false);
                cb_fbgy.setChecked(false);
                if (v.getId()==R.id.cb_fbxq){
                    cb_fbxq.setChecked(true);
                    tv_number_of_people.setText("需要人数");
                    et_number_of_people.setHint("请输入需求人数");
                    type="发布需求";
                }else {
                    cb_fbgy.setChecked(true);
                    tv_number_of_people.setText("供应人数");
                    et_number_of_people.setHint("请输入供应人数");
                    type="发布供应";
                }
            }
        };
        cb_fbxq.setOnClickListener(listener);
        cb_fbgy.setOnClickListener(listener);


        //选择性别
        et_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen item text becomes the field value that is later sent as the gender.
                final String[] items = {"男","女","男和女"};
                new AlertDialog.Builder(v.getContext())
                        .setTitle("选择性别")
                        .setIcon(R.drawable.znh_hzs)
                        .setItems(items, new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialoginterface, int i){
                                et_gender.setText(items[i]);
                            }
                        })
                        .create().show();
            }
        });

        //选择年龄范围
        et_age_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with gender, the chosen label is stored as it is, and the release check only
                // needs it to be non-empty.
                final String[] items = {"18-35岁","35-50岁","50-60岁"};
                new AlertDialog.Builder(v.getContext())
                        .setTitle("选择年龄范围")
                        .setIcon(R.drawable.znh_hzs)
                        .setItems(items, new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialoginterface, int i){
                                et_age_range.setText(items[i]);
                            }
                        })
                        .create().show();
            }
        });

        //选择农活类型
        tv_agricultural_work_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen type comes back under SELECT_TYPE in onActivityResult as the "type"
                // extra.
                startActivityForResult(SupplyAndDemandReleasePersonSelectTypeActivity.class,SELECT_TYPE);
            }
        });


        //发布
        btRelease.setOnClickListener(new View.OnClickListener() {
            // Validates the required fields, copies the form into the bean, serialises the details
            // bean to JSON as detail, and releases only when logged in. Notes and media are
            // optional, and an empty picString or videosString is sent empty.
            @Override
            public void onClick(View v) {
                //验证

                //需求人数
                if (TextUtils.isEmpty(et_number_of_people.getText().toString())){
                    // Each check stops at the first empty field, in on-screen order.
                    Toast.makeText(SupplyAndDemandReleasePersonActivity.this,"请输入需求人数",Toast.LENGTH_LONG).show();
                    return;
                }

                //年龄范围
                if (TextUtils.isEmpty(et_age_range.getText().toString())){
                    Toast.makeText(SupplyAndDemandReleasePersonActivity.this,"请输入年龄范围",Toast.LENGTH_LONG).show();
                    return;
                }

                //性别
                if (TextUtils.isEmpty(et_gender.getText().toString())){
                    Toast.makeText(SupplyAndDemandReleasePersonActivity.this,"请输入性别",Toast.LENGTH_LONG).show();
                    return;
                }

                //农活类型
                if (TextUtils.isEmpty(tv_agricultural_work_type.getText().toString())){
                    Toast.makeText(SupplyAndDemandReleasePersonActivity.this,"请输入农活类型",Toast.LENGTH_LONG).show();
                    return;
                }
                //工作时长
                if (TextUtils.isEmpty(et_working_hours.getText().toString())){
                    Toast.makeText(SupplyAndDemandReleasePersonActivity.this,"请输入工作时长",Toast.LENGTH_LONG).show();
                    return;
                }


                //开始时间
                if (TextUtils.isEmpty(et_time_on.getText().toString())){
                    Toast.makeText(SupplyAndDemandReleasePersonActivity.this,"请输入开始时间",Toast.LENGTH_LONG).show();
                    return;
                }



                //详情
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setNumberOfPeople(Float.parseFloat(et_number_of_people.getText().toString()));
                // The number-of-people text has already gone through Float.parseFloat, so input
                // "3" is stored as 3.0.
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setAgeRange(et_age_range.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setGender(et_gender.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setAgriculturalWorkType(tv_agricultural_work_type.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setWorkingHours(et_working_hours.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setTimeOn(et_time_on.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setNotes(et_notes.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setSupply(cb_fbgy.isChecked());

                // The final supply flag depends only on cb_fbxq: checked gives false, anything
                // else gives true, replacing the value just set from cb_fbgy.
                if (cb_fbxq.isChecked()){
                    supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setSupply(false);
                }else {
                    supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setSupply(true);
                }


                //总栏
                supplyAndDemandReleaseBean.setCategory(category);
                // Type, category and media strings travel in the outer bean, while the per-post
                // fields travel only inside detail as JSON.
                supplyAndDemandReleaseBean.setType(type);
                supplyAndDemandReleaseBean.setPics(picString);
                supplyAndDemandReleaseBean.setVideos(videosString);


                // Must follow all the detail setters, because the JSON is a snapshot of the
                // details bean at this moment.
                supplyAndDemandReleaseBean.setDetail(new Gson().toJson(supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean()));
                // The loading dialog opened here is closed by applicationLandTrusteeshipSuccess
                // once the presenter reports success.
                if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    showLoading("正在发布");
                    String mid = UserLoginBiz.getInstance(BMapManager.getContext()).readUserInfo().getId();
                    supplyAndDemandReleaseBean.setMid(mid);
                    mPresenter.supplyAndDemandRelease(supplyAndDemandReleaseBean);
                } else {
                    // Request code 0 has no case in onActivityResult, so after logging in the user
                    // taps release again.
                    startActivityForResult(LoginActivity.class, 0);
                }

            }
        });



        //三个地方都是一个选择图片交互
        ll_select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every photo entry point passes 3.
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



        /**视频点击*/
        ll_select_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Videos pass 1, which selectVideo maps to a picker maximum of 2.
                selectVideo(1, SELECT_VIDEO);
            }
        });



        /**视图显示*/
        closeViewAdapter = new CommonAdapter<String>(BMapManager.getContext(), machineViewList, R.layout.upload_pic_or_video_gv_item) {

            // Binds one grid cell. A "" entry shows the add tile unless three real paths are held,
            // and any other entry shows its image with a delete button.
            @Override
            public void convert(ViewHolder viewHolder, final String datas) {
                ImageView ivShowImg = (ImageView) viewHolder.getView(R.id.picture_or_video);

                ivShowImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPic(3, SELECT_PHOTO);
                    }
                });

                // Counts real paths on every bind, so how a cell looks depends on the whole list
                // and not just its own entry.
                int number = 0;
                for (int i = 0; i < machineViewList.size(); i++) {
                    if (!machineViewList.get(i).equals("")) {
                        number++;
                    }
                }
                // Example: in [p1, p2, ""] two paths are real, so the "" cell shows the add tile,
                // while [p1, p2, p3] has no "" cell at all.
                if (datas.equals("") && number != 3) {//说明是最后一个 添加图示
                    viewHolder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, ivShowImg);
                } else {//否则显示删除
                    viewHolder.setVisible(R.id.picture_or_video_delete, true);
                    viewHolder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    // Captured so the delete handler knows whether the list was full at bind time.
                    final int finalNumber = number;
                    viewHolder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // List.remove(Object) drops only the first entry equal to this path,
                            // so a path picked twice loses one copy per tap.
                            machineViewList.remove(datas);
                            picString = CommonUtil.withoutUploadedUrl(picString, uploadedUrls, datas);
                            // A full list has no add slot, so one is appended after removal; for
                            // example [a, b, c] minus b gives [a, c, ""].
                            if (finalNumber == 3) {
                                machineViewList.add("");
                            }
                            closeViewAdapter.notifyDataSetChanged();
                        }
                    });

                    GlideUtil.loadImg(mContext, datas, ivShowImg);
                }
            }
        };


        // Same cell logic as the photo grid, with the video add tile; the full count is also
        // three.
        closeVideoAdapter = new CommonAdapter<String>(BMapManager.getContext(), machineVideoList, R.layout.upload_pic_or_video_gv_item) {

            @Override
            public void convert(ViewHolder viewHolder, final String datas) {
                ImageView ivShowImg = (ImageView) viewHolder.getView(R.id.picture_or_video);
                // Counted on every bind for the same reason as in the photo adapter.
                int number = 0;
                for (int i = 0; i < machineVideoList.size(); i++) {
                    if (!machineVideoList.get(i).equals("")) {
                        number++;
                    }
                }
                if (datas.equals("") && number != 3) {//说明是最后一个 添加图示
                    viewHolder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_shipin, ivShowImg);
                } else {//否则显示删除
                    viewHolder.setVisible(R.id.picture_or_video_delete, true);
                    viewHolder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    final int finalNumber = number;
                    viewHolder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            machineVideoList.remove(datas);
                            videosString = CommonUtil.withoutUploadedUrl(videosString, uploadedUrls, datas);
                            if (finalNumber == 3) {
                                machineVideoList.add("");
                            }
                            closeVideoAdapter.notifyDataSetChanged();
                        }
                    });

                    GlideUtil.loadImg(mContext, datas, ivShowImg);
                }
            }
        };


        et_time_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current date.
                showDatePickerDialog(4, et_time_on, Calendar.getInstance(Locale.CHINA));
            }
        });

        //添加视图
        machineGv.setAdapter(closeViewAdapter);
        // Both grids draw from their lists only through these adapters, so each list change in
        // this class is followed by notifyDataSetChanged on the matching adapter.
        machineVideoGv.setAdapter(closeVideoAdapter);

        //视图的点击事件
        machineGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPic(3, SELECT_PHOTO);
            }
        });

        machineVideoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectVideo(1, SELECT_VIDEO);
            }
        });
    }


    //展示时间选择器
    public void showDatePickerDialog(int theme, final TextView tv, Calendar calendar) {

        // Accepts only dates after today, comparing year, then month, then day. A rejected pick
        // leaves the field unchanged and shows a toast.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, theme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar calendarToady = Calendar.getInstance();
                int todayYear = calendarToady.get(Calendar.YEAR);
                int todayMonth = calendarToady.get(Calendar.MONTH);
                int todayDay = calendarToady.get(Calendar.DATE);

                if (year < todayYear) {
                    Toast.makeText(SupplyAndDemandReleasePersonActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                    return;
                }
                if (year == todayYear && month < todayMonth) {
                    Toast.makeText(SupplyAndDemandReleasePersonActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                    return;
                }
                // day <= todayDay also rejects today, so the earliest accepted date is tomorrow.
                if (year == todayYear && month == todayMonth && day <= todayDay) {
                    Toast.makeText(SupplyAndDemandReleasePersonActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                    return;
                }
                // DatePicker months are zero-based, hence the +1: month 2, day 5 in year Y shows
                // as "Y/3/5", with no zero padding.
                tv.setText(year + "/" + (month + 1) + "/" + day);
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    /**
     * Request codes that tell the three results apart in onActivityResult.
     */
    public static final int SELECT_PHOTO = 291;
    public static final int SELECT_VIDEO = 292;
    public static final int SELECT_TYPE = 293;

    /**
     * Maps isSingle to the picker maximum: 1 gives 2, 2 gives 1, anything else gives 3. Every
     * photo caller passes 3, so up to three images can be held, counting those already picked.
     * At least one is required.
     */
    private void selectPic(int isSingle, int requestCode) {
        int isSingleInt = 3;
        if (isSingle == 1) {
            isSingleInt = 2;
        } else if (isSingle == 2) {
            isSingleInt = 1;
        }
        // Subtracts what CommonUtil.heldMedia reports for the photo grid. For example, 3 with a
        // held count of 2 lets the picker allow 1, and a held count of 3 or more opens nothing.
        isSingleInt -= CommonUtil.heldMedia(machineViewList);
        if (isSingleInt <= 0) {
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
                .rotateEnabled(true)  //裁剪是否可旋转图片
                .scaleEnabled(true)  //裁剪是否可放大缩小图片
                .maxSelectNum(isSingleInt)
                .forResult(requestCode);
    }

    /**
     * Same mapping as selectPic but with no held count subtracted, so each call with 1 allows two
     * videos whatever the grid already holds.
     */
    private void selectVideo(int isSingle, int requestCode) {
        int isSingleInt = 3;
        if (isSingle == 1) {
            isSingleInt = 2;
        } else if (isSingle == 2) {
            isSingleInt = 1;
        }

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .minSelectNum(1)
                .compress(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)  //裁剪是否可旋转图片
                .scaleEnabled(true)  //裁剪是否可放大缩小图片
                .maxSelectNum(isSingleInt)
                .forResult(requestCode);
    }


    /**
     * Uploads one local file, where type 2 means video and any other value means photo. If the
     * file is missing or there is no token, the entry is removed from its grid through dropMedia
     * instead.
     */
    private void uploadToQiniu(int type, String imgPath) {
        try {
            File f = new File(imgPath);
            if (!(f.isFile() && f.exists())) {
                // Posting through the grid view runs dropMedia later on the main thread. That
                // thread is where it changes an adapter and shows a toast.
                machineGv.post(() -> dropMedia(type, imgPath));
                return;
            }
            // Resume records for chunked uploads are kept in the file's own directory.
            FileRecorder fileRecorder = new FileRecorder(f.getParent());
            KeyGenerator keyGen = new KeyGenerator() {
                public String gen(String key, File file) {
                    String path = file.getAbsolutePath();
                    return UrlSafeBase64.encodeToString(path);
                }

            };

            // Example: a 12 MiB video is above the 5 MiB threshold, so it goes up as 12 chunks of
            // 1 MiB.
            com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder()
                    .chunkSize(1024 * 1024)        // 分片上传时，每片的大小
                    .putThreshhold(5 * 1024 * 1024)   // 启用分片上传阀值
                    .connectTimeout(30)           // 链接超时
                    .useHttps(true)               // 是否使用https上传域名
                    .zone(Api.uploadZone())        // 上传域名：服务器设置中的七牛上传地址
                    .responseTimeout(60)          // 服务器响应超时
                    .dns(null)
                    .recorder(fileRecorder)           // recorder分片上传时，已上传片记录器
                    .recorder(fileRecorder, keyGen)   // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                    .build();
            // Checked only after the config is built. A missing token ends the call before
            // pendingUploads is raised, so the dialog count is unaffected.
            if (TextUtils.isEmpty(mToken)) {
                machineGv.post(() -> dropMedia(type, imgPath));
                return;
            }
            String fileName;
            // The remote name comes from CommonUtil for each media kind, and the stored key is
            // read back from the response later.
            if (type == 2) {
                fileName = CommonUtil.getVideoName();
            } else {
                fileName = CommonUtil.getPhotoName();
            }

            LogUtil.eNormal(this.getClass().getSimpleName(), "" + type);

            LogUtil.eNormal(this.getClass().getSimpleName(), "" + type);
            LogUtil.eNormal(this.getClass().getSimpleName(), imgPath);
            LogUtil.eNormal(this.getClass().getSimpleName(), fileName);
            keyGen.gen("key", f);
            UploadManager uploadManager = new UploadManager(config);
            // Raised before put so that the callback's decrement balances it. showLoading is
            // called for every upload, not only the first.
            pendingUploads++;
            showLoading("正在上传");
            uploadManager.put(f, fileName, mToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                    if (info.isOK()) {
                        Log.d("MYTAG", "上传到七牛:" + imgPath + ":" + info.path);
                        LogUtil.eSuper(JsonUtil.toJSONString(response));
                        // The public URL is the server base plus "media/" plus the key from the
                        // response JSON, and optString yields "" if the key is absent.
                        String qiniuKey = Api.serverUrl() + "media/" + response.optString("key");
                        // Keyed by the local path, the same string the grid list holds, so a later
                        // delete can look it up.
                        uploadedUrls.put(imgPath, qiniuKey);
                        Log.d("MYTAG", "上传到七牛:" + "qiniuKey" + qiniuKey);
                        Log.d("MYTAG", "上传到七牛:" + "response" + response);
                        Log.d("MYTAG", "上传到七牛:" + "response" + info);
                        // Appends each URL followed by a comma, in the order the uploads complete.
                        if (type == 2) {
                            videosString = videosString + qiniuKey + ",";
                        } else {
                            picString = picString + qiniuKey + ",";
                        }
                    } else {
                        Log.i("MYTAG", "upload fail " + key + " " + info.statusCode + info.error);
                        machineGv.post(() -> dropMedia(type, imgPath));
                    }
                    // Runs on both success and failure. The dialog closes once no upload is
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
     * Reverses a failed pick: removes the path from the matching grid list, refreshes that grid
     * and tells the user. Type 2 selects the video side, and any other value the photo side.
     */
    private void dropMedia(int type, String path) {
        CommonUtil.dropFromGrid(type == 2 ? machineVideoList : machineViewList, path);
        (type == 2 ? closeVideoAdapter : closeViewAdapter).notifyDataSetChanged();
        Toast.makeText(this, "上传失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<File> list;
        // A pick result hides the empty-state views, starts one upload per file and then rebuilds
        // the end of the grid list. Null data changes nothing.
        switch (requestCode) {
            case SELECT_PHOTO:
                if (data != null) {

                    iv_add_pic.setVisibility(View.GONE);

                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    list = new ArrayList<>();
                    for (int i = 0; i < picList.size(); i++) {
                        // Prefers the compressed copy when the selector produced one, else the
                        // original path. The same path is uploaded and shown, so uploadedUrls and
                        // the grid share keys.
                        if (StringUtils.isEmpty(picList.get(i).getCompressPath())) {
                            list.add(new File(picList.get(i).getPath()));
                        } else {
                            list.add(new File(picList.get(i).getCompressPath()));
                        }
                    }
                    // Uploads start before the paths are added to the list, but dropMedia is
                    // posted rather than called, so an early failure runs after this method has
                    // added the paths.
                    for (int i = 0; i < list.size(); i++) {
                        File file = list.get(i);
                        Log.d("MYTAG", "结果" + file.getPath());
                        uploadToQiniu(1, file.getPath());
                    }
                    // Drops the trailing entry before appending when it is the "" add slot.
                    // Example: [p1, ""] plus two picks
                    // gives [p1] then [p1, p2, p3], and no slot is re-added.
                    if (machineViewList.size() > 0 && machineViewList.get(machineViewList.size() - 1).equals("")) {
                        machineViewList.remove(machineViewList.size() - 1);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        machineViewList.add(list.get(i).getPath());
                    }
                    // Adds the add slot only while two or fewer entries are held; for example [""]
                    // plus one pick becomes [p1] and then [p1, ""].
                    if (machineViewList.size() <= 2) {
                        machineViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();

                    tv_pics.setVisibility(View.GONE);

                }
                break;

            case SELECT_VIDEO:
                if (data != null) {

                    iv_add_video.setVisibility(View.GONE);

                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    list = new ArrayList<>();
                    for (int i = 0; i < picList.size(); i++) {
                        if (StringUtils.isEmpty(picList.get(i).getCompressPath())) {
                            list.add(new File(picList.get(i).getPath()));
                        } else {
                            list.add(new File(picList.get(i).getCompressPath()));
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        File file = list.get(i);
                        Log.d("MYTAG", "结果" + file.getPath());
                        uploadToQiniu(2, file.getPath());
                    }
                    // Same trailing-slot handling as the photo case.
                    if (machineVideoList.size() > 0 && machineVideoList.get(machineVideoList.size() - 1).equals("")) {
                        machineVideoList.remove(machineVideoList.size() - 1);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        machineVideoList.add(list.get(i).getPath());
                    }
                    // The video grid also keeps an add slot only while two or fewer entries are
                    // held.
                    if (machineVideoList.size() <= 2) {
                        machineVideoList.add("");
                    }
                    closeVideoAdapter.notifyDataSetChanged();

                    tv_videos.setVisibility(View.GONE);

                }
                break;

        // The local type shadows the field, so picking a work type leaves the post type unchanged.
        case SELECT_TYPE:
            if (data != null) {
                // The "type" extra holds the chosen label, and null data leaves the text as it
                // was.
                String type=data.getStringExtra("type");
                tv_agricultural_work_type.setText(type);
            }
            break;
        }
    }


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

    }

    /**
     * Empty or null tokens are ignored, so any earlier token stays in place.
     */
    @Override
    public void getUploadTokenSuc(String token) {
        Log.d("MYTAG", "获取到Token" + token);
        if (StringUtils.isNotEmpty(token)) {
            mToken = token;
        }

    }

    /**
     * Release success: closes the dialog opened by the release tap and leaves the screen.
     */
    @Override
    public void applicationLandTrusteeshipSuccess(SupplyAndDemandReleaseBean data) {
        Log.d("MYTAG", "发布成功" + data.toString());
        Toast.makeText(BMapManager.getContext(),"发布成功",Toast.LENGTH_LONG).show();
        stopLoading();
        finish();

    }

    /**
     * This screen does not use the list result.
     */
    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> data) {

    }
}
