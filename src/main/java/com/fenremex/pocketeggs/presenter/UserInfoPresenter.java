/*
 * Handles the account actions of the user screen: logging out, loading user info and binding a
 * phone. Each method sends its string unchanged to one API call (logout, getUserInfo, binding),
 * runs it on the io scheduler and delivers the result on the Android main thread. Success goes to
 * the matching view callback. A reply with isSuccess() false becomes a Throwable with the server
 * message, and request errors pass straight to showError.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.UserInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的相关
 */

public class UserInfoPresenter extends RxPresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Override
    public void getOutLogin(String data) {
        // onOutLogin is called only when the server accepts the logout; a refused or failed
        // request reaches only showError.
        Disposable disposable = RetrofitFactory.getInstance().API()
                .logout(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (body.isSuccess()) {
                        // 处理业务返回成功的数据
                        mView.onOutLogin(body);
                    } else {
                        // 处理业务逻辑，返回失败的数据
                        mView.showError(new Throwable(body.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                });
        // Each call keeps its subscription through addDisposable; nothing here prevents a second
        // logout request while the first is pending.
        addDisposable(disposable);
    }

    @Override
    public void getUserInfo(String data) {
        // Same request as PayPresenter.getUserInfo; only the view callback differs.
        Disposable disposable = RetrofitFactory.getInstance().API()
                .getUserInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            if (body.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.onUserInfo(body);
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

    @Override
    public void getBindPhone(String data) {
        // The binding reply is untyped, so onBindPhone receives ResponseBody<Object> and the
        // status check here is its only validation.
        Disposable disposable = RetrofitFactory.getInstance().API()
                .binding(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            if (body.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.onBindPhone(body);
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
