/*
 * Runs the wallet top-up screen, where the user picks one of six fixed recharge tiers (or an
 * amount passed in by the caller) and pays with WeChat Pay or Alipay. A pay request builds a JSON
 * body of merchant text, stored user id and amount, wraps it with `DaoUtil.getASEToken` and sends
 * it through the presenter, whose callbacks start the matching payment SDK. WeChat results come
 * back as a `WXPayResultEvent` over EventBus, while Alipay results come back as a handler message
 * from a worker thread. Both paths end by refetching the user profile, which rewrites the cached
 * balance in `SPUtil` and the on-screen total.
 */
package com.fenremex.pocketeggs.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.PayAdapter;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.AliPayData;
import com.fenremex.pocketeggs.entity.PayInfo;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.entity.WXPayData;
import com.fenremex.pocketeggs.event.PayEvent;
import com.fenremex.pocketeggs.event.WXPayResultEvent;
import com.fenremex.pocketeggs.presenter.PayPresenter;
import com.fenremex.pocketeggs.presenter.contract.PayContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.LogUtils;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.utils.Utils;
import com.fenremex.pocketeggs.utils.pay.PayUtil;
import com.fenremex.pocketeggs.utils.pay.alipay.PayResult;
import com.fenremex.pocketeggs.widget.dialog.PayStyleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseMVPActivity<PayContract.Presenter> implements PayContract.View, PayAdapter.onSelectPayMoney {
    @BindView(R.id.pay_recyclerview)
    RecyclerView pay_recyclerview;

    PayAdapter payAdapter;
    @BindView(R.id.checkbox_wx_default)
    CheckBox checkboxWxDefault;
    @BindView(R.id.checkbox_ali_default)
    CheckBox checkboxAliDefault;
    @BindView(R.id.user_money)
    TextView mUserMoney;
    PayUtil payUtil;
    private int current_select = 0; //当前是哪一个充值

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Tier list filled once by `createDate` and handed to the adapter; `current_select` and
     * `onSelectPayMoney` index into it.
     */
    List<PayInfo> payInfoList = new ArrayList<>();

    /**
     * Amount sent with the next pay request. Empty or null means "use the selected tier". Set from
     * the intent extra, a tier tap, or the confirm dialog.
     */
    private String rechargeMoney = "";

    /**
     * Recharge flag read from preferences. Zero shows each tier's full amount; any other value
     * shows a fifth of it.
     */
    private int userRechargeStatus = 0;

    /**
     * Receives the `SDK_PAY_FLAG` message posted by `payAliNow` and unpacks the Alipay result map
     * from `msg.obj`. Statuses other than "9000" fall through with no toast and no refresh.
     */
    @Override
    protected void dispatchHandler(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtil.showShort(getResources().getString(R.string.title_pay_suful));

                    // Tells other listeners the balance changed, then refetches the profile so
                    // `onUserInfo` can rewrite the stored amount. `onUserInfo` posts the same
                    // event again once that succeeds.
                    EventBus.getDefault().post(new PayEvent(3));
                    getUserInfo();

                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitleResId(R.string.title_pay);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        // Read before `initPayRecyclerView`, because `createDate` uses it to choose each tier's
        // display text.
        userRechargeStatus = SPUtil.getSharedIntData("user_recharge");
        initPayRecyclerView();
        // Paired with the unregister in `onDestroy`. Needed for `wxPayResult` to receive WeChat
        // Pay outcomes.
        EventBus.getDefault().register(this);
        mUserMoney.setText("" + SPUtil.getSharedIntData("user_money"));

        // When the caller passes an amount, the payment-method dialog opens straight away with it,
        // bypassing the tier grid.
        rechargeMoney = getIntent().getStringExtra("TRANS_EXPTESS_MONEY");
        if (rechargeMoney != null && !"".equals(rechargeMoney)) {
            showPayDialogTip(rechargeMoney);
        }
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }


    /**
     * Uses `rechargeMoney` when it is set, otherwise the selected tier's amount, and stores that
     * choice back so later steps see it. The presenter answers in `onSuccess`.
     */
    public void getWxPayInfo() {
        if (rechargeMoney != null && !"".equals(rechargeMoney)) {
            rechargeMoney = rechargeMoney;
        } else {
            rechargeMoney = payInfoList.get(current_select).getRechagetRmb();
        }
        JSONObject requestData = new JSONObject();
        requestData.put("body", "示例商户");
        requestData.put("uid", SPUtil.getSharedStringData("u_id"));
        requestData.put("amount", rechargeMoney);

        // `onSuccess` calls `payUtil.requestWXPay`, so this object must exist before the request
        // is sent.
        payUtil = new PayUtil(this);
        mPresenter.getWxPay(DaoUtil.getInstance().getASEToken(requestData));
    }

    /**
     * Alipay counterpart of `getWxPayInfo`: same amount choice and same request body. The
     * presenter answers in `onReturnAlipay`.
     */
    public void getaliPayInfo() {
        if (rechargeMoney != null && !"".equals(rechargeMoney)) {
            rechargeMoney = rechargeMoney;
        } else {
            rechargeMoney = payInfoList.get(current_select).getRechagetRmb();

        }
        JSONObject requestData = new JSONObject();
        requestData.put("body", "示例商户");
        requestData.put("uid", SPUtil.getSharedStringData("u_id"));
        requestData.put("amount", rechargeMoney);
        payUtil = new PayUtil(this);
        mPresenter.getAlipay(DaoUtil.getInstance().getASEToken(requestData));
        LogUtils.v("rechargeMoney getaliPayInfo is value : " +rechargeMoney);
    }

    public void initPayRecyclerView() {
        View emptyView = View.inflate(_mActivity, R.layout.activity_empty, null);
        payAdapter = new PayAdapter();
        payAdapter.setEmptyView(emptyView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        pay_recyclerview.setLayoutManager(gridLayoutManager);
        // The grid has two columns, so the six tiers from `createDate` form three rows.
        payAdapter.replaceData(createDate());
        pay_recyclerview.setAdapter(payAdapter);
        payAdapter.onSelectPayMoney(this);


    }

    /**
     * Shows the payment-style dialog for a caller-supplied amount. `confirm` is 0 for cancel and 1
     * for confirm; `paystyle` 1 picks WeChat Pay and any other value picks Alipay.
     */
    public void showPayDialogTip(String showMoney) {
        Dialog dialog_ensure = new PayStyleDialog(_mActivity, R.style.BottomDialogStyle,
                showMoney, new PayStyleDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, int confirm, int paystyle) {
                switch (confirm) {
                    case 0:
                        //取消
                        rechargeMoney = "";//取消后清空充值金额

                        dialog.dismiss();
                        break;
                    case 1:
                        //确定
                        rechargeMoney = Utils.rechargeMoney(Integer.parseInt(rechargeMoney));
                        if (paystyle == 1) {
                            getWxPayInfo();
                        } else {
                            getaliPayInfo();
                        }
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog_ensure.show();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.pay_layout;
    }

    @OnClick(R.id.checkbox_wx_default)
    void wxPay() {
        mPayStyle(1);
    }

    @OnClick(R.id.wx_rl)
    void wxPayRl() {
        mPayStyle(1);
    }

    @OnClick(R.id.checkbox_ali_default)
    void aliPay() {
        mPayStyle(2);
    }

    @OnClick(R.id.ali_rl)
    void aliPayRl() {
        mPayStyle(2);
    }

    /**
     * The WeChat checkbox decides the channel. If it is unchecked, Alipay is used, including when
     * neither box is checked.
     */
    @OnClick(R.id.pay_btn)
    void requestPay() {
        if (checkboxWxDefault.isChecked()) {
            getWxPayInfo();
        } else {
            getaliPayInfo();
        }
    }

    /**
     * Clears both boxes and then checks one, so the two options act as a single choice: 1 means
     * WeChat Pay, anything else means Alipay.
     */
    void mPayStyle(int payType) {
        checkboxAliDefault.setChecked(false);
        checkboxWxDefault.setChecked(false);
        if (payType == 1) {
            checkboxWxDefault.setChecked(true);
        } else {
            checkboxAliDefault.setChecked(true);
        }
    }


    public void getUserInfo() {
        mPresenter.getUserInfo(DaoUtil.getInstance().getASEToken(null));
    }

    /**
     * Appends six tiers to `payInfoList`, with only the first selected to match `current_select` =
     * 0. For i = 1 the tier is 250 units for 25; i = 6 gives 1500 for 150. Calling it again would
     * add duplicates.
     */
    public List<PayInfo> createDate() {
        for (int i = 1; i <= 6; i++) {
            PayInfo payInfo = new PayInfo();
            if (i == 1) {
                payInfo.setSelect(true);
            } else {
                payInfo.setSelect(false);
            }
            int moneySum = i * 250;
            int rechargeRmb = i * 25;
            payInfo.setUserMoneySum(moneySum+"");
            payInfo.setRechagetRmb(""+rechargeRmb);
            if (userRechargeStatus == 0) {
                payInfo.setRechargeContext(rechargeRmb+"");
            } else {
                // Discounted display text as a double string. For the first tier, 25 × 0.2 gives
                // "5.0".
                payInfo.setRechargeContext((rechargeRmb*0.2)+"");
            }

            payInfo.setUser_rechargeState(userRechargeStatus);
            payInfoList.add(payInfo);
        }
        return payInfoList;
    }


    @Override
    protected PayContract.Presenter bindPresenter() {
        return new PayPresenter();
    }

    /**
     * Presenter callback for the WeChat order. When WeChat is not the checked method, only the
     * server message is shown. Otherwise the returned data goes to `payUtil`, set by
     * `getWxPayInfo`.
     */
    @Override
    public void onSuccess(ResponseBody<WXPayData> data) {
        if (data == null) return;
        if (!checkboxWxDefault.isChecked()) {
            ToastUtil.showShort(data.getMessage());
        } else {
            payUtil.requestWXPay(data.getData());
            //微信支付
        }

    }

    /**
     * Stores only a "200" response. The stored `u_id` is read back into the body of every later
     * pay request, and the balance label is refreshed from the stored amount.
     */
    @Override
    public void onUserInfo(ResponseBody<UserInfoBean> data) {
        if (data != null && data.getCode().equals("200")) {
            UserInfoBean.UserInfoBeans userInfoBeans = data.getData().getUserInfo();
            SPUtil.setSharedStringData("user_nickname", userInfoBeans.getUserName());
            SPUtil.setSharedStringData("user_avatar", userInfoBeans.getIco());
            SPUtil.setSharedStringData("u_id", userInfoBeans.getId());
            SPUtil.setSharedIntData("user_money", userInfoBeans.getAmount());
            mUserMoney.setText("" + SPUtil.getSharedIntData("user_money"));//充值写入口袋
            EventBus.getDefault().post(new PayEvent(3));
        }

    }

    /**
     * Only a "200" response starts the Alipay SDK, using the order string from the server. Other
     * codes are ignored silently.
     */
    @Override
    public void onReturnAlipay(ResponseBody<AliPayData> data) {
        if (data == null) return;
        if (data.getCode().equals("200")) {
            payAliNow(data.getData().getAliparam());


        }
    }


    /**
     * Runs `PayTask.payV2` on a new thread because it waits for the payment to finish. The result
     * map is then posted to `mHandler` under `SDK_PAY_FLAG`, so `dispatchHandler` can handle it.
     */
    public void payAliNow(String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(_mActivity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void complete() {

    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    /**
     * Delivered on the main thread. Error codes 0, -1 and -2 show success, failure and cancel
     * toasts; any other code shows nothing. The profile is refetched in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WXPayResultEvent event) {
        if (event.getErrCode() == 0) {
            ToastUtil.showShort(getResources().getString(R.string.title_pay_suful));
        } else if (event.getErrCode() == -1) {
            ToastUtil.showShort(getResources().getString(R.string.title_pay_failed));
        } else if (event.getErrCode() == -2) {
            ToastUtil.showShort(getResources().getString(R.string.title_pay_cancle));
        }
        getUserInfo();
    }

    @Override
    public void showTipCode(String code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adapter callback for a tier tap. It moves the single selected flag to `index` and copies
     * that tier's amount into `rechargeMoney`, which then overrides any earlier dialog amount.
     */
    @Override
    public void onSelectPayMoney(int index) {
        // Tapping the tier that is already selected does nothing and skips a redraw.
        if (current_select == index) {
            return;
        }
        current_select = index;
        for (int i = 0; i < payInfoList.size(); i++) {
            payInfoList.get(i).setSelect(false);
        }
        payInfoList.get(index).setSelect(true);
        rechargeMoney = payInfoList.get(index).getRechagetRmb();
        payAdapter.notifyDataSetChanged();
        LogUtils.v("rechargeMoney select : " +rechargeMoney);

    }
}
