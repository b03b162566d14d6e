/*
 * Builds a form for posting a land supply or demand listing, attaches pictures and videos, uploads
 * each attachment with the Qiniu upload SDK, and submits the assembled listing through the
 * presenter. initPresenter creates the presenter and requests an upload token, which arrives in
 * getUploadTokenSuc and is read later by uploadToQiniu; an upload attempted while the token is
 * empty is dropped from its grid. Picked files come back in onActivityResult, are added to the
 * list behind one of two grid adapters, and then start one upload each. Each successful upload
 * appends a server URL to picString or videosString, which the release button copies into the
 * bean. The shared counter pendingUploads keeps the loading dialog open until the count of started
 * uploads drops back to zero.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseLandSelectTypeActivity;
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
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class SupplyAndDemandReleaseLandActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {


    /**
     * Request codes passed to startActivityForResult or the picture selector and matched again in
     * onActivityResult.
     */
    public static final int SELECT_PHOTO = 291;
    public static final int SELECT_VIDEO = 292;
    public static final int SELECT_TYPE = 293;
    /**
     * Set only by getUploadTokenSuc, and only with a non-empty token; uploadToQiniu refuses to
     * upload while this is empty.
     */
    private String mToken;
    /**
     * Backs the picture grid: local file paths, plus at most one empty string at the end that the
     * adapter draws as the add tile.
     */
    private List<String> machineViewList = new ArrayList<>();
    /**
     * Backs the video grid with the same convention: paths, plus an optional trailing empty add
     * tile.
     */
    private List<String> machineVideoList = new ArrayList<>();
    private CommonAdapter<String> closeViewAdapter;
    private CommonAdapter<String> closeVideoAdapter;
    /**
     * One bean is reused for every release tap, and its fields are overwritten each time from the
     * current form state.
     */
    private SupplyAndDemandReleaseBean supplyAndDemandReleaseBean = new SupplyAndDemandReleaseBean();
    /**
     * Holds the label of whichever checkbox was tapped last; the starting value matches the
     * cb_fbxq branch of the checkbox listener.
     */
    String type = "发布需求";
    String category = "土地";
    /**
     * Comma-joined URLs with a trailing comma, grown by each finished picture upload and shrunk by
     * CommonUtil.withoutUploadedUrl when a grid item is deleted.
     */
    private String picString = "";
    private String videosString = "";
    /**
     * Maps a local file path to the URL it was uploaded to, so deleting a grid cell can find the
     * URL to remove from picString or videosString.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Uploads started and not yet completed; raised before each put and lowered in its completion
     * handler.
     */
    private int pendingUploads = 0;

    @BindView(R.id.cb_fbxq)
    CheckBox cb_fbxq;
    @BindView(R.id.cb_fbgy)
    CheckBox cb_fbgy;
    @BindView(R.id.et_base_area)
    EditText et_base_area;
    @BindView(R.id.et_crops)
    TextView et_crops;
    @BindView(R.id.tv_agricultural_work_type)
    TextView tv_agricultural_work_type;
    @BindView(R.id.et_working_hours)
    EditText et_working_hours;
    @BindView(R.id.et_time_on)
    TextView et_time_on;
    @BindView(R.id.et_notes)
    EditText et_notes;
    @BindView(R.id.act_machine_diretory_add_view_gv)
    ScrollGridView machineGv;
    @BindView(R.id.act_machine_diretory_add_video_gv)
    ScrollGridView machineVideoGv;
    @BindView(R.id.bt_release)
    Button btRelease;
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

    @Override
    public int getLayoutId() {
        return R.layout.supply_and_demand_land_release;
    }

    @Override
    public void initPresenter() {
        // The token request starts with the presenter, and the answer comes back through
        // getUploadTokenSuc.
        mPresenter = new SupplyAndDemandReleasePresenter(this);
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

        // One listener serves both checkboxes so that they behave as a radio pair. Both are
        // unchecked and turned black first, then only the tapped one is checked, turned white and
        // has its label stored in type. Without the clearing step, both boxes could stay checked.
        View.OnClickListener checkBoxOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupplyAndDemandReleaseLandActivity.this.cb_fbxq.setChecked(false);
                SupplyAndDemandReleaseLandActivity.this.cb_fbgy.setChecked(false);
                SupplyAndDemandReleaseLandActivity.this.cb_fbxq.setTextColor(Color.BLACK);
                SupplyAndDemandReleaseLandActivity.this.cb_fbgy.setTextColor(Color.BLACK);
                if (view.getId() == R.id.cb_fbxq) {
                    SupplyAndDemandReleaseLandActivity.this.cb_fbxq.setChecked(true);
                    SupplyAndDemandReleaseLandActivity.this.type="发布需求";
                    SupplyAndDemandReleaseLandActivity.this.cb_fbxq.setTextColor(Color.WHITE);
                } else {
                    SupplyAndDemandReleaseLandActivity.this.cb_fbgy.setChecked(true);
                    SupplyAndDemandReleaseLandActivity.this.type="发布供应";
                    SupplyAndDemandReleaseLandActivity.this.cb_fbgy.setTextColor(Color.WHITE);
                }
            }
        };
        cb_fbxq.setOnClickListener(checkBoxOnClickListener);
        cb_fbgy.setOnClickListener(checkBoxOnClickListener);
        et_crops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crop is chosen on a separate screen; its "type" extra returns under
                // SELECT_TYPE and becomes the text of et_crops.
                startActivityForResult(SupplyAndDemandReleaseLandSelectTypeActivity.class, SELECT_TYPE);
            }
        });
        tv_agricultural_work_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed list of work types; the chosen label fills tv_agricultural_work_type,
                // which the release check requires to be non-empty.
                final String[] items = new String[]{"搂膜搂草","犁地","驱动耙耙地","深松","旋耕","深松+旋耕","压地","铺膜播种","打药","去雄","收获","扒皮"};

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(v.getContext());
                alertDialog.setTitle("选择农活类型");
                alertDialog.setIcon(R.drawable.znh_hzs);
                alertDialog.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(SupplyAndDemandReleaseLandActivity.this, "点的是：" + items[which], Toast.LENGTH_SHORT).show();
                        tv_agricultural_work_type.setText(items[which]);
                    }
                });

                alertDialog.create().show();
            }
        });
        btRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and stop at the first empty field with a toast. Notes
                // and attachments are not checked, so they may be empty.
                if (TextUtils.isEmpty(et_base_area.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseLandActivity.this, "请输入基地面积", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_crops.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseLandActivity.this, "请输入种植的作物", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_agricultural_work_type.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseLandActivity.this, "请输入农活类型", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_working_hours.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseLandActivity.this, "请输入工作时长", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_time_on.getText().toString())) {
                    Toast.makeText(SupplyAndDemandReleaseLandActivity.this, "请输入开始时间", Toast.LENGTH_LONG).show();
                    return;
                }



                // Form text goes into the nested details bean; setSupply records true only when
                // cb_fbgy is the checked box.
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setBaseArea(et_base_area.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setCrops(et_crops.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setWorkingHours(et_working_hours.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setTimeOn(et_time_on.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setNotes(et_notes.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setAgriculturalWorkType(tv_agricultural_work_type.getText().toString());
                supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().setSupply(cb_fbgy.isChecked());


                supplyAndDemandReleaseBean.setCategory(category);
                supplyAndDemandReleaseBean.setType(type);
                // picString and videosString contain only the uploads that have already completed,
                // so a file still uploading when the button is tapped is not included.
                supplyAndDemandReleaseBean.setPics(picString);
                supplyAndDemandReleaseBean.setVideos(videosString);
                // The details are stored as a Gson JSON string, so this must run after all the
                // detail setters above it.
                supplyAndDemandReleaseBean.setDetail(new Gson().toJson(supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean()));


                // Only a logged-in user submits, with mid taken from the stored user info.
                // Otherwise the login screen opens under request code 0, which onActivityResult
                // has no case for, so the user must tap release again afterwards.
                if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    showLoading("正在发布");
                    String userId = UserLoginBiz.getInstance(BMapManager.getContext()).readUserInfo().getId();
                    supplyAndDemandReleaseBean.setMid(userId);
                    mPresenter.supplyAndDemandRelease(supplyAndDemandReleaseBean);
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                }


            }
        });

        ll_select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three picture controls and the grid open the same selector with choiceMode
                // 3, which allows up to 3 pictures in total.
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


        ll_select_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // choiceMode 1 sets the video limit to 2 per pick.
                selectVideo(1, SELECT_VIDEO);
            }
        });

        closeViewAdapter = new CommonAdapter<String>(BMapManager.getContext(), machineViewList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(final ViewHolder holder, final String datas) {
                ImageView view = (ImageView) holder.getView(R.id.picture_or_video);
                // The count of real, non-empty entries is recomputed each time a cell is drawn,
                // and the tile and delete logic below depends on it.
                int number = 0;
                for (int i = 0; i < machineViewList.size(); i++) {
                    if (!machineViewList.get(i).equals("")) {
                        number++;
                    }
                }
                // An empty entry is drawn as the add tile, without a delete button, while fewer
                // than 3 real items are held. For example, with ["a","b",""] the count is 2, so
                // the last cell shows the placeholder.
                if (datas.equals("") && number != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, view);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    // The count is captured at draw time, so the delete handler sees how full the
                    // grid was when this cell was last bound.
                    final int finalNumber = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deleting removes the first entry equal to this path and takes its
                            // URL out of picString through uploadedUrls. If the grid was full with
                            // 3 real items and no tile, an empty tile is added back so the user
                            // can pick again. For example, deleting "b" from ["a","b","c"] leaves
                            // ["a","c",""].
                            machineViewList.remove(datas);
                            picString = CommonUtil.withoutUploadedUrl(picString, uploadedUrls, datas);
                            if (finalNumber == 3) {
                                machineViewList.add("");
                            }
                            closeViewAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, view);

                }
            }
        };
        // Mirrors the picture adapter over the video list, using the video placeholder and
        // removing URLs from videosString.
        closeVideoAdapter = new CommonAdapter<String>(BMapManager.getContext(), machineVideoList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(final ViewHolder holder, final String datas) {
                ImageView view = (ImageView) holder.getView(R.id.picture_or_video);
                int number = 0;
                for (int i = 0; i < machineVideoList.size(); i++) {
                    if (!machineVideoList.get(i).equals("")) {
                        number++;
                    }
                }
                if (datas.equals("") && number != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_shipin, view);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    final int finalNumber = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same removal path as for pictures: grid entry first, then its URL,
                            // then a restored tile when the grid had been full.
                            machineVideoList.remove(datas);
                            videosString = CommonUtil.withoutUploadedUrl(videosString, uploadedUrls, datas);
                            if (finalNumber == 3) {
                                machineVideoList.add("");
                            }
                            closeVideoAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, view);

                }
            }
        };
        et_time_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the current date from a China-locale calendar; the chosen
                // date is checked in showDatePickerDialog.
                showDatePickerDialog(4, et_time_on, Calendar.getInstance(Locale.CHINA));
            }
        });
        machineGv.setAdapter(closeViewAdapter);
        machineVideoGv.setAdapter(closeVideoAdapter);


        // Tapping any cell, including one that shows a picture, opens the selector again; deleting
        // goes through the cell's own delete button.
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


    public void showDatePickerDialog(int theme, final TextView tv, Calendar calendar) {
        // Accepts only dates strictly after today by comparing year, then month, then day; picking
        // today itself is rejected because daySet <= dayNow. The picker month is zero-based, so
        // month 0 and day 5 are shown as year/1/5.
        new DatePickerDialog(this, theme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int daySet) {
                Calendar calendarNow = Calendar.getInstance();
                int yearNow = calendarNow.get(Calendar.YEAR);
                int monthNow = calendarNow.get(Calendar.MONTH);
                int dayNow = calendarNow.get(Calendar.DAY_OF_MONTH);
                if (year < yearNow) {
                    Toast.makeText(SupplyAndDemandReleaseLandActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                } else if (year == yearNow && month < monthNow) {
                    Toast.makeText(SupplyAndDemandReleaseLandActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                } else if (year == yearNow && month == monthNow && daySet <= dayNow) {
                    Toast.makeText(SupplyAndDemandReleaseLandActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                } else {
                    tv.setText(year + "/" + (month + 1) + "/" + daySet);
                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * The limit comes from choiceMode, and held is the count CommonUtil.heldMedia gives for the
     * picture list. If held already reaches the limit, no gallery opens; otherwise the gallery
     * allows maxNum - held more. For example, a limit of 3 with 1 held allows 2.
     */
    private void selectPic(int choiceMode, int requestCode) {

        int maxNum = 3;

        // choiceMode 1 allows 2 items, choiceMode 2 allows 1, and any other value allows 3. The
        // calls in this class pass 3, which gives 3 pictures in total, counting those held.
        if (choiceMode == 1) {
            maxNum = 2;
        } else if (choiceMode == 2) {
            maxNum = 1;
        } else {
            maxNum = 3;
        }
        int held = CommonUtil.heldMedia(machineViewList);
        if (held >= maxNum) {
            return;
        }
        //图片选择器
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .minSelectNum(1)
                .compress(true)
                .enableCrop(false)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(maxNum - held)
                .forResult(requestCode);
    }

    /**
     * Picks the limit from choiceMode the same way as selectPic and passes it straight to
     * maxSelectNum; it does not read machineVideoList.
     */
    private void selectVideo(int choiceMode, int requestCode) {

        int maxNum = 3;

        if (choiceMode == 1) {
            maxNum = 2;
        } else if (choiceMode == 2) {
            maxNum = 1;
        } else {
            maxNum = 3;
        }
        //视频选择器
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .minSelectNum(1)
                .compress(true)
                .enableCrop(false)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(maxNum)
                .forResult(requestCode);
    }


    /**
     * Uploads one local file: type 2 means video, and any other value means picture. It returns
     * without uploading when the path is not a regular file or when no token is held, and it drops
     * the entry from its grid in both cases. Otherwise it raises pendingUploads and puts the file
     * with a generated key. The completion handler then records the URL or drops the entry, and it
     * closes the loading dialog when it is the last pending upload. Any exception is printed and
     * swallowed.
     */
    private void uploadToQiniu(final int type, final String filePath) {
        try {
            final File file = new File(filePath);
            // A path that is missing or is a directory is skipped without uploading and is taken
            // off the grid.
            if (!(file.isFile() && file.exists())) {
                dropFailedUpload(type, filePath);
                return;
            }
            // The recorder keeps chunk progress in the file's own directory, keyed by the URL-safe
            // Base64 of the absolute path. Files of 5 MB or more go up in 1 MB chunks, according
            // to the configuration below.
            FileRecorder fileRecorder = new FileRecorder(file.getParent());
            KeyGenerator keyGenerator = new KeyGenerator() {
                @Override
                public String gen(final String key, final File file) {
                    return UrlSafeBase64.encodeToString(file.getAbsolutePath());
                }
            };
            Configuration config = new Configuration.Builder()
                    .chunkSize(1024 * 1024)        // 分块上传时，每片的大小
                    .putThreshhold(5 * 1024 * 1024) // 启用分片上传阀值
                    .connectTimeout(30)           // 链接超时
                    .useHttps(true)               // 是否使用https上传域名
                    .zone(Api.uploadZone())        // 上传域名：服务器设置中的七牛上传地址
                    .responseTimeout(60)          // 服务器响应超时
                    .dns(null)
                    .recorder(fileRecorder)       // 分片上传时，已上传片记录器
                    .recorder(fileRecorder, keyGenerator)
                    .build();

            // 七牛上传凭证
            if (TextUtils.isEmpty(mToken)) {
                dropFailedUpload(type, filePath);
                return;
            }

            // The object key comes from CommonUtil, with separate name generators for videos and
            // photos.
            String key = "";
            if (type == 2) {
                key = CommonUtil.getVideoName();
            } else {
                key = CommonUtil.getPhotoName();
            }

            LogUtil.eNormal(getClass().getSimpleName(), type + "");

            LogUtil.eNormal(getClass().getSimpleName(), type + "");
            LogUtil.eNormal(getClass().getSimpleName(), filePath);

            LogUtil.eNormal(getClass().getSimpleName(), key);

            keyGenerator.gen("key", file);

            UploadManager uploadManager = new UploadManager(config);
            // The counter rises before put so that the decrement in complete always has a matching
            // increment.
            pendingUploads++;
            showLoading("正在上传");
            uploadManager.put(file, key, mToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(final String key, final ResponseInfo info, final JSONObject response) {
                            // On success the public URL is built from Api.serverUrl(), "cdn/" and
                            // the key the server returns, not from the local key variable.
                            if (info.isOK()) {//上传成功

                                Log.d("MYTAG", "上传到七牛:" + filePath + ":" + info.path);

                                LogUtil.eSuper(JsonUtil.toJSONString(response));

                                String qiniuKey = Api.serverUrl() + "cdn/" + response.optString("key");
                                Log.d("MYTAG", "上传到七牛:qiniuKey" + qiniuKey);
                                Log.d("MYTAG", "上传到七牛:response" + response);
                                Log.d("MYTAG", "上传到七牛:response" + info);


                                // Each successful URL is appended with a trailing comma. For
                                // example, two pictures give "u1,u2,". A failed upload adds
                                // nothing to the string but still counts toward closing the
                                // loading dialog below, which closes once no upload is pending.
                                if (type == 2) {
                                    videosString = videosString+ qiniuKey + ",";
                                } else {
                                    picString = picString + qiniuKey + ",";
                                }
                                // Records path to URL so that a later delete in the grid can
                                // remove the URL from the joined string.
                                uploadedUrls.put(filePath, qiniuKey);

                            } else {//上传失败
                                Log.i("MYTAG", "upload fail " + key + " " + info.statusCode + info.error);
                                // On failure the entry leaves the grid and a toast is shown, but
                                // the counter below still drops.
                                dropFailedUpload(type, filePath);
                            }
                            pendingUploads--;
                            // The dialog closes only on the last pending completion. For example,
                            // three picked pictures count 3, 2, 1, 0, and the dialog closes on the
                            // third completion.
                            if (pendingUploads == 0) {
                                stopLoading();
                            }
                        }
                    }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shared by all three drop paths: missing file, empty token and failed response. It chooses
     * the list by type, removes the path with CommonUtil.dropFromGrid, refreshes the matching
     * adapter and shows a failure toast.
     */
    private void dropFailedUpload(final int type, final String filePath) {
        CommonUtil.dropFromGrid(type == 2 ? machineVideoList : machineViewList, filePath);
        if (type == 2) {
            closeVideoAdapter.notifyDataSetChanged();
        } else {
            closeViewAdapter.notifyDataSetChanged();
        }
        Toast.makeText(this, "上传失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Null data leaves the screen unchanged for every request code. A result for any other code,
     * such as 0 from the login screen, falls through the switch without effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> list;
        List<File> drr_file = new ArrayList<>();
        switch (requestCode) {
            case SELECT_TYPE:
                if (data != null) {
                    et_crops.setText(data.getStringExtra("type"));

                }
                break;
            case SELECT_PHOTO:
                if (data != null) {
                    // The add icon is hidden as soon as a picture result arrives, and the grid's
                    // own add tile takes over that role from here on.
                    iv_add_pic.setVisibility(View.GONE);
                    list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        // The compressed copy is preferred when the selector produced one;
                        // otherwise the original path is used, and that path is the one both shown
                        // and uploaded.
                        if (StringUtils.isEmpty(list.get(i).getCompressPath())) {

                            drr_file.add(new File(list.get(i).getPath()));
                        } else {
                            drr_file.add(new File((list.get(i).getCompressPath())));
                        }
                    }
                    // The last entry is dropped when it is the empty add tile, before the new
                    // paths are appended, so the tile ends up after them.
                    if (machineViewList.size() > 0 && machineViewList.get(machineViewList.size() - 1).equals(""))
                        machineViewList.remove(machineViewList.size() - 1);
                    for (int i = 0; i < drr_file.size(); i++) {
                        machineViewList.add(drr_file.get(i).getPath());
                    }
                    // A tile is added back only when the list holds at most 2 entries after the
                    // append, so 3 real items leave no tile. For example, 2 held plus 1 new gives
                    // 3 entries and no tile, while 1 new alone gives ["a",""].
                    if (machineViewList.size() <= 2) {
                        machineViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    // The text hint is hidden once any picture result has returned.
                    tv_pics.setVisibility(View.GONE);
                    for (int i = 0; i < drr_file.size(); i++) {
                        File file = drr_file.get(i);
                        Log.d("MYTAG", "结果" + file.getPath());

                        // Uploads start after the grid list is updated. Each one reports back on
                        // its own, so the URLs reach picString in completion order, not selection
                        // order.
                        uploadToQiniu(1, file.getPath());
                    }
                }
                break;
            case SELECT_VIDEO:
                if (data != null) {
                    iv_add_video.setVisibility(View.GONE);
                    list = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < list.size(); i++) {
                        if (StringUtils.isEmpty(list.get(i).getCompressPath())) {

                            drr_file.add(new File(list.get(i).getPath()));
                        } else {
                            drr_file.add(new File((list.get(i).getCompressPath())));
                        }
                    }
                    // The last entry is dropped when it is the empty add tile, as for photos.
                    if (machineVideoList.size() > 0 && machineVideoList.get(machineVideoList.size() - 1).equals(""))
                        machineVideoList.remove(machineVideoList.size() - 1);
                    for (int i = 0; i < drr_file.size(); i++) {
                        machineVideoList.add(drr_file.get(i).getPath());
                    }
                    // Same tile rule as for pictures, applied to the video list after the new
                    // paths are appended.
                    if (machineVideoList.size() <= 2) {
                        machineVideoList.add("");
                    }
                    closeVideoAdapter.notifyDataSetChanged();
                    tv_videos.setVisibility(View.GONE);
                    for (int i = 0; i < drr_file.size(); i++) {
                        File file = drr_file.get(i);
                        Log.d("MYTAG", "结果" + file.getPath());
                        // Each video starts its own upload with type 2, so its URL goes to
                        // videosString when it completes.
                        uploadToQiniu(2, file.getPath());
                    }

                }

                break;

        }
    }

    @Override
    public void showErrorTip(final String error) {

    }

    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> listdata) {

    }

    @Override
    public void showLoading(final String tip) {
        startProgressDialog(tip);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * An empty token is ignored, so it never replaces one already held in mToken.
     */
    @Override
    public void getUploadTokenSuc(final String token) {
        Log.d("MYTAG", "获取到Token" + token);
        if (StringUtils.isNotEmpty(token)) {
            mToken = token;
        }
    }

    /**
     * Called after a successful release; it closes the dialog opened by the release button and
     * leaves the screen.
     */
    @Override
    public void applicationLandTrusteeshipSuccess(final SupplyAndDemandReleaseBean bean) {
        Log.d("MYTAG", "发布成功" + bean.toString());
        Toast.makeText(BMapManager.getContext(), "发布成功", Toast.LENGTH_LONG).show();
        stopLoading();
        finish();
    }
}
