/*
 * Shows the products of one order as rows with name, quantity and a picture loaded by Glide; every
 * row uses the single layout registered for type 0.
 */
package com.fenremex.pocketeggs.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.OrderBean;

import java.util.List;

public class OrderDetailListAdapter extends BaseMultiItemQuickAdapter<OrderBean.UserOrdersInfoBean.OmsOrderItemListBean, BaseViewHolder> {

    public OrderDetailListAdapter(List<OrderBean.UserOrdersInfoBean.OmsOrderItemListBean> data) {
        super(data);
        // Only type 0 is registered, so each item must report item type 0 to find a layout.
        addItemType(0, R.layout.item_order_detail_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.UserOrdersInfoBean.OmsOrderItemListBean item) {
        // Appending "" makes a null name display as the text "null" instead of passing null.
        helper.setText(R.id.title_tv, item.getProduct_name() + "");
        helper.setText(R.id.count_tv, "数量： * " + item.getProduct_quantity());
        ImageView imageView = helper.getView(R.id.image_iv);
        Glide.with(mContext).load(item.getProduct_pic()).into(imageView);
    }
}
