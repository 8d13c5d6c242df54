/*
 * Lists cart items on the order-creation screen with a picture, product name, a " x n" count and
 * the price followed by the 扭蛋 suffix.
 */
package com.fenremex.pocketeggs.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.DrawerBean;

public class CreateOrderProductAdapter extends BaseQuickAdapter<DrawerBean.UserShopCarInfoBean, BaseViewHolder> {

    public CreateOrderProductAdapter() {
        super(R.layout.recyclerview_item_create_order_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawerBean.UserShopCarInfoBean item) {
        // Only items with the is_check flag set get these fields; for other items convert writes
        // nothing.
        if (item.isIs_check()) {
            ImageView pic = helper.getView(R.id.image_iv);
            Glide.with(mContext).load(item.getIco()).into(pic);
            helper.setText(R.id.title_tv, item.getProductName());
            helper.setText(R.id.count_tv," x "+item.getNum());
            helper.setText(R.id.count_money, item.getPrice()+"扭蛋");
        }
    }
}
