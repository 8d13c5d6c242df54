/*
 * Loads recharge records via getRechargeRecordList, running the request on the io scheduler. On
 * the Android main thread it hands them to the view's getRechargetList callback.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.RechargeListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Description:充值记录
 */
public class RechargeListPresenter extends RxPresenter<RechargeListContract.View> implements RechargeListContract.Presenter {
    @Override
    public void getRechageList(String data) {
        Disposable disposable = RetrofitFactory.getInstance().API()
                .getRechargeRecordList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            // Only isSuccess() decides the branch. A false reply is reported
                            // through showError as a Throwable holding the server message, so
                            // getRechargetList is never called for it.
                            if (body.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.getRechargetList(body);
                            } else {
                                // 处理业务逻辑，返回失败的数据
                                mView.showError(new Throwable(body.getMessage()));
                            }
                        }
                        , throwable -> mView.showError(throwable));
        addDisposable(disposable);
    }
}
