/*
 * Requests recharge data through rechargeWx and rechargeAli and reloads user info for the pay
 * screen. Every method passes its string unchanged to one API call, runs it on the io scheduler
 * and delivers the result on the Android main thread. A successful response goes to the method's
 * own callback. A failed reply, or an error in the request, goes to showError.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.PayContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayPresenter extends RxPresenter<PayContract.View> implements PayContract.Presenter {
    @Override
    public void getWxPay(String body) {
        // The parameter named body is the outgoing request string; the reply is responseBody,
        // typed as WXPayData for onSuccess.
        Disposable disposable = RetrofitFactory.getInstance().API()
                .rechargeWx(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                            // A failed business result carries only getMessage() into showError,
                            // so any other fields of the reply are dropped.
                            if (responseBody.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.onSuccess(responseBody);
                            } else {
                                // 处理业务逻辑，返回失败的数据
                                mView.showError(new Throwable(responseBody.getMessage()));
                            }
                        }
                        , throwable -> {
                            mView.showError(throwable);
                        });
        addDisposable(disposable);
    }

    @Override
    public void getAlipay(String body) {
        // Same flow for rechargeAli; on success, AliPayData is passed to onReturnAlipay untouched.
        Disposable disposable = RetrofitFactory.getInstance().API()
                .rechargeAli(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                            if (responseBody.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.onReturnAlipay(responseBody);
                            } else {
                                // 处理业务逻辑，返回失败的数据
                                mView.showError(new Throwable(responseBody.getMessage()));
                            }
                        }
                        , throwable -> {
                            mView.showError(throwable);
                        });
        addDisposable(disposable);
    }

    @Override
    public void getUserInfo(String body) {
        // UserInfoPresenter makes the same getUserInfo API call; here success goes to this
        // contract's onUserInfo.
        Disposable disposable = RetrofitFactory.getInstance().API()
                .getUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                            if (responseBody.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.onUserInfo(responseBody);
                            } else {
                                // 处理业务逻辑，返回失败的数据
                                mView.showError(new Throwable(responseBody.getMessage()));
                            }
                        }
                        , throwable -> mView.showError(throwable));
        addDisposable(disposable);
    }
}
