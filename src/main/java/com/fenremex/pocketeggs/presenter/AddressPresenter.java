/*
 * Runs the address list, modify, remove and add calls on the API from RetrofitFactory. Each call
 * is made on the io scheduler, its result is handled on the main thread, and its subscription is
 * registered through addDisposable. A successful response goes to the matching view callback. A
 * failed one, or an error from the call itself, reaches showError, with the server message wrapped
 * in a Throwable.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.AddressContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressPresenter extends RxPresenter<AddressContract.View> implements AddressContract.Presenter {

    @Override
    public void getAddressList(String data) {
        // data is the request string as built by the caller, and it is passed to the API
        // unchanged.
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
    public void removeAddress(String data) {
        // This follows the same flow as the list call; only the endpoint and the view callback
        // differ.
        addDisposable(RetrofitFactory.getInstance().API()
                .removeAddress(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressBeanResponseBody -> {
                    if (addressBeanResponseBody.isSuccess()) {
                        mView.removeAddressCallBack(addressBeanResponseBody);
                    } else {
                        mView.showError(new Throwable(addressBeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void addAddress(String data) {
        addDisposable(RetrofitFactory.getInstance().API()
                .addAddress(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressBeanResponseBody -> {
                    // isSuccess is tested first, so the code check below only runs for failed
                    // responses.
                    if (addressBeanResponseBody.isSuccess()) {
                        mView.addAddressCallBack(addressBeanResponseBody);
                    } else if (addressBeanResponseBody.getCode().equals("6001")) {
                        mView.showError(new Throwable("手机号码输入有误，请重新输入。"));
                    } else {
                        mView.showError(new Throwable(addressBeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    // Errors from the request itself reach the view unchanged, not wrapped.
                    mView.showError(throwable);
                })
        );
    }
}
