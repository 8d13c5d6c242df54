package com.fenremex.pocketeggs.utils;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.pocketeggs.api.AesUtils;

/**
 * Builds the body of every API request: the given params plus the stored sessionToken and the
 * app version (appVer), as JSON encrypted with AesUtils under AES_KEY.
 */
public class DaoUtil {

    /**
     * The key the app and its server share for request bodies (16 characters, as AesUtils needs).
     */
    public static final String AES_KEY = "pocketeggs.aes16";

    private static volatile DaoUtil instance;

    public static DaoUtil getInstance() {
        if (instance == null) {
            synchronized (DaoUtil.class) {
                if (instance == null) {
                    instance = new DaoUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The encrypted body; params may be null. The caller's object is not changed.
     */
    public String getASEToken(JSONObject params) {
        JSONObject json = params == null ? new JSONObject() : new JSONObject(params);
        json.put("sessionToken", SPUtil.getSharedStringData("sessionToken"));
        json.put("appVer", AppConstants.getAppVer());
        try {
            return AesUtils.Encrypt(json.toJSONString(), AES_KEY);
        } catch (Exception e) {
            LogUtils.v(e.getMessage());
            return "";
        }
    }
}
