/*
 * Starts PictureSelector's picker and gives it a Glide-backed image engine, and the chosen media
 * come back through the listener passed to selectPic.
 */
package com.draroria.library_common.utils.selectpic;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class SelectPicUtil {

    /**
     * Opens PictureSelector's gallery for up to maxNum images, or videos when isVideo is set.
     */
    public static void selectPic(Activity activity, int maxNum, boolean isVideo, OnResultCallbackListener<LocalMedia> listener) {
        // maxNum caps how many items the user may choose, and the mime filter shows either only
        // videos or only images, never both.
        PictureSelector.create(activity)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(maxNum)
                .forResult(listener);
    }

    /** Shows the gallery's pictures with Glide. */
    private enum GlideEngine implements ImageEngine {
        /**
         * An enum with one constant gives a single shared engine instance.
         */
        INSTANCE;

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Loads the full image as it is, without cropping.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // centerCrop fills the folder thumbnails without leaving bars, trimming the edges that
            // don't fit.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Applies the same crop to the grid cells.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
