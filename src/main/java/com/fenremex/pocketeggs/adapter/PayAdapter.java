/*
 * Shows recharge options as a stacked list in which the first, last and middle rows get different
 * backgrounds. The row for the selected option is marked, and taps are reported through the
 * onSelectPayMoney callback. Selection lives in each PayInfo: this adapter only reads isSelect and
 * never changes it.
 */
package com.fenremex.pocketeggs.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.PayInfo;

public class PayAdapter extends BaseQuickAdapter<PayInfo, BaseViewHolder> {
    /**
     * Stays null until set through the method below; while it is null, taps are ignored.
     */
    private onSelectPayMoney onSelectPayMoney;

    public void onSelectPayMoney(com.fenremex.pocketeggs.adapter.PayAdapter.onSelectPayMoney onSelectPayMoney) {
        this.onSelectPayMoney = onSelectPayMoney;
    }

    public PayAdapter() {
        super(R.layout.pay_item);
    }

    private int imageHeight;
    private int dp15;
    private int dp7_5;

    @Override
    protected void convert(final BaseViewHolder helper, final PayInfo item) {
        // Position 0 is checked first, so a one-item list gets the first-row background. With
        // three items the rows get the one, two and three backgrounds in that order.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.root_rl, R.drawable.pay_item_bg_one);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setBackgroundRes(R.id.root_rl, R.drawable.pay_item_bg_three);
        } else {
            helper.setBackgroundRes(R.id.root_rl, R.drawable.pay_item_bg_two);
        }

        helper.setVisible(R.id.pay_select, item.isSelect());
        helper.setText(R.id.money_tv, item.getUserMoneySum());
        helper.setText(R.id.rmb_tv, item.getRechagetRmb());
        // A state of 1 labels the bonus as a recharge reward; any other state labels it as a
        // first-recharge reward.
        helper.setText(R.id.recharte_active_,item.getUser_rechargeState() == 1 ? "充值奖励:" : "首充奖励:");
        helper.setText(R.id.recharte_active_tv, item.getRechargeContext());
        helper.getView(R.id.root_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onSelectPayMoney != null) {
                    // The position is read at click time rather than bind time, so it matches the
                    // row's current place in the list.
                    onSelectPayMoney.onSelectPayMoney(helper.getAdapterPosition());
                }
            }
        });
    }


    public interface onSelectPayMoney {
        void onSelectPayMoney(int position);
    }
}
