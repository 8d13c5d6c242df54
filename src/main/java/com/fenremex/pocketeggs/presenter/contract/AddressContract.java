/*
 * Pairs the address view with its presenter: each presenter request (list, modify, remove, add)
 * has a view callback named for the same action.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.AddressBean;
import com.fenremex.pocketeggs.entity.ResponseBody;

/**
 *  我的地址
 */

public interface AddressContract {
    interface View extends BaseContract.BaseView {

        void getAddressListCallBack(ResponseBody<AddressBean> body);

        /**
         * Modify, remove and add return ResponseBody<Object>, so only the list callback carries
         * typed AddressBean data.
         */
        void modifyAddressCallBack(ResponseBody<Object> body);

        void removeAddressCallBack(ResponseBody<Object> body);

        void addAddressCallBack(ResponseBody<Object> body);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getAddressList(String data);

        void modifyAddress(String data);

        void removeAddress(String data);

        void addAddress(String data);
    }
}
