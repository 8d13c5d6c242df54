/*
 * Shows a short toast through the application context, so it needs no activity.
 */
package com.fenremex.pocketeggs.utils;

import android.widget.Toast;

import com.fenremex.pocketeggs.MainApplication;

public class ToastUtil {

    public static void showShort(String message) {
        Toast.makeText(MainApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
