/*
 * Loads the home screen's banners, games and channels with three separate requests, each run on
 * the io scheduler, observed on the main thread and registered through addDisposable. A success
 * passes the extracted data to the view's matching callback and then calls complete, so complete
 * can run once per finished request. Banners are judged by isSuccess, while games and channels
 * compare the response code with the string "200". Failed responses and call errors reach
 * showError, and complete is not called for them.
 */
package com.fenremex.pocketeggs.presenter;

import com.fenremex.pocketeggs.adapter.MachinesAdapter;
import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.base.RxPresenter;
import com.fenremex.pocketeggs.entity.HomeGamesResult;
import com.fenremex.pocketeggs.entity.MultipleItem;
import com.fenremex.pocketeggs.presenter.contract.MachineListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MachineListPresenter extends RxPresenter<MachineListContract.View> implements MachineListContract.Presenter {

    HomeGamesResult homeGamesResult;
    public MachinesAdapter mAdapter;
    private String machineTypeId;
    private List<MultipleItem> datas = new ArrayList<>();

    @Override
    public void getBanners(String data) {
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getBanner(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bannerBeanResponseBody -> {
                    if (bannerBeanResponseBody.isSuccess()){
                        // Only the banner info inside the data is passed on, not the whole
                        // response.
                        mView.returnBannersCallback(bannerBeanResponseBody.getData().getBannerInfo());
                        mView.complete();
                    }else {
                        mView.showError(new Throwable(bannerBeanResponseBody.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void getHomeGames(String data) {
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getHomeGames(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeGamesResult -> {
                    // Success here means the code string equals "200"; isSuccess is not used.
                    if (homeGamesResult.getCode().equals("200")){
                        mView.returnHomeGamesCallback(homeGamesResult.getData());
                        // complete runs after the callback, so the view has the new data before
                        // completion.
                        mView.complete();
                    }else {
                        mView.showError(new Throwable(homeGamesResult.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                })
        );
    }

    @Override
    public void getChannel(String data) {
        addDisposable(RetrofitFactory.getInstance()
                .API()
                .getChannel(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeChannelBeanHttpResult -> {
                    if (homeChannelBeanHttpResult.getCode().equals("200")){
                        // Only the channel list inside the data reaches the view.
                        mView.returnHomeChannelCallBack(homeChannelBeanHttpResult.getData().getChannelList());
                        mView.complete();
                    }else {
                        mView.showError(new Throwable(homeChannelBeanHttpResult.getMessage()));
                    }
                }, throwable -> {
                    mView.showError(throwable);
                }));
    }
}
