package com.fenremex.pocketeggs.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

/**
 * Upgrade prompt for a newer app version.
 */
public class AppVersionManager {

    /**
     * Asks whether to upgrade (title, the release notes as content, the new version name beside
     * the title when given); confirming opens the download url in the browser.
     */
    public static void upgradeApp(final Context context, String title, String content, String versionName,
                                  final String downUrl) {
        new MaterialDialog.Builder(context)
                .title(TextUtils.isEmpty(versionName) ? title : title + " " + versionName)
                .content(content)
                .positiveText("升级")
                .negativeText("取消")
                .theme(Theme.DARK)
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }
}
