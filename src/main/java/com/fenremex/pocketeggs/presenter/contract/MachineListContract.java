/*
 * Serves the home machine screen with three separate requests, banners, home games and channels,
 * each with its own callback.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.BannersResult;
import com.fenremex.pocketeggs.entity.ChannelBean;
import com.fenremex.pocketeggs.entity.HomeGamesResult;

import java.util.List;

/**
 * Description:首页机器列表
 */

public interface MachineListContract {
    interface View extends BaseContract.BaseView {
        /**
         * All three callbacks take plain lists rather than ResponseBody, so the view gets no
         * success flag or server message with the data.
         */
        void returnBannersCallback(List<BannersResult.BannerBean> data);

        void returnHomeGamesCallback(List<HomeGamesResult.DataBean> data);

        void returnHomeChannelCallBack(List<ChannelBean.ChannelInfoBean> channel);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBanners(String param);

        void getHomeGames(String param);

        void getChannel(String param);

    }
}
