/*
 * Shows the company introduction screen. The presenter fetches an HTML introduction, which is
 * rendered in a web view; the version name and contact rows are filled in, and each contact row
 * either dials a fixed number or copies a WeChat ID. Eleven taps on the logo, each within 300 ms
 * of the one before, run a bug-report dump on an IO thread. When the returned file exists, a
 * dialog offers to send it to a WeChat chat. The tap counter is shared between the logo's click
 * listener and MyHandler, which resets it after the delay; the view fields are filled in by the
 * companion binding class.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.FileUtil;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.TUtil;
import com.just.library.AgentWebView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomePresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomeView;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bugreport.BugReportUtil;
import com.norvovel.android.tuba40.flavor.FlavorUtils;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.CopyButtonLibrary;
import com.norvovel.android.tuba40.wxapi.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Describe:我的=》公司介绍
 */
public class MyAboutActivity extends BaseActivity<WelcomePresenter> implements WelcomeView {

    @BindView(R.id.act_about_tv_version)
    TextView act_about_tv_version;
    @BindView(R.id.act_my_about_lv_mobile)
    TextView act_my_about_lv_mobile;
    @BindView(R.id.photo_view)
    PhotoView photo_view;
    /**
     * Dialed directly by onClick for the first and second phone rows.
     */
    public static final String MOBILE_1 = "10000000001";
    public static final String MOBILE_2 = "10000000002";

    @BindView(R.id.act_my_about_lv_weixin)
    TextView act_my_about_lv_weixin;
    @BindView(R.id.act_my_about_lv_weixin_2)
    TextView act_my_about_lv_weixin_2;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_intro)
    TextView tv_intro;

    /**
     * Number of logo taps in the current burst; set back to zero by MyHandler 300 ms after the
     * last tap, or when the export starts.
     */
    private int countDown = 0;
    /**
     * The 'what' value that MyHandler treats as the signal to reset countDown.
     */
    private static final int MESSAGE_CODE_CLEAR_COUNT_DOWN = 1;
    /**
     * Created while the activity's fields are initialized, so its messages run on the main thread
     * where the activity is built; that lets handleMessage write countDown alongside the click
     * listener without locking.
     */
    private MyHandler mHandler = new MyHandler();

    @Override
    public void initPresenter() {
        // Starts the introduction request; the HTML comes back through
        // queryGlobalEnterpriseIntroductionSuccess, which renders it.
        mPresenter = new WelcomePresenter(this);
        mPresenter.queryEnterpriseIntroduction();
    }

    //公司介绍的数据
    @Override
    public void queryGlobalEnterpriseIntroductionSuccess(String o) {
        // Runs the interface's default handling first, then logs and renders the returned HTML.
        WelcomeView.super.queryGlobalEnterpriseIntroductionSuccess(o);
        Log.d("MYTAG", "queryGlobalEnterpriseIntroductionSuccess: "+o);
        //设置图文信息
        setWebView(o);
    }

    @BindView(R.id.agent_web_view)
    AgentWebView webview_showpage;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_about;
    }

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;

    @Override
    public void initView() {
        setTitle("公司简介");
        tv_title.setText("公司简介");

        act_about_tv_version.setText("当前版本：" + TUtil.getLocalVersionName(this));
        // Builds for which FlavorUtils reports the GuiGang flavor hide the intro text view.
        if (FlavorUtils.isGuiGangBuild()) {
            tv_intro.setVisibility(View.GONE);
        }

        // 连续快速点击 LOGO 超过 10 次后导出日志
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: taps 1 to 10 raise countDown from 0 to 10, and the eleventh tap finds 10
                // and exports. Each earlier tap replaces any pending reset with a new one 300 ms
                // later, so a longer pause between taps starts the count over at zero.
                if (countDown >= 10) {
                    // Disabling the logo keeps further taps from starting another export; nothing
                    // in this class turns it back on.
                    ivLogo.setClickable(false);
                    countDown = 0;
                    dumpBugReport();
                } else {
                    countDown++;
                    mHandler.removeMessages(MESSAGE_CODE_CLEAR_COUNT_DOWN);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_CODE_CLEAR_COUNT_DOWN, 300);
                }
            }
        });
        // Each of the three thumbnails only reveals the shared photo view, and tapping the photo
        // view hides it again.
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo_view.setVisibility(View.VISIBLE);
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo_view.setVisibility(View.VISIBLE);
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo_view.setVisibility(View.VISIBLE);
            }
        });
        photo_view .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo_view.setVisibility(View.GONE);
            }
        });
    }

    private void setWebView(String o) {

        // JavaScript is enabled so scripts embedded in the returned HTML can run.
        webview_showpage.getSettings().setJavaScriptEnabled(true);

        //支持缩放
        webview_showpage.getSettings().setBuiltInZoomControls(true);

        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webview_showpage.getSettings().setDisplayZoomControls(false);
        webview_showpage.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webview_showpage.setWebViewClient(new WebViewClient());
        //滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
        webview_showpage.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //设置编码
        webview_showpage.getSettings().setDefaultTextEncodingName("UTF-8");

        //是否阻塞加载网络图片
        webview_showpage.getSettings().setBlockNetworkImage(false);
        //5.0网络开放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21; allowing it lets plain http
            // resources load in the page without being blocked.
            webview_showpage.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The HTML string is loaded directly as UTF-8 text, with no base URL or history URL.
        webview_showpage.loadDataWithBaseURL(null, o, "text/html", "UTF-8", null);
    }

    private void bigImageLoader(Bitmap bitmap) {
        final Dialog dialog = new Dialog(this);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(bitmap);
        dialog.setContentView(iv);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending reset messages keeps a delayed message from reaching the handler after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void dumpBugReport() {
        // The wait dialog is dismissed on every outcome: the success callback, the error callback,
        // or a synchronous exception caught below.
        WaitDialog.show("日志信息导出中，请稍候...");
        try {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // Runs on an IO thread and emits the string returned by BugReportUtil.dump,
                    // which is used as a file path; anything it throws goes to the error consumer
                    // instead.
                    emitter.onNext(BugReportUtil.dump());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            WaitDialog.dismiss();
                            File file = new File(s);
                            // If no file exists at that path, the wait dialog closes and nothing
                            // else is shown.
                            if (file.exists()) {
                                onExportSuccess(s);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            WaitDialog.dismiss();
                            showShortToast(throwable.getMessage());
                            throwable.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            WaitDialog.dismiss();
            showShortToast(e.getMessage());
            e.printStackTrace();
        }
    }

    private void onExportSuccess(final String path) {
        // The third argument labels the OK button "取消", which only closes the dialog, and the
        // fourth labels the cancel button "去微信发送", so the cancel listener is the one that starts
        // the WeChat share. Because the dialog is not cancelable, the user must pick one of the
        // two buttons.
        MessageDialog.show("导出日志成功", "路径为" + path, "取消", "去微信发送").setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                wxShare(path);
                return false;
            }
        }).setCancelable(false).setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK));
    }

    /**
     * Path of the file being shared. It is written by wxShare(String) and read by wxShare(IWXAPI),
     * so the string overload must run first.
     */
    private String mShareFile;

    private void wxShare(String path) {
        mShareFile = path;
        String appId = "YOUR_WECHAT_APP_ID";
        // The API object is registered with the app ID before the install check; if WeChat is not
        // installed, only a toast is shown.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, appId, true);
        wxApi.registerApp(appId);
        boolean isPaySupported = wxApi.isWXAppInstalled();
        if (isPaySupported) {
            wxShare(wxApi);
        } else {
            showShortToast("请先安装微信客户端");
        }
    }

    private void wxShare(IWXAPI wxApi) {
        MyApp.WexinTag = "Share";
        // FileUtil turns the local path into a share URI, and the message carries that URI rather
        // than the raw path.
        String shareFileUri = FileUtil.getShareFileUri(mContext, new File(mShareFile));
        WXFileObject fileObject = new WXFileObject();
        fileObject.setFilePath(shareFileUri);
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        // The title is the last path segment; for example, "/sdcard/logs/report.zip" gives
        // "report.zip".
        msg.title = getFileName(mShareFile);
        // The thumbnail is decoded from an app resource and converted to bytes for thumbData.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.shar_icon);
        msg.thumbData = Utils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WXSceneSession sends the message to a chat, so the user picks a conversation in WeChat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.transaction = Utils.buildTransaction("FileShare");
        req.message = msg;
        wxApi.sendReq(req);
    }

    private String getFileName(String path) {
        // Splits on "/" and returns the final piece. String.split drops trailing empty strings, so
        // "a/b/" yields "b". A null, empty or slash-free path falls back to the current time in
        // milliseconds, written as digits.
        if (StringUtils.isNotEmpty(path) && path.contains("/")) {
            String[] arrays = path.split("/");
            return arrays[arrays.length - 1];
        }

        return String.valueOf(System.currentTimeMillis());
    }

    private void dumpDB() {
        try {
            File dbFile = getDatabasePath("tuba");
            if (dbFile == null || !dbFile.exists()) {
                showLongToast("数据库文件不存在");
                return;
            }

            WaitDialog.show("导出数据库中，请稍候...");
            Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                    String targetParent = Environment.getExternalStorageDirectory().getPath() + "/tuba/db/";
                    File file = new File(targetParent);

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    String target = targetParent + "export-";
                    target += new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                    target += ".db";
                    file = new File(target);

                    FileChannel src = new FileInputStream(dbFile).getChannel();
                    FileChannel dst = new FileOutputStream(file).getChannel();

                    dst.transferFrom(src, 0, src.size());
                    dst.close();
                    src.close();
                    emitter.onNext(new File(target));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            WaitDialog.dismiss();
                            showShortToast("导出数据库成功，文件位置为：" + file.getAbsolutePath());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(e.getMessage());
        }
    }

    @OnClick({R.id.act_my_about_ll_mobile, R.id.act_my_about_ll_mobile_2, R.id.act_my_about_lv_weixin,
            R.id.act_my_about_lv_weixin_2
    })
    public void onClick(View view) {
        // The four ids handled here are the ones the binding class wires to this method through
        // debounced listeners.
        switch (view.getId()) {
            //拨打电话
            case R.id.act_my_about_ll_mobile:
                CallPhoneUtil.call(mContext, MOBILE_1);
                break;
            //拨打电话
            case R.id.act_my_about_ll_mobile_2:
                CallPhoneUtil.call(mContext, MOBILE_2);
                break;
            //复制弹框
            case R.id.act_my_about_lv_weixin:
                // Hands the WeChat text view and a success message to CopyButtonLibrary, which
                // performs the copy.
                new CopyButtonLibrary(getApplicationContext(), act_my_about_lv_weixin, "复制成功,请打开微信添加为好友咨询吧~").init();
                break;
            //复制弹框
            case R.id.act_my_about_lv_weixin_2:
                new CopyButtonLibrary(getApplicationContext(), act_my_about_lv_weixin_2, "复制成功,请打开微信添加为好友咨询吧~").init();
                break;
            default:
                break;
        }
    }

    /**
     * A non-static inner class, so it can write the activity's countDown; its only handled message
     * resets the tap counter.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_CODE_CLEAR_COUNT_DOWN) {
                countDown = 0;
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // WelcomeView's loading and error callbacks map onto the base activity's progress dialog
        // and toast.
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

}
