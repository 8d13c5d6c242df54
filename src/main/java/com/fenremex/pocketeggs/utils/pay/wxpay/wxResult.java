/*
 * Holds a single package-private reference to a WeChat IWXAPI object.
 */
package com.fenremex.pocketeggs.utils.pay.wxpay;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class wxResult {
    IWXAPI iwxapi;
}
