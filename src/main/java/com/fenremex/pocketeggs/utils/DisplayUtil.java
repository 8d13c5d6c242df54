package com.fenremex.pocketeggs.utils;

import android.content.Context;
import android.content.res.Resources;

import com.fenremex.pocketeggs.MainApplication;

/**
 * Screen sizes and unit conversions in pixels.
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status bar height, or 0 where the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * A dimension resource of the app, in pixels.
     */
    public static int getDimenSize(int dimenResId) {
        return MainApplication.getAppContext().getResources().getDimensionPixelSize(dimenResId);
    }

    public static float dip2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
