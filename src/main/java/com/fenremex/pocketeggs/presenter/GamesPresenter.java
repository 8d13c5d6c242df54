/*
 * Serves the game screen with five requests: game detail, starting a game, the waiting user list,
 * the all-user history list and the user info. Every request runs on the io scheduler, is observed
 * on the main thread and is kept with addDisposable. Only a successful response reaches its view
 * callback, and a failed one shows its server message through showError. Starting a game also
 * sends the response code to showTipCode so the view can react to specific failure codes.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.GamesContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GamesPresenter extends RxPresenter<GamesContract.View> implements GamesContract.Presenter{

    @Override
    public void getGameDetail(String data) {
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getGameDetail(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gameDetailResponseBody -> {
                    if (gameDetailResponseBody.isSuccess()){
                        mView.onReturnGameDetail(gameDetailResponseBody);
                    }else {
                        mView.showError(new Throwable(gameDetailResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void getStartGames(String data) {
        // The start request calls the API's getOpenGame endpoint.
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getOpenGame(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectResponseBody -> {
                    if (objectResponseBody.isSuccess()){
                        mView.onReturnStartGame(objectResponseBody);
                    }else {
                        // The code is passed before the message, so a view handling both sees
                        // showTipCode first.
                        mView.showTipCode(objectResponseBody.getCode());
                        mView.showError(new Throwable(objectResponseBody.getMessage()));
                    }
                }, throwable -> {
                    // A failed call reports only through showError; showTipCode is not called, so
                    // the view gets no code on a network failure.
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void getGameWaitUserList(String data) {
        // The waiting list here and the history list below follow the same success/error split,
        // each with its own view callback.
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getGameWaitUserList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(waitUserListResponseBody -> {
                    if (waitUserListResponseBody.isSuccess()){
                        mView.onReturnWaitUserList(waitUserListResponseBody);
                    }else {
                        mView.showError(new Throwable(waitUserListResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void getGameAllUserHistoryList(String data) {
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getGameAllUserHistoryList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(historyListDetailResponseBodyResponseBody -> {
                    if (historyListDetailResponseBodyResponseBody.isSuccess()){
                        // onReturnGameHistoryList receives the full response, so unwrapping the
                        // list is left to the view.
                        mView.onReturnGameHistoryList(historyListDetailResponseBodyResponseBody);
                    }else {
                        mView.showError(new Throwable(historyListDetailResponseBodyResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void getUserInfo(String data) {
        // This is the same user-info request as in CreateOrderPresenter, delivered to this
        // presenter's view through onUserInfo.
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getUserInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoBeanResponseBody -> {
                    if (userInfoBeanResponseBody.isSuccess()){
                        mView.onUserInfo(userInfoBeanResponseBody);
                    }else {
                        mView.showError(new Throwable(userInfoBeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }
}
