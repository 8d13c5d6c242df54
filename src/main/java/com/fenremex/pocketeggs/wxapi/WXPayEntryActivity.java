/*
 * On each delivered intent, whether at creation or as a new intent, the activity hands it to
 * PayUtil.handleIntent with itself as handler and then finishes at once. onResp posts the
 * payment's errCode on the default EventBus, and requests are ignored.
 */
package com.fenremex.pocketeggs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenremex.pocketeggs.event.WXPayResultEvent;
import com.fenremex.pocketeggs.utils.pay.PayUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by the WeChat client with a payment's result: hands the result to PayActivity through
 * WXPayResultEvent, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PayUtil(this).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest delivery.
        setIntent(intent);
        new PayUtil(this).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only the errCode is carried; subscribers decide what it means.
        EventBus.getDefault().post(new WXPayResultEvent(resp.errCode));
    }
}
