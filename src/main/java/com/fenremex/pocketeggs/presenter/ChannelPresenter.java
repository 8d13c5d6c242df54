/*
 * Fetches the channel list with the given request string off the main thread and delivers it on
 * the main thread. A successful response goes whole to returnChannelList. A failed one becomes a
 * Throwable carrying its message for showError, and errors from the call itself also go to
 * showError.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.ChannelContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChannelPresenter extends RxPresenter<ChannelContract.View> implements ChannelContract.Presenter{

    @Override
    public void getChannelList(String data) {
        // The subscription is registered through addDisposable on the base presenter.
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getChannelList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelListBeanResponseBody -> {
                    if (channelListBeanResponseBody.isSuccess()){
                        mView.returnChannelList(channelListBeanResponseBody);
                    }else {
                        mView.showError(new Throwable(channelListBeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }
}
