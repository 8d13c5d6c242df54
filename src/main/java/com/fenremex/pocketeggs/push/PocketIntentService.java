/*
 * The push SDK calls these two callbacks. Each turns its string into an android Message, with what
 * set to RECEIVE_CLIENT_ID or RECEIVE_PAYLOAD and obj set to the string, and hands it to
 * MainApplication.sendMessage. Payloads are also appended one per line to
 * MainApplication.payloadData.
 */
package com.fenremex.pocketeggs.push;

import android.content.Context;
import android.os.Message;

import com.fenremex.pocketeggs.MainApplication;
import com.fenremex.pocketeggs.utils.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives the push client id and message payloads and hands them to MainApplication.
 */
public class PocketIntentService extends GTIntentService {
    public static final int RECEIVE_PAYLOAD = 0;
    public static final int RECEIVE_CLIENT_ID = 1;

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.v("clientid ======" + clientid);
        sendMessage(RECEIVE_CLIENT_ID, clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A message without a payload is dropped: it is neither stored nor forwarded.
        if (payload != null) {
            // new String(byte[]) decodes with the platform's default charset.
            String data = new String(payload);
            MainApplication.payloadData.append(data).append("\n");
            sendMessage(RECEIVE_PAYLOAD, data);
        }
    }

    private void sendMessage(int what, Object data) {
        // Message.obtain reuses a pooled Message instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
        MainApplication.sendMessage(msg);
    }
}
