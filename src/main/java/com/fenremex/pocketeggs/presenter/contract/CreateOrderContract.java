/*
 * Gathers what the order-creation screen requests: the address list and address edits, the user's
 * info, and getDrawerTrans, each with its own view callback.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.AddressBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;

public interface CreateOrderContract {
    interface View extends BaseContract.BaseView {

        void getAddressListCallBack(ResponseBody<AddressBean> body);

        void modifyAddressCallBack(ResponseBody<Object> body);

        void onUserInfo(ResponseBody<UserInfoBean> body);

        /**
         * Like modifyAddressCallBack, the drawer result is an untyped ResponseBody<Object>.
         */
        void getDrawerTransCallback(ResponseBody<Object> body);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getAddressList(String data);

        void modifyAddress(String data);

        void getUserInfo(String body);

        void getDrawerTrans(String data);
    }
}
