/*
 * Entry activity for WeChat callbacks; all handling comes from WechatHandlerActivity.
 */
package com.fenremex.pocketeggs.wxapi;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
}
