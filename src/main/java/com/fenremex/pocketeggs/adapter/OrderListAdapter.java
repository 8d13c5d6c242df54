/*
 * Lists a user's orders. Each row shows the first product's name and the order time. It also hosts
 * a nested horizontal RecyclerView of that order's product pictures, filled through
 * OrderHorizontalImageAdapter. Tapping a row opens OrderDetailActivity with the whole order passed
 * as an extra.
 */
package com.fenremex.pocketeggs.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.activity.OrderDetailActivity;
import com.fenremex.pocketeggs.entity.OrderBean;
import com.fenremex.pocketeggs.utils.Utils;

import java.util.List;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderBean.UserOrdersInfoBean, BaseViewHolder> {

    public OrderListAdapter(List<OrderBean.UserOrdersInfoBean> data) {
        super(data);
        addItemType(0, R.layout.recyclerview_item_order_multiple);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean.UserOrdersInfoBean item) {
        // When the product list is null or empty, the title view is not set on this bind.
        if (item.getOmsOrderItemList() != null && item.getOmsOrderItemList().size() > 0) {
            helper.setText(R.id.title_tv, item.getOmsOrderItemList().get(0).getProduct_name() + "");
        }
        helper.setText(R.id.time_tv, Utils.getDate2String(item.getCreateTime()) + "");
        // A new inner adapter and layout manager are made on every bind, so the nested strip
        // always shows this order's items rather than those of the row the view last held.
        OrderHorizontalImageAdapter adapter = new OrderHorizontalImageAdapter(item.getOmsOrderItemList());
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        helper.getView(R.id.order_lr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The receiving activity must read the order back under this same key,
                // "intent_product_order_list".
                intent.putExtra("intent_product_order_list", item);
                mContext.startActivity(intent);
            }
        });
    }
}
