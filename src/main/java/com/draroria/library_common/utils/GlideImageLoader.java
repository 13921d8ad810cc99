/*
 * Glide-backed ImageLoader for the banner library. createImageView supplies each page's view, a
 * center-cropped ShapeableImageView with 4 dp corners, and displayImage loads the given path into
 * that view.
 */
package com.draroria.library_common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.draroria.library_common.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override

    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is passed to Glide as an Object, so any model type Glide accepts works; on a
        // load error base_error is shown.
        Glide.with(context)
                .load(path)
                .error(R.drawable.base_error)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        // The corners come from the view's shape, not from a bitmap transform, so they also clip
        // the error drawable.
        ShapeableImageView imageView = new ShapeableImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(SizeUtils.dp2px(4))
                        .build());
        return imageView;
    }
}
