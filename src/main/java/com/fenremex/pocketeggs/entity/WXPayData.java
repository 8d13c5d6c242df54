/*
 * Has getters only and no checks. Nothing here builds or verifies the signature, so every value
 * passes on exactly as it was filled.
 */
package com.fenremex.pocketeggs.entity;

/**
 * WeChat pay order parameters handed to the WeChat SDK.
 */
public class WXPayData extends BaseBean {

    private String appid;
    private String prepay_id;
    private String nonce_str;
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
