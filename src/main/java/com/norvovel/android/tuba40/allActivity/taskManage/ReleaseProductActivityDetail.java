/*
 * Collects a product listing (title, category, price, maker, production date, highlights, details,
 * plus photos and videos) and sends it through the presenter's releaseProduct call. Photos and
 * videos are picked with PictureSelector. For each picked file, onActivityResult starts an upload
 * to Qiniu and, in the same pass, appends the local path to a grid list so the thumbnail shows at
 * once. Each upload needs the token that initPresenter fetches asynchronously into qiniuToken. A
 * successful upload appends its URL to picString or videosString and records it in uploadedUrls,
 * while a failure posts dropMedia to take the thumbnail back out. The release button sends
 * whatever URL strings have built up at the moment it is pressed.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.norvovel.android.tuba40.allActivity.ReleaseProductPresenter;
import com.norvovel.android.tuba40.allActivity.ReleaseProductView;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseModel;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.ReleaseProductBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CommonUtil;
import com.norvovel.android.tuba40.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发布产品
 */
public class ReleaseProductActivityDetail extends BaseActivity<ReleaseProductPresenter> implements ReleaseProductView {
    @BindView(R.id.et_category)
    TextView et_category;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_manufacturer)
    EditText et_manufacturer;
    /**
     * A TextView whose text comes only from the date picker dialog, in year-month-day form.
     */
    @BindView(R.id.et_manufacturerDate)
    TextView et_manufacturerDate;
    @BindView(R.id.et_highLight)
    EditText et_highLight;
    @BindView(R.id.et_detail)
    EditText et_detail;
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
    /**
     * Request codes handed to PictureSelector.forResult and matched in onActivityResult to tell a
     * video pick from a photo pick.
     */
    public static final int SELECT_VIDEO = 292;
    public static final int SELECT_PHOTO = 291;
    @BindView(R.id.act_machine_diretory_add_view_gv)
    ScrollGridView machineGv;
    @BindView(R.id.act_machine_diretory_add_video_gv)
    ScrollGridView machineVideoGv;
    /**
     * Each adapter renders one list entry per tile: an empty string draws the add tile, and any
     * other value is a local file path shown as a thumbnail with a delete button.
     */
    private CommonAdapter<String> closeViewAdapter;
    private CommonAdapter<String> closeVideoAdapter;
    /**
     * Built up only by upload completions and cut down by the grid delete buttons; the release
     * button sends it as it stands, so it is empty until some upload has finished.
     */
    private String picString = "";
    private String videosString = "";
    /**
     * Local paths backing the two grids; onActivityResult keeps a trailing "" add tile after the
     * paths while a list holds at most two entries.
     */
    private List<String> machineViewList = new ArrayList<>();
    private List<String> machineVideoList = new ArrayList<>();
    /**
     * Null until the token request from initPresenter succeeds; uploadToQiniu drops any file
     * picked before then.
     */
    private String qiniuToken;
    /**
     * Maps a local file path to its uploaded URL so a delete button can strip the right URL from
     * picString or videosString; photos and videos share this one map.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.release_product;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReleaseProductPresenter(this);
        // The token request is added to mRxManage. Its error handler calls showErrorTip, which is
        // empty in this class, so a failed fetch shows nothing.
        mPresenter.mRxManage.add(new SupplyAndDemandReleaseModel().getUploadToken().subscribe(token -> qiniuToken = token, e -> showErrorTip(e.getMessage())));
    }

    @Override
    public void initView() {
        findViewById(R.id.bt_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read again on each click, before validation.
                String userId = UserLoginBiz.getInstance(ReleaseProductActivityDetail.this).readUserInfo().getId();
                // Fields are checked in a fixed order, and the first empty one stops the release
                // with a toast naming it; releaseProduct runs only when all seven are filled.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    Toast.makeText(ReleaseProductActivityDetail.this, "请输入产品标题", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_category.getText().toString())) {
                    Toast.makeText(ReleaseProductActivityDetail.this, "请输入产品类别", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_price.getText().toString())) {
                    Toast.makeText(ReleaseProductActivityDetail.this, "请输入产品价格", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_manufacturer.getText().toString())) {
                    Toast.makeText(ReleaseProductActivityDetail.this, "请输入产品生产厂家", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_manufacturerDate.getText().toString())) {
                    Toast.makeText(ReleaseProductActivityDetail.this, "请输入产品生产日期", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_highLight.getText().toString())) {
                    Toast.makeText(ReleaseProductActivityDetail.this, "请输入产品亮点", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_detail.getText().toString())) {
                    Toast.makeText(ReleaseProductActivityDetail.this, "请输入产品详情", Toast.LENGTH_LONG).show();
                    return;
                }
                // The media arguments are the URL strings as they are now; uploads still in flight
                // are not waited for.
                mPresenter.releaseProduct(userId, et_name.getText().toString(), et_category.getText().toString(), et_price.getText().toString(), et_detail.getText().toString(), videosString, picString, et_manufacturer.getText().toString(), et_manufacturerDate.getText().toString(), et_highLight.getText().toString(), "0");
            }
        });
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_manufacturerDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(ReleaseProductActivityDetail.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Log.d("MYTAG", "onDateSet: 日期改变"+year+" "+monthOfYear+" "+dayOfMonth);
                        // DatePicker months are zero-based, hence the +1: a month index of 0 with
                        // day 5 is shown as the year followed by "-1-5".
                        et_manufacturerDate.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth); // 更新TextView显示

                    }
                }, 2023, 10, 10);
                datePickerDialog.show();
            }
        });

        // This default equals items[1] in the dialog below, the same index passed to
        // itemsCallbackSingleChoice, so the dialog opens with the shown value checked.
        et_category.setText("滴灌带");
        et_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] items = {"农膜", "滴灌带", "有机肥", "化肥", "叶面肥", "增产助剂", "农药", "种子"};
                // alwaysCallSingleChoiceCallback makes onSelection run on each tap, so the field
                // changes as soon as an item is picked; returning true lets the choice stand.
                new MaterialDialog.Builder(ReleaseProductActivityDetail.this)
                        .title("产品类别")
                        .items(items)
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                et_category.setText(items[which]);
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .alwaysCallSingleChoiceCallback()
                        .show();
            }
        });

        closeViewAdapter = new CommonAdapter<String>(this, machineViewList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(final ViewHolder holder, final String datas) {
                ImageView view = (ImageView) holder.getView(R.id.picture_or_video);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tile, filled or empty, reopens the photo picker with a limit of
                        // three.
                        selectPic(3, SELECT_PHOTO);
                    }
                });
                // Counts filled entries; a count of 3 means the grid is full and has no add tile.
                int number = 0;
                for (int i = 0; i < machineViewList.size(); i++) {
                    if (!machineViewList.get(i).equals("")) {
                        number++;
                    }
                }
                if (!datas.equals("") || number == 3) {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    final int finalNumber = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Takes this file's uploaded URL out of picString through uploadedUrls
                            // first, then removes the first list entry equal to the path.
                            picString = CommonUtil.withoutUploadedUrl(picString, uploadedUrls, datas);
                            machineViewList.remove(datas);
                            // finalNumber is captured when the tile is drawn. If the grid was
                            // full, it had no add tile, so one is appended again; for example,
                            // deleting "b" from ["a","b","c"] gives ["a","c",""].
                            if (finalNumber == 3) {
                                machineViewList.add("");
                            }
                            closeViewAdapter.notifyDataSetChanged();
                        }
                    });
                    holder.setOnClickListener(R.id.picture_or_video, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectPic(3, SELECT_PHOTO);
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, view);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    // An empty entry is the add tile: a placeholder icon and no delete button.
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, view);
                }
            }
        };
        // Works like the photo adapter, but a tile tap opens the video picker with a limit of two,
        // and the full-grid check uses the same count of three.
        closeVideoAdapter = new CommonAdapter<String>(this, machineVideoList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(final ViewHolder holder, final String datas) {
                ImageView view = (ImageView) holder.getView(R.id.picture_or_video);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectVideo(1, SELECT_VIDEO);
                    }
                });
                int number = 0;
                for (int i = 0; i < machineVideoList.size(); i++) {
                    if (!machineVideoList.get(i).equals("")) {
                        number++;
                    }
                }
                if (!datas.equals("") || number == 3) {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    final int finalNumber = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same removal order as for photos: strip the URL from videosString,
                            // then remove the path, then restore the add tile if the grid was
                            // full.
                            videosString = CommonUtil.withoutUploadedUrl(videosString, uploadedUrls, datas);
                            machineVideoList.remove(datas);
                            if (finalNumber == 3) {
                                machineVideoList.add("");
                            }
                            closeVideoAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, view);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_shipin, view);
                }
            }
        };
        machineGv.setAdapter(closeViewAdapter);
        machineVideoGv.setAdapter(closeVideoAdapter);
        // These rows open the same pickers as the grid tiles.
        ll_select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic(3, SELECT_PHOTO);
            }
        });
        ll_select_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideo(1, SELECT_VIDEO);
            }
        });
    }

    /**
     * Left empty; nothing in this class reacts to a product list.
     */
    @Override
    public void requestProductSuccess(List<ReleaseProductBean> data) {

    }

    /**
     * type sets the pick limit: 1 gives 2, 2 gives 1, and any other value gives 3. This class
     * passes 1, so each pick allows at most two videos; requestCode brings the result back to
     * onActivityResult.
     */
    private void selectVideo(int type, int requestCode) {
        int maxSelectNum;
        if (type == 1) {
            maxSelectNum = 2;
        } else if (type == 2) {
            maxSelectNum = 1;
        } else {
            maxSelectNum = 3;
        }
        PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .minSelectNum(1)// 最小选择数量
                .compress(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(maxSelectNum)
                .forResult(requestCode);
    }

    /**
     * Same type-to-limit mapping as selectVideo. Called here with 3, so up to three photos per
     * pick, later cut to the free room in onActivityResult.
     */
    private void selectPic(int type, int requestCode) {
        int maxSelectNum;
        if (type == 1) {
            maxSelectNum = 2;
        } else if (type == 2) {
            maxSelectNum = 1;
        } else {
            maxSelectNum = 3;
        }
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .minSelectNum(1)// 最小选择数量
                .compress(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(maxSelectNum)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick is handled whenever data is non-null, and resultCode is not read; a null data
        // leaves both lists untouched.
        super.onActivityResult(requestCode, resultCode, data);
        List<File> files;
        switch (requestCode) {
            case SELECT_PHOTO:
                if (data != null) {
                    iv_add_pic.setVisibility(View.GONE);
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    files = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Prefers the compressed copy when PictureSelector made one, else the
                        // original path.
                        if (StringUtils.isEmpty(selectList.get(i).getCompressPath())) {
                            files.add(new File(selectList.get(i).getPath()));
                        } else {
                            files.add(new File(selectList.get(i).getCompressPath()));
                        }
                    }
                    // room is the number of free photo slots out of three, counted by
                    // CommonUtil.heldMedia on the current list, and extra picks are dropped from
                    // the end. With room 1 and three picks, only the first is kept; with room 0 or
                    // less, every pick is dropped.
                    int room = 3 - CommonUtil.heldMedia(machineViewList);
                    while (!files.isEmpty() && files.size() > room) {
                        files.remove(files.size() - 1);
                    }
                    // Uploads start before the paths are added. A token-less or failed upload
                    // posts dropMedia to machineGv, so the removal runs only after this method has
                    // appended the path.
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        Log.d("MYTAG", "结果" + file.getPath());
                        uploadToQiniu(1, file.getPath());
                    }
                    // Removes the trailing add tile so new paths land before it, then adds a tile
                    // back only while the list has at most two entries. Example: ["a",""] plus two
                    // picks gives ["a"], then ["a","b","c"], with no tile since the size is 3.
                    if (machineViewList.size() > 0 && machineViewList.get(machineViewList.size() - 1).equals("")) {
                        machineViewList.remove(machineViewList.size() - 1);
                    }
                    for (int i = 0; i < files.size(); i++) {
                        machineViewList.add(files.get(i).getPath());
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
                    // Videos get no room check: every picked file, up to two per pick, is uploaded
                    // and appended. Example: ["v1",""] plus two picks gives ["v1","v2","v3"].
                    iv_add_video.setVisibility(View.GONE);
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    files = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        if (StringUtils.isEmpty(selectList.get(i).getCompressPath())) {
                            files.add(new File(selectList.get(i).getPath()));
                        } else {
                            files.add(new File(selectList.get(i).getCompressPath()));
                        }
                    }
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        Log.d("MYTAG", "结果" + file.getPath());
                        uploadToQiniu(2, file.getPath());
                    }
                    if (machineVideoList.size() > 0 && machineVideoList.get(machineVideoList.size() - 1).equals("")) {
                        machineVideoList.remove(machineVideoList.size() - 1);
                    }
                    for (int i = 0; i < files.size(); i++) {
                        machineVideoList.add(files.get(i).getPath());
                    }
                    if (machineVideoList.size() <= 2) {
                        machineVideoList.add("");
                    }
                    closeVideoAdapter.notifyDataSetChanged();
                    tv_videos.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * type 2 means video and any other value means photo. It selects the key name, the URL string
     * that receives the result, and the grid that dropMedia edits.
     */
    private void uploadToQiniu(int type, String path) {
        try {
            final File f = new File(path);
            //仅上传存在的文件
            if (f.isFile() && f.exists()) {
                // FileRecorder keeps resumable-upload progress in the file's own folder. keyGen
                // names each record by the URL-safe Base64 of the file's absolute path, so the
                // same file always maps to the same record.
                FileRecorder fileRecorder = new FileRecorder(f.getParent());
                KeyGenerator keyGen = new KeyGenerator() {
                    @Override
                    public String gen(String key, File file) {
                        String path = file.getAbsolutePath();
                        return UrlSafeBase64.encodeToString(path);
                    }
                };

                // Files above 5 MiB are sent in 1 MiB chunks, and smaller ones in a single
                // request.
                Configuration config = new Configuration.Builder()
                        .chunkSize(1024 * 1024) // 分片上传时，每片的大小
                        .putThreshhold(5 * 1024 * 1024) // 启用分片上传阀值
                        .connectTimeout(30) // 链接超时
                        .useHttps(true) // 是否使用https上传域名
                        .zone(Api.uploadZone())        // 上传域名：服务器设置中的七牛上传地址
                        .responseTimeout(60) // 服务器响应超时
                        .dns(null) // 设置七牛云的Dns
                        .recorder(fileRecorder) // 设置记录上传断点信息的记录器
                        .recorder(fileRecorder, keyGen) // 设置记录上传断点信息的记录器
                        .build();
                // With no token there is nothing to upload with, so the file is dropped from its
                // grid with a failure toast.
                if (TextUtils.isEmpty(qiniuToken)) {
                    machineGv.post(() -> dropMedia(type, path));
                    return;
                }

                // The stored object key comes from CommonUtil and is separate from keyGen, which
                // names only the progress record.
                String key;
                if (type == 2) {
                    key = CommonUtil.getVideoName();
                } else {
                    key = CommonUtil.getPhotoName();
                }
                LogUtil.eNormal(getClass().getSimpleName(), type + "");
                LogUtil.eNormal(getClass().getSimpleName(), "" + type);
                LogUtil.eNormal(getClass().getSimpleName(), path);
                LogUtil.eNormal(getClass().getSimpleName(), key);
                keyGen.gen("key", f);
                UploadManager uploadManager = new UploadManager(config);
                // put returns right away; complete can arrive after later picks, or after the
                // release button has already sent the form.
                uploadManager.put(f, key, qiniuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key1, ResponseInfo info, JSONObject response) {
                        // Only successful uploads are recorded. The returned key is prefixed with
                        // the media host and appended with a trailing comma, so two photos give
                        // "url1,url2,". Failures are logged and the local thumbnail is taken out
                        // of the grid.
                        if (info.isOK()) {
                            Log.d("MYTAG", "上传到七牛:" + path + ":" + info.path);
                            LogUtil.eSuper(JsonUtil.toJSONString(response));
                            // The URL is built from the key in the response body, not from key1 or
                            // the local key: a response key "k1" becomes serverUrl followed by
                            // "media/k1".
                            String qiniuKey = Api.serverUrl() + "media/" + response.optString("key");
                            Log.d("MYTAG", "上传到七牛:" + "qiniuKey" + qiniuKey);
                            Log.d("MYTAG", "上传到七牛:" + "response" + response);
                            Log.d("MYTAG", "上传到七牛:" + "response" + info);
                            // Keyed by local path so that path's grid delete button can find this
                            // URL and strip it later.
                            uploadedUrls.put(path, qiniuKey);
                            if (type == 2) {
                                videosString = videosString + qiniuKey + ",";
                            } else {
                                picString = picString + qiniuKey + ",";
                            }
                        } else {
                            Log.i("MYTAG", "upload fail " + key1 + " " + info.statusCode + info.error);
                            // Posted like the token-less case, so the list edit and toast run
                            // through the view's message queue.
                            machineGv.post(() -> dropMedia(type, path));
                        }
                    }
                }, null);
            }
        } catch (Exception e) {
            // An exception thrown here is only printed, and the thumbnail stays in the grid with
            // no URL behind it.
            e.printStackTrace();
        }
    }

    /**
     * Hands the list and path to CommonUtil.dropFromGrid, redraws the matching grid, and shows a
     * failure toast; it is always reached through a post.
     */
    private void dropMedia(int type, String path) {
        CommonUtil.dropFromGrid(type == 2 ? machineVideoList : machineViewList, path);
        (type == 2 ? closeVideoAdapter : closeViewAdapter).notifyDataSetChanged();
        Toast.makeText(this, "上传失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void releaseProductSuccess(ReleaseProductBean data) {
        Toast.makeText(this, "发布成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * This method and the two loading methods below do nothing, so presenter errors and loading
     * states give no visible feedback here.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
