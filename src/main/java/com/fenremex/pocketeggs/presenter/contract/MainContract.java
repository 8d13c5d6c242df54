/*
 * Defines the version check: checkVersion sends a request string, and checkVersionCallBack
 * receives a ResponseBody of CheckVerBean, which MainPresenter calls only when isSuccess() is
 * true.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.CheckVerBean;
import com.fenremex.pocketeggs.entity.ResponseBody;

/**
 * 检查版本更新
 */

public interface MainContract {
    interface View extends BaseContract.BaseView {

        void checkVersionCallBack(ResponseBody<CheckVerBean> body);
    }

    interface Presenter extends BaseContract.BasePresenter<MainContract.View> {
        void checkVersion(String data);
    }
}
