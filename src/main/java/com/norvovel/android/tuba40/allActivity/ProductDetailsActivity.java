/*
 * Shows one product passed in through the launching Intent: a cover image, text fields and an
 * auto-playing banner that mixes product images and videos. initPresenter reads the
 * ReleaseProductBean extra and fills the text views. initView wires the call button and builds the
 * banner list from the bean's comma-separated pics and videos, falling back to a fixed set of web
 * images when the bean or its pics are missing. For a video entry the banner grabs a frame on a
 * background thread, overlays a play icon with toConformBitmap and posts the result back to the
 * view; tapping a video opens it in an external viewer.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideUtil;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.ReleaseProductBean;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity<ReleaseProductPresenter> implements ReleaseProductView{

    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.xbanner_view)
    XBanner xbanner_view;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_manufacturer)
    TextView tv_manufacturer;

    @BindView(R.id.tv_manufacturerDate)
    TextView tv_manufacturerDate;

    @BindView(R.id.tv_highLight)
    TextView tv_highLight;

    @BindView(R.id.tv_details)
    TextView tv_details;

    @BindView(R.id.bt_call)
    Button bt_call;

    /**
     * Set in initPresenter and read in initView, so initView sees the product only if
     * initPresenter has already run; otherwise the banner falls back to the fixed image list.
     */
    private ReleaseProductBean releaseProductBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    public void initPresenter() {
        // The bean arrives as a Serializable extra under the key releaseProductBean; when it is
        // absent, none of the views below are filled in.
        releaseProductBean = (ReleaseProductBean)getIntent().getExtras().getSerializable("releaseProductBean");
        if(releaseProductBean == null) return;

        // Only the first comma-separated picture becomes the cover, so a.jpg,b.jpg loads a.jpg.
        // String.valueOf turns a null pics value into the text null rather than throwing.
        GlideUtil.loadImg(this,String.valueOf(releaseProductBean.getPics()).split(",")[0],iv_pic,R.drawable.zw_fgdz);
        tv_name.setText(releaseProductBean.getName());
        tv_price.setText("￥" +releaseProductBean.getPrice());
        tv_manufacturer.setText(releaseProductBean.getManufacturer());
        // Values longer than ten characters keep only their first ten, which drops a time part
        // that follows a yyyy-MM-dd date. Empty or shorter values are shown unchanged, so
        // substring never runs past the end.
        if(TextUtils.isEmpty(releaseProductBean.getManufacturerDate())|| releaseProductBean.getManufacturerDate().length()<=10 ){
            tv_manufacturerDate.setText(releaseProductBean.getManufacturerDate());
        }else {
            tv_manufacturerDate.setText(releaseProductBean.getManufacturerDate().substring(0,10));
        }

        tv_highLight.setText(releaseProductBean.getHighLight());
        tv_details.setText(releaseProductBean.getDetails());

        //返回
        findViewById(R.id.toolbar_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initView() {

        //Button 拨打电话
        bt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number dialled is the global_phone value from shared settings, not a field
                // of the product.
                String phone = SPUtils.getInstance(getApplication()).getString("global_phone");
                CallPhoneUtil.call(mContext, phone);
            }
        });

        //显示图片列表
        List<String> imgesUrl = new ArrayList<>();
        // Images come first and videos after them, and a banner position indexes this combined
        // list. For example, pics a,b with videos v.mp4 give [a, b, v.mp4], with the video at
        // position 2.
        if(releaseProductBean  != null && !TextUtils.isEmpty(releaseProductBean.getPics())){
            imgesUrl.addAll(Arrays.asList(releaseProductBean.getPics().split(",")));
            if(!TextUtils.isEmpty(releaseProductBean.getVideos())) {
                imgesUrl.addAll(Arrays.asList(releaseProductBean.getVideos().split(",")));
            }

            xbanner_view.setData(imgesUrl,null);
        }else {
            imgesUrl.add("http://www.pptok.com/wp-content/uploads/2012/08/xunguang-7.jpg");
            imgesUrl.add("http://imageprocess.yitos.net/images/public/20160910/99381473502384338.jpg");
            imgesUrl.add("http://imageprocess.yitos.net/images/public/20160910/77991473496077677.jpg");
            imgesUrl.add("http://imageprocess.yitos.net/images/public/20160906/1291473163104906.jpg");


            xbanner_view.setData(imgesUrl,null);
        }


        // Both this adapter and the one below load imgesUrl.get(position), so the list must match
        // the data given to setData.
        xbanner_view.loadImage(new XBanner.XBannerAdapter() {

            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(ProductDetailsActivity.this).load(imgesUrl.get(position)).into((ImageView) view);
            }
        });


        xbanner_view.setmAdapter(new XBanner.XBannerAdapter() {

            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                //判断是否是mp4

                if(imgesUrl.get(position).contains(".mp4")) {
                    new Thread() {


                        @Override
                        public void run() {
                            super.run();
                            Bitmap videoThumbnail = getVideoThumbnail(imgesUrl.get(position));
                            // The play icon bitmap is drawn over the centre of the video frame.
                            BitmapDrawable o = (BitmapDrawable)getResources().getDrawable(R.mipmap.njxq_bf);
                            Bitmap bitmapDefault = o.getBitmap();
                            Bitmap bitmap = toConformBitmap(videoThumbnail, bitmapDefault );

                            // view.post returns to the main thread, where Glide is started and the
                            // ImageView may be touched.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(ProductDetailsActivity.this).load(bitmap).centerCrop().into((ImageView)view);
                                }
                            });
                        }
                    }.start();

                }else {
                    Glide.with(ProductDetailsActivity.this).load(imgesUrl.get(position)).centerCrop().into((ImageView) view);
                }
            }
        });
        xbanner_view.setPageChangeDuration(3000);
        xbanner_view.setPageTransformer(Transformer.Alpha);
        xbanner_view.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                String url = imgesUrl.get(position);
                // Only URLs whose text contains one of these video extensions react to a tap;
                // image entries do nothing.
                if(!TextUtils.isEmpty(url) && (
                        url.contains("mp4") ||
                                url.contains("MP4")
                                || url.contains("m4v")
                                || url.contains("mov")
                                || url.contains("3gp")
                                || url.contains("3g2")
                                || url.contains("flv")
                                || url.contains("webm")
                )
                ) {


                    // getFileExtensionFromUrl gives the extension, such as mp4 for .../clip.mp4,
                    // and the MIME map turns it into a type such as video/mp4, so the system can
                    // choose a player app.
                    String mimeType = MimeTypeMap.getFileExtensionFromUrl(url);
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), type);
                    view.getContext().startActivity(intent);
                }
            }
        });
        xbanner_view.setAutoPlayAble(true);





    }


    /**
     * Reads one frame of a video to use as its cover. Any exception, including a network failure,
     * is caught and the method returns null.
     */
    private static Bitmap getVideoThumbnail(String videoPath) {
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            // The header map selects the setDataSource overload that accepts network URLs.
            media.setDataSource(videoPath, new HashMap<String, String>());
            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // 取视频的一帧作为封面
            Bitmap bitmap = media.getFrameAtTime();
            media.release();
            return bitmap;
        } catch (Exception e) {
            System.out.println("获取网络视频封面失败");
        }
        return null;
    }

    /**
     * Draws foreground centred on a new bitmap that has the background's size and contents. It
     * returns null when there is no background, so a failed thumbnail yields a null bitmap.
     */
    public Bitmap toConformBitmap(Bitmap background, Bitmap foreground) {
        if( background == null ) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        Bitmap newmap = Bitmap.createBitmap( bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas( newmap );
        cv.drawBitmap( background, 0, 0, null ); // 在 0，0坐标开始画入 background

        //用于获取屏幕的信息,比如宽高
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Log.d("MYTAG", "toConformBitmap: "+point.x);
        // Centring offsets: a 640x360 frame with a 100x100 icon draws the icon at (270, 130).
        cv.drawBitmap(foreground, bgWidth/2-foreground.getWidth()/2, bgHeight/2-foreground.getHeight()/2, null ); // 将 foreground 画在 background 中央

        cv.save();
        cv.restore();
        return newmap;
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
