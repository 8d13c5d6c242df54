/*
 * Pairs getUserGameHistory with onReturnUsersGameHistory, which UserGamesPresenter calls with
 * UserGamesHisotryBean data only when the reply's isSuccess() is true.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserGamesHisotryBean;

/**
 * Description:我的游戏记录
 */

public interface UserGamesContract {
    interface View extends BaseContract.BaseView {
        void onReturnUsersGameHistory(ResponseBody<UserGamesHisotryBean> body);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserGameHistory(String data);
    }
}
