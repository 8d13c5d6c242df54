/*
 * Binds each notice to a list row: the icon is picked by notice type, the title colour by read
 * state, and the creation time is formatted through Utils.
 */
package com.fenremex.pocketeggs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.NoticeBean;
import com.fenremex.pocketeggs.utils.Utils;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean.NoticaInfoBean, BaseViewHolder> {

    public NoticeListAdapter() {
        super(R.layout.recyclerview_item_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.NoticaInfoBean item) {
        // A type of 1 shows the normal icon; any other type value shows the active icon.
        helper.setImageDrawable(R.id.notice_img_iv,item.getType() == 1? mContext.getResources().getDrawable(R.drawable.icon_notice_normal):mContext.getResources().getDrawable(R.drawable.icon_notice_active));
        // An isRead of 1 greys the title; any other value keeps it black.
        helper.setTextColor(R.id.title_tv,item.getIsRead()==1? mContext.getResources().getColor(R.color.font_notice_gray):mContext.getResources().getColor(R.color.font_black));
        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.desc_tv,item.getContext());
        helper.setText(R.id.time_tv,Utils.getDate2String(item.getCreateTime()));
    }

}
