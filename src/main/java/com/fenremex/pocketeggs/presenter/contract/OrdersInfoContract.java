/*
 * Pairs getOrderList with onOrderList and getOrderDetail with onOrderDetail. OrdersPresenter calls
 * each callback only for a reply whose isSuccess() is true, and the detail arrives untyped.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.OrderBean;
import com.fenremex.pocketeggs.entity.ResponseBody;

/**
 * Description:侧边栏-我的订单
 */

public interface OrdersInfoContract {
    interface View extends BaseContract.BaseView {
        void onOrderList(ResponseBody<OrderBean> body);

        void onOrderDetail(ResponseBody<Object> body);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrderList(String data);

        void getOrderDetail(String data);
    }
}
