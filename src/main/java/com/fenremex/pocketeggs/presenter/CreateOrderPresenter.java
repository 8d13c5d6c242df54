/*
 * Backs the order-creation screen with four independent requests: the drawer transaction, the
 * address list, an address change and the user info. Each runs on the io scheduler, is handled on
 * the main thread and is registered through addDisposable. Success goes to the view callback of
 * the same request, and failure goes to showError; the drawer transaction also reports its
 * response code first. No call reads state left by another, so the view may start them in any
 * order.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.CreateOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CreateOrderPresenter extends RxPresenter<CreateOrderContract.View> implements CreateOrderContract.Presenter{

    @Override
    public void getDrawerTrans(String data) {
        // The view-facing method is getDrawerTrans, but the endpoint it calls is getShopCarTrans.
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getShopCarTrans(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectResponseBody -> {
                    if (objectResponseBody.isSuccess()){
                        mView.getDrawerTransCallback(objectResponseBody);
                    }else {
                        // showTipCode gets the raw response code before showError, so the view can
                        // act on the code as well as show the message.
                        mView.showTipCode(objectResponseBody.getCode());
                        mView.showError(new Throwable(objectResponseBody.getMessage()));
                    }
                }, throwable -> {
                    // Errors from the call skip showTipCode; only showError is called.
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void getAddressList(String data) {
        // The request and its handling match AddressPresenter.getAddressList, but results go to
        // this presenter's view.
        addDisposable(RetrofitFactory.getInstance().API()
                .getAddressList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressBeanResponseBody -> {
                    if (addressBeanResponseBody.isSuccess()) {
                        mView.getAddressListCallBack(addressBeanResponseBody);
                    } else {
                        mView.showError(new Throwable(addressBeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void modifyAddress(String data) {
        addDisposable(RetrofitFactory.getInstance().API()
                .modifyAddress(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressBeanResponseBody -> {
                    if (addressBeanResponseBody.isSuccess()) {
                        mView.modifyAddressCallBack(addressBeanResponseBody);
                    } else {
                        mView.showError(new Throwable(addressBeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void getUserInfo(String data) {
        // User info uses the same success/error split, and onUserInfo receives the full response
        // body.
        addDisposable(RetrofitFactory.getInstance().API()
                .getUserInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoBeanResponseBody -> {
                    if (userInfoBeanResponseBody.isSuccess()) {
                        mView.onUserInfo(userInfoBeanResponseBody);
                    } else {
                        mView.showError(new Throwable(userInfoBeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }
}
