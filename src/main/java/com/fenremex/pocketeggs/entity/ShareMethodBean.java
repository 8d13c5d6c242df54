package com.fenremex.pocketeggs.entity;

/**
 * One entry of the share dialog: its title, its icon and the platform name it shares to.
 */
public class ShareMethodBean extends BaseBean {

    private int titleResId;
    private int iconResId;
    private String type;

    public ShareMethodBean(int titleResId, int iconResId, String type) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.type = type;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getType() {
        return type;
    }
}
