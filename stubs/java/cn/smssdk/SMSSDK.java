// Plain stand-in for the SMSSDK verification service (not the real service): no SMS is sent; the
// code made for a phone is written to the log (tag SMSSDK). A submit completes only with the last
// code made for that phone; otherwise the handlers get RESULT_ERROR and a Throwable. Handlers are
// called on a worker thread, as by the real service.
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        new Thread(() -> {
            if (phone == null || !phone.matches("\\d{5,15}")) {
                afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new Throwable("invalid phone number: " + phone));
                return;
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            CODES.put(country + " " + phone, code);
            Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
            afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
        }).start();
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        new Thread(() -> {
            String key = country + " " + phone;
            if (code == null || !code.equals(CODES.get(key))) {
                afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("wrong verification code"));
                return;
            }
            CODES.remove(key);
            Map<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        }).start();
    }

    private static void afterEvent(int event, int result, Object data) {
        for (EventHandler handler : HANDLERS) {
            handler.afterEvent(event, result, data);
        }
    }
}
