package com.fenremex.pocketeggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fenremex.pocketeggs.api.Api;
import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.backend.BackendServer;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.SPUtil;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests share: the backend stand-in with a signed-in user, waiting on the main looper, and
 * a clean start for the statics that outlive Robolectric's reset between tests of one JVM.
 */
public abstract class TestSupport {

    /**
     * ButterKnife's click debouncer re-enables clicks by a message on the main looper, which the reset
     * between tests drops: a test that ended on a click would leave every later click ignored. EventBus
     * keeps the subscribers of earlier tests' screens; Utils.isNotFastClick the time of their last tap.
     */
    @Before
    public void resetStatics() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(com.fenremex.pocketeggs.utils.Utils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Runs what the test left queued, ButterKnife's re-enable among it. */
    @After
    public void runMainLooper() {
        idle();
    }

    /**
     * Starts the backend stand-in with its seed state, points the daily popup's picture at it and
     * signs a new user in; returns the token.
     */
    public static String signIn() {
        try {
            System.setProperty("pocketeggs.recommend_pic", BackendServer.start() + "pic/tanchuang1.png");
            BackendServer.reset();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        String token = api().userAuth(body("openId", "wx-open-id-test", "userName", "Tester"))
                .blockingFirst().getData().getToken();
        SPUtil.setSharedStringData("sessionToken", token);
        return token;
    }

    public static Api api() {
        return RetrofitFactory.getInstance().API();
    }

    /** The encrypted request body of the given keys and values. */
    public static String body(Object... keyValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put((String) keyValues[i], keyValues[i + 1]);
        }
        return DaoUtil.getInstance().getASEToken(json);
    }

    /** Starts a socket.io server on a free loopback port and points the app's socket setting at it. */
    public static SocketIOServer startSocketServer() throws IOException {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        SocketIOServer server = new SocketIOServer(config);
        server.start();
        System.setProperty("pocketeggs.socket.url", "http://127.0.0.1:" + port);
        return server;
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

    /** The views of the type in the tree under root, depth first. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** A finger drawn up over a refresh layout: at the end of its list it loads more. */
    public static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Pulls up while the endpoint drops its requests: the screen asks for page 2, then takes it back. */
    public static void pullUpAFailingPage(String endpoint, View layout, Object screen) {
        BackendServer.fail(endpoint, true);
        pullUp(layout);
        assertEquals(2, pageIndex(screen));
        await("failed page taken back", () -> pageIndex(screen) == 1);
        BackendServer.fail(endpoint, false);
    }

    /** The page a paged screen or fragment asks for (its field pageIndex). */
    public static int pageIndex(Object screen) {
        return ReflectionHelpers.getField(screen, "pageIndex");
    }

    /** The text of the TextView with the id in an activity or a view. */
    public static String text(Object parent, int id) {
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The data of a BaseQuickAdapter list. */
    public static List<?> rows(View list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /** The row view at the position, once the looper has laid it out. */
    public static View row(View list, int position) {
        idle();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }
}
