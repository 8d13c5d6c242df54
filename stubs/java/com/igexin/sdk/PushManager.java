// Plain stand-in for the Getui push SDK (not the real service): a client id made and kept on the
// device, the push service started, and messages handed to the registered intent service.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    static final String EXTRA_CLIENT_ID = "clientid";
    static final String EXTRA_PAYLOAD = "payload";
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> intentService;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
        SharedPreferences sp = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        clientId = sp.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", clientId).apply();
        }
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<?> service) {
        intentService = service;
        if (clientId != null) {
            dispatch(context, new Intent().putExtra(EXTRA_CLIENT_ID, clientId));
        }
    }

    public String getClientid(Context context) {
        return clientId;
    }

    /** Hands one message payload from the push connection to the registered intent service. */
    public void dispatchPayload(Context context, byte[] payload) {
        if (intentService != null) {
            dispatch(context, new Intent().putExtra(EXTRA_PAYLOAD, payload));
        }
    }

    private void dispatch(Context context, Intent intent) {
        context.startService(intent.setClass(context, intentService));
    }
}
