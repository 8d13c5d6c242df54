/*
 * Links the game screen's requests to view callbacks: game detail, starting a game, the
 * waiting-user list, the all-user game history and user info. Presenter and view methods pair up
 * by name and by position, first with first through fifth with fifth.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.DrawResultInfo;
import com.fenremex.pocketeggs.entity.GamesProductBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.entity.WriggleListBean;

/**
 * Description:游戏的契约
 */

public interface GamesContract {
    interface View extends BaseContract.BaseView {
        void onReturnGameDetail(ResponseBody<GamesProductBean> body);

        /**
         * The start-game reply is typed as DrawResultInfo, while the waiting-user reply below is
         * untyped.
         */
        void onReturnStartGame(ResponseBody<DrawResultInfo> body);

        void onReturnWaitUserList(ResponseBody<Object> body);

        void onReturnGameHistoryList(ResponseBody<WriggleListBean> body);

        void onUserInfo(ResponseBody<UserInfoBean> body);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getGameDetail(String data);

        void getStartGames(String data);

        void getGameWaitUserList(String data);

        void getGameAllUserHistoryList(String data);

        void  getUserInfo(String data);
    }
}
