/*
 * Lists invited users and submits an invite code. The list arrives as InvitationUserInfo, while
 * the code submission returns an untyped ResponseBody<Object>.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.InvitationUserInfo;
import com.fenremex.pocketeggs.entity.ResponseBody;

public interface InvitationContract {
    interface View extends BaseContract.BaseView {
        void onReturnInvitationUserList(ResponseBody<InvitationUserInfo> body);

        void onReturnInvitation(ResponseBody<Object> body);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getInviteUserList(String data);

        void setInviteCode(String data);
    }
}
