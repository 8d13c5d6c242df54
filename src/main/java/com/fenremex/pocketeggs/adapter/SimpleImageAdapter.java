/*
 * Displays a list of image URLs, one per row, loading each through GlideUtil into the product
 * detail image view.
 */
package com.fenremex.pocketeggs.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.utils.GlideUtil;

public class SimpleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleImageAdapter() {
        super(R.layout.adapter_games_product_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView imageView = baseViewHolder.getView(R.id.product_detail_iv);
        // The string item itself is the image source handed to GlideUtil.
        GlideUtil.displayImage(mContext, s, imageView);
    }
}
