/*
 * Fetches the notice list and sends notice status updates for the notice screen. Each method
 * passes its string unchanged to the matching API call and runs the request on the io scheduler.
 * It observes the result on the Android main thread, so view callbacks run where UI work is
 * allowed. Only a response whose isSuccess() is true reaches the specific callback; any other
 * outcome ends in showError.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.NoticeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NoticePresenter extends RxPresenter<NoticeContract.View> implements NoticeContract.Presenter {
    @Override
    public void getNoticeList(String data) {
        Disposable disposable = RetrofitFactory.getInstance().API()
                .getNoticeList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            // A reply that arrives but reports failure is wrapped in a new
                            // Throwable that carries only the server message, so the view sees it
                            // the same way as a request error.
                            if (body.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.onReturnNoticeList(body);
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
    public void updateNoticeStatus(String data) {
        // Same flow as getNoticeList; success goes to onReturnUpdataNoticeStatus with an untyped
        // body.
        Disposable disposable = RetrofitFactory.getInstance().API()
                .updateNoticeStatus(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            if (body.isSuccess()) {
                                // 处理业务返回成功的数据
                                mView.onReturnUpdataNoticeStatus(body);
                            } else {
                                // 处理业务逻辑，返回失败的数据
                                mView.showError(new Throwable(body.getMessage()));
                            }
                        }
                        , throwable -> {
                            mView.showError(throwable);
                        });
        // No earlier request is cancelled here, so two quick calls run side by side and each
        // reports to the view.
        addDisposable(disposable);
    }
}
