/*
 * Asks the server for version-update information and passes the answer to the main view. The
 * request string goes unchanged to the checkVersion API call, which runs on the io scheduler. The
 * outcome reaches either checkVersionCallBack or showError on the Android main thread.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.MainContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本更新相关
 */

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    @Override
    public void checkVersion(String data) {
        Disposable disposable = RetrofitFactory.getInstance().API()
                .checkVersion(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (body.isSuccess()) {
                        mView.checkVersionCallBack(body);
                    } else {
                        mView.showError(new Throwable(body.getMessage()));
                    }
                }, throwable -> mView.showError(throwable));
        // The Disposable is held only by this local, so handing it to addDisposable is the one
        // link the presenter keeps to the request.
        addDisposable(disposable);
    }
}
