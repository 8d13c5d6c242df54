/*
 * Sends the auth request string to the API's userAuth call on the io scheduler and reports back on
 * the main thread. A successful response goes to onSuccess, a failed one goes to showError with
 * the server message, and a failed call goes to showError with the raw Throwable.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.AuthContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthPresenter extends RxPresenter<AuthContract.View> implements AuthContract.Presenter{

    @Override
    public void userAuth(String data) {
        // The subscription is kept through addDisposable.
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .userAuth(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectResponseBody -> {
                    if (objectResponseBody.isSuccess()){
                        mView.onSuccess(objectResponseBody);
                    }else {
                        mView.showError(new Throwable(objectResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }
}
