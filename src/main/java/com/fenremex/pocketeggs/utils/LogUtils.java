package com.fenremex.pocketeggs.utils;

import android.util.Log;

/**
 * Verbose log under one tag.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
