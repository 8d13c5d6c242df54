/*
 * Signs the user in with WeChat through ShareSDK and turns the result into an app session.
 * wechatAuth checks that the WeChat client is installed and drops any earlier authorization so a
 * new one runs. On completion, it packs the WeChat profile and the push client id into a token for
 * the presenter's userAuth. The presenter answers in onSuccess, which stores the session token and
 * profile fields in shared preferences, where other screens such as InvitationActivity read them,
 * then opens MainActivity and closes this screen.
 */
package com.fenremex.pocketeggs.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.fenremex.pocketeggs.MainActivity;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.presenter.AuthPresenter;
import com.fenremex.pocketeggs.presenter.contract.AuthContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.LogUtils;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;

import java.util.HashMap;

public class LoginActivity extends BaseMVPActivity<AuthContract.Presenter> implements AuthContract.View {
    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    /**
     * 微信登录
     */
    @OnClick(R.id.wechatLogin_btn)
    void wechatAuth() {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        //判断微信是否安装
        if (!weChat.isClientValid()) {
            showErrorTip("请先安装微信");
            return;
        }
        // Removing the stored account makes authorize run a new authorization instead of reusing
        // the saved one.
        if (weChat.isAuthValid()) {
            weChat.removeAccount(true);
        }
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Name, avatar and id are read from the platform's stored data, which the
                // authorization has just filled; the id is sent as openId.
                String userName = platform.getDb().getUserName();
                String userIcon = platform.getDb().getUserIcon();
                String userId = platform.getDb().getUserId();
                // The push SDK's client id for this app is sent along with the profile fields.
                String clientId = PushManager.getInstance().getClientid(getApplicationContext());
                JSONObject params = new JSONObject();
                params.put("userName", userName);
                params.put("icon", userIcon);
                params.put("openId", userId);
                params.put("appType", 1);
                params.put("clientId", clientId);
                // A failure while building the token or calling the presenter is only printed to
                // the log, so the user sees no message.
                try {
                    String aseToken = DaoUtil.getInstance().getASEToken(params);
                    mPresenter.userAuth(aseToken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Authorization errors are only logged, and onCancel does nothing, so a failed or
                // cancelled login leaves the screen unchanged.
                LogUtils.v(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Starts the flow; the result comes back through the listener set above.
        weChat.authorize();
    }

    @Override
    public void showTipCode(String code) {

    }

    /**
     * 用户协议
     */
    @OnClick(R.id.userAgreement_rl)
    void goToAgreement() {
        WebViewActivity.newInstance(_mActivity, "https://www.app-host.example/awm.html");
    }

    @Override
    public void complete() {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login;
    }

    private void toMain() {
        startActivity(new Intent(_mActivity, MainActivity.class));
    }

    @Override
    protected AuthContract.Presenter bindPresenter() {
        return new AuthPresenter();
    }

    @Override
    public void onSuccess(ResponseBody<UserInfoBean> userInfo) {
        // A response with no data is ignored, so the user stays on this screen.
        UserInfoBean data = userInfo.getData();
        if (data == null) return;
        // Appending an empty string shows the text "null" when the message is null.
        ToastUtil.showShort(userInfo.getMessage() + "");
        SPUtil.setSharedStringData("sessionToken", data.getToken());
        SPUtil.setSharedStringData("user_nickname", data.getUserInfo().getUserName());
        SPUtil.setSharedStringData("user_avatar", data.getUserInfo().getIco());
        // The u_id key is read back by InvitationActivity.onSendCode when a code is submitted.
        SPUtil.setSharedStringData("u_id", data.getUserInfo().getId());
        SPUtil.setSharedIntData("user_money", data.getUserInfo().getAmount());
        SPUtil.setSharedStringData("user_phone", data.getUserInfo().getMobile());
        // The login screen closes, so back on MainActivity does not return to it.
        toMain();
        finish();
    }

    @Override
    public void showError(Throwable e) {
        // Sign-in errors are only logged, with no toast.
        LogUtils.v(e.getMessage());
    }
}
