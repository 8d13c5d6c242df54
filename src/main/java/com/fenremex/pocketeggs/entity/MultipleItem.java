package com.fenremex.pocketeggs.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of a multi-type list (home banners, game sections, titles, orders); itemType picks the layout.
 */
public class MultipleItem extends BaseBean implements MultiItemEntity {

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
