/*
 * Defines a single exchange: the presenter's userAuth sends a string, and the view's onSuccess
 * receives a ResponseBody holding a UserInfoBean.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;

/**
 * 实名认证模块
 */

public interface AuthContract {
    interface View extends BaseContract.BaseView {
        void onSuccess(ResponseBody<UserInfoBean> responseBody);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void userAuth(String data);
    }

}
