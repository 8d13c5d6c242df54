/*
 * Pairs getWxPay with onSuccess (WXPayData), getAlipay with onReturnAlipay (AliPayData) and
 * getUserInfo with onUserInfo (UserInfoBean). In PayPresenter each callback runs only for a reply
 * whose isSuccess() is true.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.AliPayData;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.entity.WXPayData;

/**
 * [Description]:  充值
 */
public interface PayContract {
    interface View extends BaseContract.BaseView {
        void onSuccess(ResponseBody<WXPayData> body);

        void onReturnAlipay(ResponseBody<AliPayData> body);

        void onUserInfo(ResponseBody<UserInfoBean> body);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getWxPay(String body);

        void getAlipay(String body);

        void getUserInfo(String body);
    }
}
