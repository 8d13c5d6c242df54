package com.fenremex.pocketeggs.base;

/**
 * MVP 的base
 */
public interface BaseContract {
    interface BasePresenter<T> {

        /**
         * 绑定view
         *
         * @param view view对象
         */
        void attachView(T view);

        /**
         * 解绑view
         */
        void detachView();
    }

    interface BaseView {
        /**
         * 接口数据返回成功
         */
        void complete();

        /**
         * 接口数据返回成功,不正确
         */
        void showTipCode(String code);

        /**
         * 接口请求失败
         *
         * @param e Throwable 对象
         */
        void showError(Throwable e);

    }

}
