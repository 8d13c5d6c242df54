/*
 * Loads the drawer list through the API's getShopCarList endpoint with the given request string,
 * on the io scheduler. A successful response is handed to getDrawerListCallback on the main
 * thread. Failed responses and call errors both end in showError.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.DrawerContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DrawerPresenter extends RxPresenter<DrawerContract.View> implements DrawerContract.Presenter{

    @Override
    public void getDrawerList(String data) {
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getShopCarList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(drawerBeanResponseBody -> {
                    // The whole response body goes to the view, not just its data.
                    if (drawerBeanResponseBody.isSuccess()){
                        mView.getDrawerListCallback(drawerBeanResponseBody);
                    }else {
                        mView.showError(new Throwable(drawerBeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }
}
