/*
 * Gives fragments a shared lifecycle: onCreateView inflates the subclass layout, and onViewCreated
 * binds views, creates mHandler and calls finishCreateView, initView and processLogic in that
 * order. onDetach releases subscriptions added through addDisposable and messages posted to
 * mHandler, and also unbinds the views.
 */
package com.fenremex.pocketeggs.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {
    protected Context _mContext;
    protected Activity _mActivity;

    protected CompositeDisposable mDisposable;
    protected Unbinder unbinder;
    protected BaseHandler mHandler;


    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mHandler = new BaseHandler(this);
        finishCreateView(savedInstanceState);
        initView(view);
        processLogic();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this._mContext = context;
        // The cast requires the fragment to be attached to an Activity context; any other Context
        // throws ClassCastException.
        this._mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unbinder.unbind();
        if (mDisposable != null) {
            // clear, unlike dispose, cancels current subscriptions but keeps the composite usable,
            // so subscriptions added after a later reattach still work.
            mDisposable.clear();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 分发handler消息
     *
     * @param msg handler 消息对象
     */
    protected void dispatchHandler(Message msg) {

    }

    public abstract int getContentViewResId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    protected void initView(View view) {
    }

    protected void processLogic() {

    }

    /**
     * Holds the fragment weakly so that pending messages do not keep it alive; messages arriving
     * after it is collected are ignored.
     */
    public static class BaseHandler extends Handler {

        private WeakReference<BaseFragment> reference;

        public BaseHandler(BaseFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseFragment f = reference.get();
            if (null != f) f.dispatchHandler(msg);
        }
    }
}
