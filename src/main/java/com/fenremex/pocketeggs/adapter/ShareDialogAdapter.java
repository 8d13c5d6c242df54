/*
 * Shows share targets in a dialog list, each row with a title and an icon taken from the resource
 * IDs held by its ShareMethodBean.
 */
package com.fenremex.pocketeggs.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.ShareMethodBean;

import java.util.List;

public class ShareDialogAdapter extends BaseQuickAdapter<ShareMethodBean, BaseViewHolder> {

    public ShareDialogAdapter(List<ShareMethodBean> list) {
        super(R.layout.recyclerview_item_share, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareMethodBean item) {
        // The int ID selects the overload that resolves a string resource, not the one that shows
        // a number.
        helper.setText(R.id.title_tv,item.getTitleResId());
        ImageView imageView = helper.getView(R.id.icon_ibtn);
        imageView.setImageResource(item.getIconResId());
    }

}
