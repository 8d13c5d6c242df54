package com.fenremex.pocketeggs.utils;

import android.content.Context;

import com.fenremex.pocketeggs.activity.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the screens.
 */
public class Utils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when at least a second has passed since the last call, so the click may act; a second
     * tap within that time gives false.
     */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        boolean pass = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return pass;
    }

    /**
     * Coins to yuan (10 coins a yuan, as the recharge grid sells them), e.g. 80 gives "8".
     */
    public static String rechargeMoney(int coins) {
        return coins % 10 == 0 ? String.valueOf(coins / 10) : String.valueOf(coins / 10.0);
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm"; no time (0) gives "".
     */
    public static String getDate2String(long time) {
        if (time <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * Opens the url in the app's web page screen.
     */
    public static void initWebIntent(Context context, String url) {
        WebViewActivity.newInstance(context, url);
    }

    public static String getAppVer() {
        return AppConstants.getAppVer();
    }
}
