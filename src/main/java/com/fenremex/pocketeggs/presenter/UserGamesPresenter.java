/*
 * Fetches the game record list through getGameUserRecordList and passes it to
 * onReturnUsersGameHistory on the Android main thread. The request runs on the io scheduler. A
 * reply whose isSuccess() is false, or a failed request, reaches the view through showError
 * instead.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.UserGamesContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserGamesPresenter extends RxPresenter<UserGamesContract.View> implements UserGamesContract.Presenter {
    @Override
    public void getUserGameHistory(String data) {
        Disposable disposable = RetrofitFactory.getInstance().API()
                .getGameUserRecordList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            if (body.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.onReturnUsersGameHistory(body);
                            } else {
                                // 处理业务逻辑，返回失败的数据
                                mView.showError(new Throwable(body.getMessage()));
                            }
                        }
                        , throwable -> {
                            mView.showError(throwable);
                        });
        // Nothing here cancels an earlier call, so repeated calls each deliver their own result to
        // the view.
        addDisposable(disposable);
    }
}
