/*
 * Pairs getOutLogin with onOutLogin, getUserInfo with onUserInfo and getBindPhone with
 * onBindPhone. UserInfoPresenter calls each callback only for a successful reply, and only user
 * info comes back typed.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;

/**
 * 我的接口类
 */

public interface UserInfoContract {
    interface View extends BaseContract.BaseView {
        void onOutLogin(ResponseBody<Object> body);

        void onUserInfo(ResponseBody<UserInfoBean> body);

        void onBindPhone(ResponseBody<Object> body);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOutLogin(String data);

        void getUserInfo(String data);

    void getBindPhone(String data);
    }
}
