/*
 * Every call opens the same private preferences file through the application context. Android
 * caches that instance per name, so repeated lookups stay cheap. Writes go through apply.
 */
package com.fenremex.pocketeggs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenremex.pocketeggs.MainApplication;

/**
 * The app's SharedPreferences: session token, profile and settings. Missing values read as "",
 * 0 or false.
 */
public class SPUtil {

    private static final String SP_NAME = "pocketeggs_sp";

    private static SharedPreferences sp() {
        return MainApplication.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(String key) {
        // Reading a key that was stored with another type throws ClassCastException.
        return sp().getString(key, "");
    }

    public static void setSharedStringData(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right
        // afterwards already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static int getSharedIntData(String key) {
        return sp().getInt(key, 0);
    }

    public static void setSharedIntData(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getSharedBooleanData(String key) {
        return sp().getBoolean(key, false);
    }

    public static void setSharedBooleanData(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
