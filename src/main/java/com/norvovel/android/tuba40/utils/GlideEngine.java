/*
 * Lets the image picker draw its previews, folder covers and grid thumbnails by passing every load
 * to GlideUtil.loadImg with the given context, URL and view. The engine holds no state.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jiarui.base.glide.GlideUtil;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * How PictureSelector shows pictures in its picker: with Glide. PictureSelector 2.7 wants one on
 * each pick.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Builds a fresh engine on each call; no instance is shared between calls.
     */
    public static GlideEngine createGlideEngine() {
        return new GlideEngine();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        GlideUtil.loadImg(context, url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        GlideUtil.loadImg(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        GlideUtil.loadImg(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        GlideUtil.loadImg(context, url, imageView);
    }
}
