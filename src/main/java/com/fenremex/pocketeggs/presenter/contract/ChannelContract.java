/*
 * Defines a single exchange: getChannelList takes a request string, and the view's
 * returnChannelList receives a ResponseBody of GamesChannelBean.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.GamesChannelBean;
import com.fenremex.pocketeggs.entity.ResponseBody;

public interface ChannelContract {
    interface View extends BaseContract.BaseView {
        void returnChannelList(ResponseBody<GamesChannelBean> info);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getChannelList(String data);
    }
}
