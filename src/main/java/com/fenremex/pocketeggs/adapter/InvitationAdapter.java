/*
 * Lists invitation codes, one string per row, written into code_num of invitation_code_item.
 */
package com.fenremex.pocketeggs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;

public class InvitationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InvitationAdapter() {
        super(R.layout.invitation_code_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.code_num, item.toString());
    }
}
