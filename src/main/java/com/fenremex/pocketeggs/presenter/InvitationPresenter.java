/*
 * Handles two invitation requests, each run on the io scheduler with results delivered on the main
 * thread. Setting an invite code forwards every response to the view. The invited-user list is
 * checked for success first.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.InvitationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvitationPresenter extends RxPresenter<InvitationContract.View> implements InvitationContract.Presenter{

    @Override
    public void setInviteCode(String data) {
        // setInviteCode sends the request string to the API's getInvivationCode endpoint.
        addDisposable(RetrofitFactory
                .getInstance()
                .API()
                .getInvivationCode(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectResponseBody -> {
                    // There is no isSuccess check here: a failed response also reaches
                    // onReturnInvitation, so the view must read the code or message itself. Only a
                    // failed call goes to showError.
                    mView.onReturnInvitation(objectResponseBody);
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void getInviteUserList(String data) {
        addDisposable(RetrofitFactory
                .getInstance()
                .API()
                .getInvivationUserList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invitationUserListBeanResponseBody -> {
                    if (invitationUserListBeanResponseBody.isSuccess()){
                        // Only successful list responses reach the view; failures become showError
                        // with the server message.
                        mView.onReturnInvitationUserList(invitationUserListBeanResponseBody);
                    }else {
                        mView.showError(new Throwable(invitationUserListBeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }
}
