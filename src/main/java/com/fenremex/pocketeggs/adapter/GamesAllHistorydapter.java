/*
 * Fills each adapter_games_history row with the user's name, the creation time formatted by
 * Utils.getDate2String, and the avatar loaded through GlideUtil.
 */
package com.fenremex.pocketeggs.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.WriggleListBean;
import com.fenremex.pocketeggs.utils.GlideUtil;
import com.fenremex.pocketeggs.utils.Utils;

public class GamesAllHistorydapter extends BaseQuickAdapter<WriggleListBean.WriggleBean, BaseViewHolder> {

    public GamesAllHistorydapter() {
        super(R.layout.adapter_games_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriggleListBean.WriggleBean item) {
        helper.setText(R.id.name, item.getUserName());
        helper.setText(R.id.time_tv, Utils.getDate2String(item.getCreateTime()));
        GlideUtil.displayImage(mContext, item.getIco(), helper.getView(R.id.avatar));
    }
}
