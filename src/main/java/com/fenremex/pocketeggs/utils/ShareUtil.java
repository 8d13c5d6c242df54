package com.fenremex.pocketeggs.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.fenremex.pocketeggs.entity.ShareDataBean;

/**
 * Shares a web page with the app's picture to a ShareSDK platform named by type.
 */
public class ShareUtil {

    public static void share(String type, ShareDataBean shareData) {
        Platform platform = ShareSDK.getPlatform(type);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareData.getTitle());
        shareParams.setText(shareData.getText());
        shareParams.setImageData(shareData.getAppBitmap());
        shareParams.setUrl(shareData.getUrl());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        platform.share(shareParams);
    }
}
