/*
 * Lists recharge records, each with a title, a formatted time and a signed amount.
 */
package com.fenremex.pocketeggs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.RechargeBean;
import com.fenremex.pocketeggs.utils.Utils;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean.UserInvestsInfoBean, BaseViewHolder> {

    public RechargeAdapter() {
        super(R.layout.activity_rechage_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean.UserInvestsInfoBean item) {
        helper.setText(R.id.money_tv, item.getTitle());
        helper.setText(R.id.money_time, Utils.getDate2String(item.getCreateTime()));
        // A state of 1 prefixes " + " to the amount; any other state prefixes "- ".
        helper.setText(R.id.money_sum, (item.getState() == 1 ? " + " : "- ") + item.getAmount());
    }
}
