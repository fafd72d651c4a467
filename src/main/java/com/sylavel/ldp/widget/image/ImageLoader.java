package com.sylavel.ldp.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片加载，交给 Glide
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /**
     * The corner radius is a tenth of the bitmap's shorter side, so it stays in proportion however
     * the ImageView scales the image. The placeholder and error images are shown as they are.
     */
    public static void loadCornerImage(Context context, String url, final ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).asBitmap().placeholder(placeholderRes).error(errorRes)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(
                                imageView.getResources(), resource);
                        drawable.setCornerRadius(Math.min(resource.getWidth(), resource.getHeight()) / 10f);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }
}
