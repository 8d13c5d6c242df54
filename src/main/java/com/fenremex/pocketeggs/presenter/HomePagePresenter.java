/*
 * Requests the machine tags and passes only the machine info inside the response data to
 * getMachineTagsCallback. The work runs on the io scheduler and results arrive on the main thread,
 * with the subscription held by addDisposable.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.presenter.contract.HomePageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePagePresenter extends RxPresenter<HomePageContract.View> implements HomePageContract.Presenter{

    @Override
    public void getMachineTags(String data) {
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getMachineTags(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(machineTagsbeanResponseBody -> {
                    if (machineTagsbeanResponseBody.isSuccess()){
                        // A successful response with null data is dropped silently: neither the
                        // callback nor showError runs.
                        if (machineTagsbeanResponseBody.getData() != null){
                            mView.getMachineTagsCallback(machineTagsbeanResponseBody.getData().getMachineInfo());
                        }
                    }else {
                        // Failed responses and errors from the call go to showError.
                        mView.showError(new Throwable(machineTagsbeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }
}
