package com.fenremex.pocketeggs.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Helpers for content drawn under a transparent status bar.
 */
public class StatusBarUtil {

    /**
     * Moves the view's content below the status bar: the top padding grows by the status bar
     * height, and so does a fixed height, so the content keeps its room.
     */
    public static void setPaddingSmart(Fragment fragment, View view) {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(fragment.requireContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
