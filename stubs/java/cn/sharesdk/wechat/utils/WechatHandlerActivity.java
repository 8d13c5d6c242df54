// Plain stand-in for ShareSDK's WeChat callback screen (not the real service): the WeChat client
// starts it with a result; the stand-in has nothing to hand on and closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
