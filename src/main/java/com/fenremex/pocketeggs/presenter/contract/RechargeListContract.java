/*
 * Pairs getRechageList with the view's getRechargetList, which RechargeListPresenter calls with
 * RechargeBean data only for a successful reply.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.RechargeBean;
import com.fenremex.pocketeggs.entity.ResponseBody;

public interface RechargeListContract {
    interface View extends BaseContract.BaseView {
        void getRechargetList(ResponseBody<RechargeBean> body);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getRechageList(String data);
    }
}
