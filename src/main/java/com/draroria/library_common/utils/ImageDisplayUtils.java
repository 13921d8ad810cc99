/*
 * Static helpers that load images into ImageViews with Glide, each choosing its own caching,
 * cropping and error-drawable settings. displayImageWithCorner adds cross-fade and a
 * rounded-corner transform, with the radius given in dp.
 */
package com.draroria.library_common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.draroria.library_common.R;
import com.draroria.library_common.widget.CornerTransform;

public class ImageDisplayUtils {

    /**
     * Skips both the memory and the disk cache, so each call fetches the URL again and picks up a
     * changed image at the same address.
     */
    public static void displayNoCache(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * ALL caches both the source data and the cropped result on disk; avatar_default is shown on a
     * load error.
     */
    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(R.drawable.avatar_default)
                .into(imageView);
    }

    /**
     * Byte input is kept out of the memory cache, so a new array decodes fresh even if an earlier
     * one looked the same.
     */
    public static void displayWithByte(Context context, ImageView imageView, byte[] bytes) {
        Glide.with(context)
                .load(bytes)
                .centerCrop()
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Disk-cached like display, but with no crop and no error drawable, so the view's own scale
     * type applies.
     */
    public static void displaySplash(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 展示图片（圆角）
     *
     * @param context
     * @param targetView
     * @param imagePath
     * @param radius
     */
    public static void displayImageWithCorner(Context context, ImageView targetView
            , String imagePath, int radius) {
        // With cross-fade enabled, the previous drawable fades out while the new one fades in,
        // instead of the new image fading in over it.
        DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        //扩展CenterCrop，支持圆角的ImageView的缩放类型
        CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(radius));
        //四个角均设置圆角
        transformation.setNeedCorner(true, true, true, true);
        // centerCrop first: each transform replaces the one before, so the corner transform goes last.
        RequestOptions options = new RequestOptions().centerCrop().transform(transformation);
        // The string is handed to Glide as given, so both local file paths and remote URLs work,
        // as UploadAdapter relies on.
        Glide.with(context).load(imagePath).apply(options).transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory))
                .into(targetView);
    }
}
