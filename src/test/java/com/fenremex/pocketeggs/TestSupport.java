package com.fenremex.pocketeggs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.backend.BackendServer;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.SPUtil;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** What the tests share: the backend stand-in with a signed-in user, and waiting on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in with its seed state and signs a new user in; returns the token. */
    public static String signIn() {
        try {
            BackendServer.start();
            BackendServer.reset();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        JSONObject params = new JSONObject();
        params.put("openId", "wx-open-id-test");
        params.put("userName", "Tester");
        String token = RetrofitFactory.getInstance().API()
                .userAuth(DaoUtil.getInstance().getASEToken(params)).blockingFirst().getData().getToken();
        SPUtil.setSharedStringData("sessionToken", token);
        return token;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come back on a worker thread). */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, done.getAsBoolean());
    }

    public static void awaitToast(String text) {
        await("no toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the given one started last, or null. */
    public static String startedActivity(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
