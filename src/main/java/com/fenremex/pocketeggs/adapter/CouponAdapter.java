/*
 * Shows RechargeBean items in a list, inflating activity_coupon for each row; BaseQuickAdapter
 * creates the holders and calls convert for each item shown.
 */
package com.fenremex.pocketeggs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.RechargeBean;

public class CouponAdapter extends BaseQuickAdapter<RechargeBean,BaseViewHolder> {
    public CouponAdapter() {
        super(R.layout.activity_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {

    }
}
