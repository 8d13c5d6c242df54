/*
 * Pairs getNoticeList with onReturnNoticeList, which NoticePresenter calls with NoticeBean data.
 * It also pairs updateNoticeStatus with onReturnUpdataNoticeStatus, whose body is untyped.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.NoticeBean;
import com.fenremex.pocketeggs.entity.ResponseBody;

public interface NoticeContract {
    interface View extends BaseContract.BaseView {
        void onReturnNoticeList(ResponseBody<NoticeBean> body);

        void onReturnUpdataNoticeStatus(ResponseBody<Object> body);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getNoticeList(String data);

        void updateNoticeStatus(String data);
    }
}
