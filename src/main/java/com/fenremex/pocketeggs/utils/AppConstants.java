package com.fenremex.pocketeggs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fenremex.pocketeggs.MainApplication;

/**
 * App-wide values.
 */
public class AppConstants {

    /**
     * The app's version name from its package info, or "" when it can't be read.
     */
    public static String getAppVer() {
        Context context = MainApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
