/*
 * Shows cart entries with a selection checkbox, name, quantity, price, formatted creation time and
 * product image. Each item's is_check flag holds the selection. Binding copies the flag into the
 * checkbox, and the click handlers flip it and rebind every row. Because the flag is stored on the
 * list items themselves, later reads of the same list see the current selection.
 */
package com.fenremex.pocketeggs.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.DrawerBean;
import com.fenremex.pocketeggs.utils.Utils;

public class DrawerAdapter extends BaseQuickAdapter<DrawerBean.UserShopCarInfoBean, BaseViewHolder> {

    public DrawerAdapter() {
        super(R.layout.recyclerview_item_drawer);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DrawerBean.UserShopCarInfoBean item) {
        helper.setChecked(R.id.checkbox, item.isIs_check());
        helper.setText(R.id.title_tv, item.getProductName());
        helper.setText(R.id.count_tv, "数量：* " + item.getNum());
        // Concatenating with an empty string turns the price into text, because setText takes a
        // CharSequence, or a string resource id when given a bare int.
        helper.setText(R.id.price_tv, item.getPrice() + "");
        helper.setText(R.id.time_tv, Utils.getDate2String(item.getCreateTime()));
        ImageView image = helper.getView(R.id.image_iv);
        Glide.with(mContext).load(item.getIco()).into(image);

        // Tapping the checkbox or the whole row runs the same toggle: flip is_check (select-all
        // sets it too).
        helper.getView(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIs_check(!item.isIs_check());
                helper.getView(R.id.checkbox).setSelected(!helper.getView(R.id.checkbox).isSelected());
                // Rebinding every row reruns setChecked with the flipped flag, so the checked
                // state follows is_check. The selected state toggled just above is a separate view
                // flag.
                DrawerAdapter.this.notifyDataSetChanged();
            }
        });
        helper.getView(R.id.choose_goods_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIs_check(!item.isIs_check());
                helper.getView(R.id.checkbox).setSelected(!helper.getView(R.id.checkbox).isSelected());
                DrawerAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
