/*
 * Defines one request, getDrawerList, whose result type for the view's getDrawerListCallback is a
 * ResponseBody of DrawerBean.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.DrawerBean;
import com.fenremex.pocketeggs.entity.ResponseBody;

/**
 * Description:抽屉的契约
 */
public interface DrawerContract {
    interface View extends BaseContract.BaseView {
        /**
         * This is a view callback despite the get prefix; it receives the finished result.
         */
        void getDrawerListCallback(ResponseBody<DrawerBean> body);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getDrawerList(String data);

    }
}
