/*
 * Builds and submits a request for agricultural technology guidance: the user picks one of five
 * topics, enters a name, a phone number and a note, and can attach up to three photos and some
 * videos. Each picked file is uploaded to Qiniu right away, and its URL is appended to picString
 * or videosString. The commit button then serializes those strings with the note into the bean's
 * detail JSON and hands the bean to the presenter. The photo and video grids are backed by
 * machineViewList and machineVideoList, where an empty string marks the add tile. The Qiniu token
 * comes from an asynchronous request started in initPresenter, and it must arrive before any
 * upload can run.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AgriculturalTechnologyGuidanceBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.CommonUtil;
import com.norvovel.android.tuba40.utils.GlideEngine;
import com.norvovel.android.tuba40.utils.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * description: 申请农业技术指导
 */
public class ApplicationAgriculturalTechnologyGuidanceActivity extends BaseActivity<AgriculturalTechnologyGuidancePresenter> implements AgriculturalTechnologyGuidanceView, View.OnClickListener {
    /**
     * Upload token filled in asynchronously by initPresenter; while it is still null or empty,
     * uploadToQiniu hides the dialog and uploads nothing.
     */
    private String qiniuToken;

    @BindView(R.id.bt_scjs)
    Button btScjs;
    @BindView(R.id.bt_bchfz)
    Button btBchfz;
    @BindView(R.id.bt_zwbj)
    Button btZwbj;
    @BindView(R.id.bt_trby)
    Button btTrby;
    @BindView(R.id.bt_tstyyd)
    Button btTstyyd;
    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_notes)
    EditText et_notes;
    @BindView(R.id.act_machine_diretory_add_view_gv)
    ScrollGridView machineGv;
    @BindView(R.id.act_machine_diretory_add_video_gv)
    ScrollGridView machineVideoGv;

    @BindView(R.id.bt_call)
    Button btCall;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.tv_pics)
    TextView tv_pics;
    @BindView(R.id.tv_videos)
    TextView tv_videos;
    @BindView(R.id.ll_select_pic)
    LinearLayout ll_select_pic;
    @BindView(R.id.ll_select_video)
    LinearLayout ll_select_video;
    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @BindView(R.id.iv_add_video)
    ImageView iv_add_video;


    @Override
    public void initPresenter() {
        // The presenter must exist before the next line, because that line adds its subscription
        // to mPresenter.mRxManage.
        mPresenter = new AgriculturalTechnologyGuidancePresenter(this);
        // Fetches the upload token in the background and stores it on success; a failure only
        // reaches showErrorTip, so qiniuToken stays unset.
        mPresenter.mRxManage.add(new SupplyAndDemandReleaseModel().getUploadToken().subscribe(token -> qiniuToken = token, e -> showErrorTip(e.getMessage())));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_agricultural_technology_guidance;
    }


    /**
     * The body is empty, so errors routed here, including a failed token fetch, show nothing to
     * the user.
     */
    @Override
    public void showErrorTip(String msg) {

    }


    /**
     * Wires every listener and builds both grid adapters; the grids start with empty lists, so no
     * tiles are drawn until the first pick.
     */
    @Override
    public void initView() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All five topic buttons share this activity's onClick, which records the choice in
        // checked.
        btScjs.setOnClickListener(this);
        btBchfz.setOnClickListener(this);
        btZwbj.setOnClickListener(this);
        btTrby.setOnClickListener(this);
        btTstyyd.setOnClickListener(this);
        // A non-empty "project" extra sets the title and later replaces the topic label chosen
        // with the buttons.
        project = getIntent().getStringExtra("project");
        if (!TextUtils.isEmpty(project)) {
            setTitle(project);
        }
        btCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number dialled is whatever is stored under "global_phone" in SPUtils at the
                // moment of the tap.
                String phone = SPUtils.getInstance(getApplication()).getString("global_phone");
                CallPhoneUtil.call(mContext, phone);
            }
        });

        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logged-in user's id becomes the bean's mid.
                String id = UserLoginBiz.getInstance(ApplicationAgriculturalTechnologyGuidanceActivity.this).readUserInfo().getId();
                // Maps checked 0 to 4 to the label of the matching button; any other value gives
                // "". With no button tapped, checked is still 1, so the label at index 1 is sent.
                String project = checked == 0 ? "生产技术" : checked == 1 ? "病虫害防止" : checked == 2 ? "植物保健" : checked == 3 ? "土地报育" : checked == 4 ? "特殊天气应对" : "";
                // The intent's project, when present, always wins over the button choice.
                if (!TextUtils.isEmpty(ApplicationAgriculturalTechnologyGuidanceActivity.this.project)) {
                    project = ApplicationAgriculturalTechnologyGuidanceActivity.this.project;
                }
                // The checks run in order name, phone, note; the first empty field shows its toast
                // and stops the submit, so no request is sent.
                if (TextUtils.isEmpty(etUsername.getText().toString())) {
                    Toast.makeText(ApplicationAgriculturalTechnologyGuidanceActivity.this, "请输入用户名", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(ApplicationAgriculturalTechnologyGuidanceActivity.this, "请输入电话", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_notes.getText().toString())) {
                    Toast.makeText(ApplicationAgriculturalTechnologyGuidanceActivity.this, "请输入具体情况", Toast.LENGTH_LONG).show();
                    return;
                }
                // picString and videosString are sent as they are at this moment, so uploads still
                // in flight are not included.
                AgriculturalTechnologyGuidanceBean bean = new AgriculturalTechnologyGuidanceBean();
                bean.setMid(id);
                bean.setProject(project);
                bean.setUsername(etUsername.getText().toString());
                bean.setPhone(etPhone.getText().toString());
                bean.getAgriculturalTechnologyGuidanceDetail().setNote(et_notes.getText().toString());
                bean.getAgriculturalTechnologyGuidanceDetail().setPics(picString);
                bean.getAgriculturalTechnologyGuidanceDetail().setVideos(videosString);
                Gson gson = new Gson();
                // The note, pics and videos must be set before this point, because the detail
                // object is serialized into a JSON string once, here.
                String jsonDetail = gson.toJson(bean.getAgriculturalTechnologyGuidanceDetail());
                bean.setDetail(jsonDetail);
                // The presenter sends the bean; on success it calls
                // applicationAgriculturalTechnologyGuidanceSuccess, which closes the screen.
                mPresenter.applicationAgriculturalTechnologyGuidanceModel(bean);
            }
        });
        ll_select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three photo entry points open the same picker with the same limit.
                selectPic(CommonUtil.heldMedia(machineViewList), SELECT_PHOTO);
            }
        });
        iv_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic(CommonUtil.heldMedia(machineViewList), SELECT_PHOTO);
            }
        });
        tv_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic(CommonUtil.heldMedia(machineViewList), SELECT_PHOTO);
            }
        });
        ll_select_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideo(1, SELECT_VIDEO);
            }
        });
        // Photo grid: each "" entry draws the add tile, and each path draws a thumbnail with a
        // delete badge.
        closeViewAdapter = new CommonAdapter<String>(BMapManager.getContext(), machineViewList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, String datas) {
                ImageView image = (ImageView) holder.getView(R.id.picture_or_video);
                // Counts the real photos, ignoring the "" placeholder; this count decides whether
                // a "" entry may show as the add tile.
                int number = 0;
                for (int i = 0; i < machineViewList.size(); i++) {
                    if (!machineViewList.get(i).equals("")) {
                        number++;
                    }
                }
                // A "" entry draws the add tile only while fewer than 3 photos exist; otherwise
                // the tile gets the delete badge and loads the entry as an image.
                if (datas.equals("") && number != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, image);
                } else {
                    int finalNumber = number;
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // remove(Object) drops the first entry equal to this path.
                            machineViewList.remove(datas);
                            // The path and the picUrls map let the URL uploaded for this photo be
                            // taken out of picString.
                            picString = CommonUtil.withoutUploadedUrl(picString, picUrls, datas);
                            // With 3 photos the list holds no placeholder, so one is added back.
                            // For example, [a, b, c] after deleting b becomes [a, c], then [a, c,
                            // ""].
                            if (finalNumber == 3) {
                                machineViewList.add("");
                            }
                            closeViewAdapter.notifyDataSetChanged();
                        }
                    });
                    // Tapping a filled thumbnail reopens the picker instead of previewing.
                    holder.setOnClickListener(R.id.picture_or_video, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectPic(CommonUtil.heldMedia(machineViewList), SELECT_PHOTO);
                        }
                    });

                    GlideUtil.loadImg(mContext, datas, image);
                }
            }
        };
        // The video grid follows the same rules as the photo grid, but deleting a video only
        // changes machineVideoList and the grid.
        closeVideoAdapter = new CommonAdapter<String>(BMapManager.getContext(), machineVideoList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, String datas) {
                ImageView image = (ImageView) holder.getView(R.id.picture_or_video);
                int number = 0;
                for (int i = 0; i < machineVideoList.size(); i++) {
                    if (!machineVideoList.get(i).equals("")) {
                        number++;
                    }
                }
                if (datas.equals("") && number != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_shipin, image);
                } else {
                    int finalNumber = number;
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            machineVideoList.remove(datas);
                            if (finalNumber == 3) {
                                machineVideoList.add("");
                            }
                            closeVideoAdapter.notifyDataSetChanged();
                        }
                    });
                    // The local video path is handed to Glide to draw the tile.
                    GlideUtil.loadImg(mContext, datas, image);
                }
            }
        };

        // Each adapter reads its list directly, so later list changes appear after
        // notifyDataSetChanged.
        machineGv.setAdapter(closeViewAdapter);
        machineVideoGv.setAdapter(closeVideoAdapter);
    }

    /**
     * size is the number of slots already used: 0, 1 and 2 allow 3, 2 and 1 more picks, 3 or more
     * opens nothing, and any other value falls back to 3. Every call in this file passes the
     * number of photos already in the grid, so the limit is 3.
     */
    private void selectPic(int size, int picture) {
        int maxPic = 3;
        if (size >= 3) {
            return;
        }
        if (size == 0) {
            maxPic = 3;
        } else if (size == 1) {
            maxPic = 2;
        } else if (size == 2) {
            maxPic = 1;
        }
        // compress(true) is what can give picked items a compress path, and onActivityResult
        // prefers that path. The request code comes back as requestCode in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)// 是否显示拍照按钮
                .minSelectNum(1)
                .compress(true)// 是否压缩
                .enableCrop(false)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .maxSelectNum(maxPic)
                .forResult(picture);
    }

    /**
     * Same mapping as selectPic, except that 3 or more falls back to 3. Passing 1 gives a limit
     * of 2.
     */
    private void selectVideo(int size, int picture) {
        int maxPic = 3;
        if (size == 0) {
            maxPic = 3;
        } else if (size == 1) {
            maxPic = 2;
        } else if (size == 2) {
            maxPic = 1;
        }
        // The request code passed here lets onActivityResult route the picked videos to the video
        // branch.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)// 是否显示拍照按钮
                .minSelectNum(1)
                .compress(true)// 是否压缩
                .enableCrop(false)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .maxSelectNum(maxPic)
                .forResult(picture);
    }

    /**
     * Uploads one file to Qiniu. mediaType 2 means video and any other value means photo. The
     * callback appends the resulting URL to videosString or picString.
     */
    private void uploadToQiniu(int mediaType, String filePath) {
        showLoading("正在上传");
        try {
            File file = new File(filePath);
            // Returns quietly when the path is not an existing regular file.
            if (!(file.isFile() && file.exists())) {
                return;
            }
            String dirPath = file.getParent();
            // Chunk records are written next to the file, in its parent directory.
            FileRecorder fileRecorder = new FileRecorder(dirPath);
            // Names each record after the URL-safe Base64 of the file's absolute path, so a
            // resumed upload of the same path finds its own record.
            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    // 该返回值可替换为基于key、文件内容、上下文的其它生成规则
                    String path = file.getAbsolutePath();
                    return UrlSafeBase64.encodeToString(path);
                }
            };
            // Files above 5 MiB are sent in 1 MiB chunks; for example, a 12 MiB video goes as 12
            // chunks, while a 4 MiB photo goes in one request. The second recorder call sets the
            // recorder again together with keyGen.
            Configuration config = new Configuration.Builder()
                    .chunkSize(1024 * 1024)        // 分片上传时，每片的大小
                    .putThreshhold(5 * 1024 * 1024)  // 启用分片上传阀值
                    .connectTimeout(30)           // 链接超时
                    .useHttps(true)               // 是否使用https上传域名
                    .zone(Api.uploadZone())        // 上传域名：服务器设置中的七牛上传地址
                    .responseTimeout(60)          // 服务器响应超时
                    .dns(null)                    // 自定义DNS 系统默认
                    .recorder(fileRecorder)        // recorder分片上传时，已上传片记录器
                    .recorder(fileRecorder, keyGen)// keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                    .build();
            // This check comes after showLoading, so stopLoading is called here to hide the dialog
            // again.
            if (TextUtils.isEmpty(qiniuToken)) {
                stopLoading();
                return;
            }
            String filekey;
            // The stored object key comes from a video-name or photo-name helper in CommonUtil,
            // according to the media type.
            if (mediaType == 2) {
                filekey = CommonUtil.getVideoName();
            } else {
                filekey = CommonUtil.getPhotoName();
            }
            LogUtil.eNormal(this.getClass().getSimpleName(), mediaType + "");
            LogUtil.eNormal(this.getClass().getSimpleName(), mediaType + "");
            LogUtil.eNormal(this.getClass().getSimpleName(), filePath);
            LogUtil.eNormal(this.getClass().getSimpleName(), filekey);
            keyGen.gen("key", file);
            // 重新生成一个UploadManager对象
            UploadManager uploadManager = new UploadManager(config);
            // put is asynchronous: the method returns at once, and complete runs later with the
            // result.
            uploadManager.put(file, filekey, qiniuToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {//服务器返回 ok 表示上传成功
                        Log.d("MYTAG", "上传到七牛:" + filePath + ":" + info.path);
                        LogUtil.eSuper(JsonUtil.toJSONString(response));
                        // The saved URL is the server base plus "media/" plus the key that Qiniu
                        // returned, not a Qiniu URL.
                        String qiniuKey = Api.serverUrl() + "media/" + response.optString("key");
                        Log.d("MYTAG", "上传到七牛:qiniuKey" + qiniuKey);
                        Log.d("MYTAG", "上传到七牛:response" + response);
                        Log.d("MYTAG", "上传到七牛:response" + info);
                        // Video results accumulate in videosString and photos in picString, each
                        // URL followed by a comma.
                        if (mediaType == 2) {
                            videosString += qiniuKey + ",";
                        } else {
                            // Keeping the local path as the key is what lets the photo delete
                            // handler find this URL again.
                            picUrls.put(filePath, qiniuKey);
                            picString += qiniuKey+",";
                        }
                    } else {
                        // A failed upload is only logged, so no URL is added and the grid still
                        // shows the local file.
                        Log.i("MYTAG", "upload fail " + key + " " + info.statusCode
                                + info.error);
                    }
                    // Runs on success and on failure, closing the dialog opened for this upload.
                    stopLoading();
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request codes passed to the picker; onActivityResult uses them to tell photo results from
     * video results.
     */
    public static final int SELECT_PHOTO = 0X123;
    public static final int SELECT_VIDEO = 0X124;

    /**
     * Handles picker results: it starts one upload for each picked file, then merges the local
     * paths into the matching grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> files = null;
        List<File> fs = null;
        switch (requestCode) {
            case SELECT_PHOTO:
                // Only a non-null result is handled; for anything else both lists stay as they
                // were.
                if (data != null) {
                    // After the first pick the grid's own "" tile serves as the add button, so the
                    // standalone add icon and hint are hidden.
                    iv_add_pic.setVisibility(View.GONE);
                    files = PictureSelector.obtainMultipleResult(data);
                    fs = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        // Uses the compressed copy when the picker made one, and the original path
                        // otherwise.
                        if (StringUtils.isEmpty(files.get(i).getCompressPath())) {
                            fs.add(new File(files.get(i).getPath()));
                        } else {
                            fs.add(new File(files.get(i).getCompressPath()));
                        }
                    }

                    // Uploads start before the grid is updated; each file gets its own upload and
                    // its own loading call.
                    for (int i = 0; i < fs.size(); i++) {
                        File f = fs.get(i);
                        Log.d("MYTAG", "结果" + f.getPath());
                        showLoading("正在上传");
                        uploadToQiniu(1, f.getPath());
                    }

                    // The last entry is dropped only when it is the "" placeholder that
                    // draws the add tile. New paths are appended after it, and a placeholder is
                    // added back only while the list holds at most 2 entries. For example, [a, ""]
                    // plus picks b and c becomes [a], then [a, b, c], and stays at 3 with no
                    // placeholder.
                    if (machineViewList.size() > 0 && machineViewList.get(machineViewList.size() - 1).equals("")) {
                        machineViewList.remove(machineViewList.size() - 1);
                    }
                    for (int i = 0; i < fs.size(); i++) {
                        machineViewList.add(fs.get(i).getPath());
                    }
                    if (machineViewList.size() <= 2) {
                        machineViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    tv_pics.setVisibility(View.GONE);
                }
                break;

            case SELECT_VIDEO:
                if (data != null) {
                    // The same steps as the photo branch, with mediaType 2 so that the URLs go to
                    // videosString.
                    iv_add_video.setVisibility(View.GONE);
                    files = PictureSelector.obtainMultipleResult(data);
                    fs = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        if (StringUtils.isEmpty(files.get(i).getCompressPath())) {
                            fs.add(new File(files.get(i).getPath()));
                        } else {
                            fs.add(new File(files.get(i).getCompressPath()));
                        }
                    }

                    for (int i = 0; i < fs.size(); i++) {
                        File f = fs.get(i);
                        Log.d("MYTAG", "结果" + f.getPath());
                        showLoading("正在上传");
                        uploadToQiniu(2, f.getPath());
                    }
                    // Same placeholder handling as for photos: the trailing "" is dropped, new
                    // paths are appended, and "" is added back while the list holds at most 2
                    // entries.
                    if (machineVideoList.size() > 0 && machineVideoList.get(machineVideoList.size() - 1).equals("")) {
                        machineVideoList.remove(machineVideoList.size() - 1);
                    }
                    for (int i = 0; i < fs.size(); i++) {
                        machineVideoList.add(fs.get(i).getPath());
                    }
                    if (machineVideoList.size() <= 2) {
                        machineVideoList.add("");
                    }
                    closeVideoAdapter.notifyDataSetChanged();
                    tv_videos.setVisibility(View.GONE);
                }
                break;
        }

    }

    // 已上传图片地址，以逗号分隔
    private String picString = "";
    // Local photo path to its uploaded URL, so a deleted photo's URL can leave picString.
    private Map<String, String> picUrls = new HashMap<>();

    /**
     * Adapters for the photo and video grids, created in initView and refreshed after every list
     * change.
     */
    private CommonAdapter<String> closeViewAdapter;// 拍照
    private CommonAdapter<String> closeVideoAdapter;
    /**
     * Index of the chosen topic button, 0 to 4; it starts at 1 until onClick changes it.
     */
    private int checked = 1;
    /**
     * Uploaded video URLs, each followed by a comma, in the order their uploads completed.
     */
    private String videosString = "";
    /**
     * Local photo paths in pick order, plus at most one "" placeholder for the add tile.
     */
    private List<String> machineViewList = new ArrayList<>();
    private List<String> machineVideoList = new ArrayList<>();
    /**
     * Topic taken from the intent extra; when non-empty it is used as the title and as the
     * submitted project.
     */
    private String project;


    /**
     * Only logs the size of the list it receives.
     */
    @Override
    public void requestAgriculturalTechnologyGuidanceSuccess(List<AgriculturalTechnologyGuidanceBean> body) {
        Log.d("MYTAG", "获取到结果" + body.size());
    }

    @Override
    public void applicationAgriculturalTechnologyGuidanceSuccess(AgriculturalTechnologyGuidanceBean body) {
        Log.d("MYTAG", "提交成功" + body.toString());
        Toast.makeText(ApplicationAgriculturalTechnologyGuidanceActivity.this, "申请成功", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void showLoading(String msg) {
        // Both dialog calls use BaseActivity's progress dialog, so repeated showLoading calls for
        // several files share that one dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    /**
     * Resets all five topic buttons to the unchecked look, then highlights only the tapped one and
     * records its index.
     */
    @Override
    public void onClick(View v) {
        btScjs.setBackground(getDrawable(R.drawable.application_agricultural_technology_guidance_bt_uncheck_bg));
        btBchfz.setBackground(getDrawable(R.drawable.application_agricultural_technology_guidance_bt_uncheck_bg));
        btZwbj.setBackground(getDrawable(R.drawable.application_agricultural_technology_guidance_bt_uncheck_bg));
        btTrby.setBackground(getDrawable(R.drawable.application_agricultural_technology_guidance_bt_uncheck_bg));
        btTstyyd.setBackground(getDrawable(R.drawable.application_agricultural_technology_guidance_bt_uncheck_bg));
        btScjs.setTextColor(Color.BLACK);
        btBchfz.setTextColor(Color.BLACK);
        btZwbj.setTextColor(Color.BLACK);
        btTrby.setTextColor(Color.BLACK);
        btTstyyd.setTextColor(Color.BLACK);
        // Ids other than the five buttons match no case, so every button is left unchecked and
        // checked keeps its old value.
        switch (v.getId()) {
            case R.id.bt_scjs:
                checked = 0;
                btScjs.setBackground(getDrawable(R.drawable.application_agricultural_technology_guidance_bt_checked_bg));
                btScjs.setTextColor(Color.WHITE);
                break;
            case R.id.bt_bchfz:
                checked = 1;
                btBchfz.setBackground(getDrawable(R.drawable.application_agricultural_technology_guidance_bt_checked_bg));
                btBchfz.setTextColor(Color.WHITE);
                break;
            case R.id.bt_zwbj:
                checked = 2;
                btZwbj.setBackground(getDrawable(R.drawable.application_agricultural_technology_guidance_bt_checked_bg));
                btZwbj.setTextColor(Color.WHITE);
                break;
            case R.id.bt_trby:
                checked = 3;
                btTrby.setBackground(getDrawable(R.drawable.application_agricultural_technology_guidance_bt_checked_bg));
                btTrby.setTextColor(Color.WHITE);
                break;
            case R.id.bt_tstyyd:
                checked = 4;
                btTstyyd.setBackground(getDrawable(R.drawable.application_agricultural_technology_guidance_bt_checked_bg));
                btTstyyd.setTextColor(Color.WHITE);

                break;
        }
    }
}
