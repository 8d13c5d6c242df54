/*
 * Gives every screen activity a shared lifecycle: onCreate sets the layout, registers with
 * AppManager, binds views and sets up the toolbar, then calls the subclass's initView and
 * processLogic hooks in that order. Subclasses keep RxJava subscriptions through addDisposable and
 * post messages to mHandler, and onDestroy releases both, along with the loading dialog, the view
 * bindings and the AppManager entry. Toolbar helpers look up views by id on each call and do
 * nothing when the layout lacks them.
 */
package com.fenremex.pocketeggs.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.utils.AppManager;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.widget.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity {

    private Toolbar mToolBar;
    private TextView toolbarTitleTv;
    private TextView toolbarRightTitleTv;
    protected BaseHandler mHandler;
    protected Activity _mActivity;

    private AlertDialog loadingDialog;
    private CompositeDisposable mDisposable;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning 0 skips setContentView. The layout must be set before ButterKnife.bind and
        // initToolbar, which look up views from it.
        if (getContentViewResId() != 0) {
            setContentView(getContentViewResId());
        }
        AppManager.getAppManager().addActivity(this);
        unbinder = ButterKnife.bind(this);
        _mActivity = this;
        mHandler = new BaseHandler(this);
        initToolbar();
        initView(savedInstanceState);
        // processLogic runs after initView, so it can rely on views that initView prepared; it
        // does nothing unless overridden.
        processLogic();
    }


    @LayoutRes
    public abstract int getContentViewResId();

    public abstract void initView(Bundle savedInstanceState);

    protected void processLogic() {

    }

    protected void setToolBarTitleResId(String title) {
        toolbarTitleTv = this.findViewById(R.id.toolbar_title_tv);
        if (toolbarTitleTv != null) {
            toolbarTitleTv.setText(title);
        }
    }

    protected void setToolBarTitleResId(int strResId) {
        toolbarTitleTv = this.findViewById(R.id.toolbar_title_tv);
        if (toolbarTitleTv != null) {
            toolbarTitleTv.setText(strResId);
        }
    }


    protected void setToolBarRightTitleResId(int strResId) {
        toolbarRightTitleTv = this.findViewById(R.id.toolbar_right_title_tv);
        if (toolbarRightTitleTv != null) {
            toolbarRightTitleTv.setText(strResId);
        }
    }

    public TextView getRightView() {
        return toolbarRightTitleTv;
    }

    protected void addDisposable(Disposable disposable) {
        // The composite is created on first use, so activities that never subscribe allocate
        // nothing.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    /**
     * 加载动画
     */
    protected void showLoadingDialog() {
        loadingDialog = new LoadingDialog().showDialog(this);
    }

    protected void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorTip(String msg) {
        ToastUtil.showShort(msg);
    }

    private void initToolbar() {
        mToolBar = findViewById(R.id.toolbar);
        if (mToolBar != null) {
            // The navigation button closes the activity, which in turn runs the cleanup in
            // onDestroy.
            mToolBar.setNavigationOnClickListener(view -> finish());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        AppManager.getAppManager().finishActivity(this);
        unbinder.unbind();
        if (mDisposable != null) {
            // dispose cancels every stored subscription, so no callback reaches this destroyed
            // activity.
            mDisposable.dispose();
        }
        if (mHandler != null) {
            // Passing null removes every pending message and callback, so nothing queued runs
            // after destruction.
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

    /**
     * The handler is static and holds the activity only weakly, so queued messages do not keep a
     * finished activity in memory; once the activity is collected, messages are dropped.
     */
    public static class BaseHandler extends Handler {

        private WeakReference<BaseActivity> reference;

        public BaseHandler(BaseActivity actiovity) {
            reference = new WeakReference<>(actiovity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity baseActivity = reference.get();
            if (null != baseActivity) {
                baseActivity.dispatchHandler(msg);
            }
        }
    }
}
