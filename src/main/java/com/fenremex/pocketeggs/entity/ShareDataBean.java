/*
 * A mutable holder that the caller fills through the setters. ShareUtil then copies the title,
 * text, url and bitmap into a platform's share params.
 */
package com.fenremex.pocketeggs.entity;

import android.graphics.Bitmap;

/**
 * What a share carries: title, text, link and the app's picture.
 */
public class ShareDataBean extends BaseBean {

    private String title;
    private String text;
    private String url;
    /**
     * Being transient, the bitmap is left out of Java serialization, so after such a copy only the
     * three strings remain and the picture must be set again.
     */
    private transient Bitmap appBitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getAppBitmap() {
        return appBitmap;
    }

    public void setAppBitmap(Bitmap appBitmap) {
        this.appBitmap = appBitmap;
    }
}
