/*
 * Wraps the WeChat and Alipay payment SDKs for one activity. Each constructor creates a WeChat API
 * object, registers it under WX_APP_ID and builds an Alipay PayTask, so both payment paths are
 * ready once an instance exists. requestWXPay copies the server-supplied prepay fields from
 * WXPayData into a PayReq and sends it to WeChat. The result comes back later in an Intent, which
 * must be passed to handleIntent along with a handler. requestAliPay instead hands a signed order
 * string to PayTask and returns the SDK's result string directly.
 */
package com.fenremex.pocketeggs.utils.pay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.fenremex.pocketeggs.entity.WXPayData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*
* 支付工具
*/

public class PayUtil {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String TAG = "PayUtil";
    private IWXAPI wxPay;
    private PayTask aliPay;

    /**
     * 初始化
     */
    public PayUtil(Activity activity) {
        // Passing true turns on signature checking; the second constructor lets the caller choose
        // this flag instead.
        wxPay = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        wxPay.registerApp(WX_APP_ID);
        aliPay = new PayTask(activity);
    }

    /**
     * 初始化
     */
    public PayUtil(Activity activity, boolean checkSignature) {
        wxPay = WXAPIFactory.createWXAPI(activity, WX_APP_ID, checkSignature);
        wxPay.registerApp(WX_APP_ID);
        aliPay = new PayTask(activity);
    }

    /**
     * Returns false rather than throwing when no WeChat API object exists, so callers can check it
     * before calling requestWXPay.
     */
    public boolean isWXAppInstalledAndSupported() {
        if (wxPay == null) {
            return false;
        }
        return wxPay.isWXAppInstalled();
    }

    /**
     * 微信支付
     */
    public void requestWXPay(WXPayData wxPayData) {

        if (wxPay == null) {
            Log.e(TAG, "wxPay == null");
            return;
        }
        PayReq request = new PayReq();
        request.appId = WX_APP_ID;
        //公众账号ID
        request.appId = wxPayData.getAppid();
        //商户号
        request.partnerId = "YOUR_PARTNER_ID";
        //预支付交易会话ID
        request.prepayId = wxPayData.getPrepay_id();
        //随机字符串
        request.nonceStr = wxPayData.getNonce_str();
        //时间戳
        request.timeStamp = String.valueOf(wxPayData.getTimestamp());

        //扩展字段
        request.packageValue = "Sign=WXPay";
        //签名
        request.sign = wxPayData.getSign();
        //扩展字段
        request.extData = "app data";
        //通过api去调用微信支付sdk
        wxPay.sendReq(request);
    }

    /**
     * 调用支付宝支付
     *
     * @param orderInfo 加签后的支付请求参数字符串
     */
    public String requestAliPay(String orderInfo) {
        // An empty string, not null, is returned when no PayTask exists.
        if (aliPay == null) {
            return "";
        }
        return aliPay.pay(orderInfo, true);
    }

    /**
     * 处理微信回调
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        // Forwards the Intent that WeChat delivers after payment, so the given handler receives
        // the response.
        wxPay.handleIntent(intent, iwxapiEventHandler);
    }
}
