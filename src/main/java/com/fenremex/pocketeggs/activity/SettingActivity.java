/*
 * Implements the settings screen, which shows the image cache size, binds a phone number over SMS
 * verification, toggles music and vibration, and logs out. Every refresh of the displayed values
 * goes through an UPDATE_UI message handled in dispatchHandler, which is posted after startup,
 * after a cache clear and after a successful bind. Binding takes several steps in order.
 * onHourCode records the number and requests a code, onBindPhone(String) submits the code the user
 * typed, and the SMSSDK callback then asks the presenter to bind. The presenter's reply arrives in
 * onBindPhone(ResponseBody), which saves the number.
 */
package com.fenremex.pocketeggs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.presenter.UserInfoPresenter;
import com.fenremex.pocketeggs.presenter.contract.UserInfoContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.GlideCacheUtil;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.widget.dialog.BindPhoneDialog;
import com.fenremex.pocketeggs.widget.textview.SuperTextView;

public class SettingActivity extends BaseMVPActivity<UserInfoContract.Presenter> implements UserInfoContract.View
        , BindPhoneDialog.OnBindPhoneListener {

    /**
     * Message code handled in dispatchHandler, which reloads every value shown on the screen.
     */
    private static final int UPDATE_UI = 1;
    @BindView(R.id.logout_btn)
    SuperTextView logoutBtn;
    @BindView(R.id.cache_tv)
    SuperTextView cacheTv;
    @BindView(R.id.bindPhone)
    SuperTextView bindPhone;
    @BindView(R.id.music_btn)
    SuperTextView music_btn;
    @BindView(R.id.vibrate_btn)
    SuperTextView vibrate_btn;

    /**
     * Kept as a field so onDestroy can unregister the same instance that sendCode registered.
     */
    EventHandler eventHandler;
    /**
     * Number the user asked a code for; later read by onBindPhone(String), the submit callback and
     * the success path, so onHourCode must run first.
     */
    private String currentBindPhone = "";
    /**
     * Set only in bindPhone(); onBindPhone(ResponseBody) dismisses it, so that reply is expected
     * after the dialog has been opened.
     */
    BindPhoneDialog bindPhoneDialog;

    @Override
    public void initView(Bundle bundle) {
        // set status bar

        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        setToolBarTitleResId(R.string.toolbar_title_setting);
        // Registers the SMS callback before the user can request or submit a code.
        sendCode();
        // sendEmptyMessageAtTime takes an absolute uptime in milliseconds, so 10 is already past
        // and the message runs at the queue's next turn.
        mHandler.sendEmptyMessageAtTime(UPDATE_UI, 10);

        //背景音乐
        music_btn.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored flag is the inverse of the switch: checking it writes false and
                // unchecking writes true; dispatchHandler inverts it back when restoring.
                SPUtil.setSharedBooleanData("game_music", !isChecked);
            }
        });

        //震动
        vibrate_btn.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.setSharedBooleanData("game_vibrate", !isChecked);
            }
        });
    }

    @Override
    protected void dispatchHandler(Message msg) {

        // Only UPDATE_UI is handled; other message codes are ignored.
        switch (msg.what) {
            case UPDATE_UI:

                //缓存大小
                cacheTv.setRightString("" + GlideCacheUtil.getInstance().getCacheSize(_mActivity));

                // An empty or absent "user_phone" means no number is bound yet, so the bind prompt
                // text is shown instead of the already-bound text.
                if (TextUtils.isEmpty(SPUtil.getSharedStringData("user_phone"))) {
                    bindPhone.setRightString(getResources().getText(R.string.title_bind_phone));
                } else {
                    bindPhone.setRightString(getResources().getText(R.string.title_o_bind_phone));
                }
                // Undoes the inversion applied in the switch listeners, so a stored false shows a
                // checked switch.
                music_btn.setSwitchIsChecked(!SPUtil.getSharedBooleanData("game_music"));
                vibrate_btn.setSwitchIsChecked(!SPUtil.getSharedBooleanData("game_vibrate"));
                break;
        }
    }

    @OnClick(R.id.logout_btn)
    void logout() {
        // The logout request is built and sent first, while "sessionToken" still holds its value.
        mPresenter.getOutLogin(DaoUtil.getInstance().getASEToken(null));
        //清除SessionToken
        SPUtil.setSharedStringData("sessionToken", "");
        // Closes settings before opening login, so the settings screen is not left underneath it.
        finish();
        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cache_tv)
    void clean_cache() {

        new MaterialDialog.Builder(_mActivity)
                .title("提示")
                .content("确认清理应用缓存？")
                .positiveText("确认")
                .theme(Theme.DARK)
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clears the general, disk and memory image caches in turn, then posts
                        // UPDATE_UI so the shown size is recalculated.
                        GlideCacheUtil.getInstance().clearImageAllCache(_mActivity);
                        GlideCacheUtil.getInstance().clearImageDiskCache(_mActivity);
                        GlideCacheUtil.getInstance().clearImageMemoryCache(_mActivity);
                        mHandler.sendEmptyMessageAtTime(UPDATE_UI, 200);
                    }
                })
                .show();
    }

    @OnClick(R.id.bindPhone)
    void bindPhone() {
        // A new dialog is built on each tap, with this activity as its listener for code requests
        // and submissions.
        bindPhoneDialog = new BindPhoneDialog(_mActivity, R.style.BottomCenterDialogStyle, this);
        bindPhoneDialog.show();
    }


    @Override
    protected UserInfoContract.Presenter bindPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void complete() {
    }

    @Override
    public void onUserInfo(ResponseBody<UserInfoBean> userInfoBeanResponseBody) {
    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onBindPhone(ResponseBody<Object> data) {
        // A null reply is ignored, leaving the dialog open.
        if (data == null)
            return;
        // The code is compared as the string "200"; any other code leaves the number unsaved and
        // the dialog open.
        if (data.getCode().equals("200")) {
            ToastUtil.showShort("绑定手机成功.");
            // Saving the number makes the next UPDATE_UI show the bound label.
            SPUtil.setSharedStringData("user_phone", currentBindPhone);
            mHandler.sendEmptyMessageAtTime(UPDATE_UI, 100);
            bindPhoneDialog.dismiss();
        }
    }

    @Override
    public void onHourCode(String phone) {
        // Stored before requesting, because the later submit and bind steps reuse this number.
        currentBindPhone = phone;
        SMSSDK.getVerificationCode("86", phone);
    }

    public void sendCode() {
        //sms
        eventHandler = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                // SMSSDK results are re-posted to a handler on the main looper so toasts and
                // presenter calls run on the UI thread; the callback reads the values back from
                // the message.
                new Handler(Looper.getMainLooper(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        int event = msg.arg1;
                        int result = msg.arg2;
                        Object data = msg.obj;
                        // Only two events are acted on: a code request reports success or failure,
                        // and a successful code submission triggers the bind request.
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                ToastUtil.showShort("发送成功...");
                            } else {
                                ((Throwable) data).printStackTrace();
                                ToastUtil.showShort("发送失败，请重启验证");
                            }
                        } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("mobile", currentBindPhone);
                                // Sends {"mobile": currentBindPhone} through getASEToken; the
                                // presenter's answer comes back in onBindPhone(ResponseBody).
                                mPresenter.getBindPhone(DaoUtil.getInstance().getASEToken(jsonObject));

                            } else {
                                ((Throwable) data).printStackTrace();
                            }
                        }
                        // Returning false tells Handler the callback did not fully consume the
                        // message.
                        return false;
                    }
                }).sendMessage(msg);
            }

        };
        //注册监听器
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    public void onBindPhone(String code) {
        // The typed code is checked against currentBindPhone with country code "86", the same pair
        // used when the code was requested.
        SMSSDK.submitVerificationCode("86", currentBindPhone, code);
    }

    @Override
    public void onOutLogin(ResponseBody<Object> outerbody) {

    }

    @Override
    public void showTipCode(String tip) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in sendCode so SMSSDK stops calling into this destroyed
        // activity.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    public void onClick(Dialog dailog, int which) {

    }
}
