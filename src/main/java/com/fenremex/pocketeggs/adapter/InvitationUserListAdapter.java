/*
 * Lists InvitationUserInfo user entries in invitation_user_item rows. Each row shows the name, the
 * creation time formatted by Utils.getDate2String and an avatar loaded by GlideUtil.
 */
package com.fenremex.pocketeggs.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.InvitationUserInfo;
import com.fenremex.pocketeggs.utils.GlideUtil;
import com.fenremex.pocketeggs.utils.Utils;

public class InvitationUserListAdapter extends BaseQuickAdapter<InvitationUserInfo.UserInfoListBean, BaseViewHolder> {

    public InvitationUserListAdapter() {
        super(R.layout.invitation_user_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationUserInfo.UserInfoListBean item) {
        helper.setText(R.id.name, item.getUserName());
        helper.setText(R.id.time_tv, Utils.getDate2String(item.getCreateTime()));
        GlideUtil.displayImage(mContext, item.getIco(), helper.getView(R.id.avatar));
    }
}
