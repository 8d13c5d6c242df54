/*
 * Renders a horizontal strip of product pictures for one order and is created per row by
 * OrderListAdapter. Tapping a picture opens that product's detail page in WebViewActivity when the
 * item carries a detail URL.
 */
package com.fenremex.pocketeggs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.activity.WebViewActivity;
import com.fenremex.pocketeggs.entity.OrderBean;

import java.util.List;

public class OrderHorizontalImageAdapter extends BaseQuickAdapter<OrderBean.UserOrdersInfoBean.OmsOrderItemListBean, BaseViewHolder> {

    public OrderHorizontalImageAdapter(@Nullable List<OrderBean.UserOrdersInfoBean.OmsOrderItemListBean> data) {
        super(R.layout.recyclerview_item_order_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean.UserOrdersInfoBean.OmsOrderItemListBean item) {
        ImageView imageView = helper.getView(R.id.image_iv);
        Glide.with(mContext).load(item.getProduct_pic()).into(imageView);
        // The listener captures this bind's item and is set again on every bind, so a recycled
        // view opens the page of the item it currently shows.
        helper.getView(R.id.image_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty URL the tap does nothing.
                if(!TextUtils.isEmpty(item.getDetailH5Url())) {
                    WebViewActivity.newInstance(mContext, item.getDetailH5Url());
                }
            }
        });
    }
}
