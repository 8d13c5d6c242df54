package com.fenremex.pocketeggs.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenremex.pocketeggs.widget.RoundedCornersTransformation;

/**
 * Loads network images into views through Glide.
 */
public class GlideUtil {

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Center-crops the image and rounds all four corners by radiusDp.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int radiusDp) {
        Glide.with(context).load(url)
                .transform(new RoundedCornersTransformation(radiusDp, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }
}
