/*
 * Loads the order list and the detail of one order for the orders screen. Both methods send their
 * string unchanged to the matching API call on the io scheduler and deliver the result on the
 * Android main thread. A response with isSuccess() true goes to onOrderList or onOrderDetail. A
 * false one becomes a Throwable with the server message and goes to showError.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.OrdersInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrdersPresenter extends RxPresenter<OrdersInfoContract.View> implements OrdersInfoContract.Presenter {
    @Override
    public void getOrderList(String data) {
        Disposable disposable = RetrofitFactory.getInstance().API()
                .getOrderList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            if (body.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.onOrderList(body);
                            } else {
                                // 处理业务逻辑，返回失败的数据
                                mView.showError(new Throwable(body.getMessage()));
                            }
                        }
                        , throwable -> {
                            mView.showError(throwable);
                        });
        // Each call adds its own subscription and does not replace an earlier one, so calling
        // again before the last reply arrives can deliver the two lists in either order.
        addDisposable(disposable);
    }

    @Override
    public void getOrderDetail(String data) {
        // The detail comes back as ResponseBody<Object>, so the view has to know the payload's
        // shape itself.
        Disposable disposable = RetrofitFactory.getInstance().API()
                .getOrderDetail(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            if (body.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.onOrderDetail(body);
                            } else {
                                // 处理业务逻辑，返回失败的数据
                                mView.showError(new Throwable(body.getMessage()));
                            }
                        }
                        , throwable -> {
                            mView.showError(throwable);
                        });
        addDisposable(disposable);
    }
}
