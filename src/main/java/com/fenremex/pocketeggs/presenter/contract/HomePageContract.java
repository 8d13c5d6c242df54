/*
 * Defines one request, getMachineTags, whose callback takes a plain list of
 * MachineTagsResult.MachineInfoBean with no ResponseBody wrapper, so the view gets no success flag
 * or message.
 */
package com.fenremex.pocketeggs.presenter.contract;

import com.fenremex.pocketeggs.base.BaseContract;
import com.fenremex.pocketeggs.entity.MachineTagsResult;

import java.util.List;

public interface HomePageContract {
    interface View extends BaseContract.BaseView {
        void getMachineTagsCallback(List<MachineTagsResult.MachineInfoBean> body);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMachineTags(String data);
    }
}
