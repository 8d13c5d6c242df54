/*
 * Sets up process-wide services at app start: analytics, the push service and its intent service,
 * the Mob SDK and a main handler, and exposes the application as a static context. Default refresh
 * header and footer creators are registered once in a static initializer. initSocket creates a
 * single socket.io connection lazily, and its connection events are reposted on the EventBus
 * default bus. destorySocket tears that connection down, so the next initSocket builds a fresh
 * one.
 */
package com.fenremex.pocketeggs;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.fenremex.pocketeggs.event.SocketResultEvent;
import com.fenremex.pocketeggs.push.PocketIntentService;
import com.fenremex.pocketeggs.push.PocketPushService;
import com.fenremex.pocketeggs.utils.LogUtils;
import com.mob.MobSDK;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;

public class MainApplication extends Application {
    private static MainApplication mainApplication;
    private static DemoHandler handler;
    private static String channel;
    public static StringBuilder payloadData = new StringBuilder();
    static {
        // Registered at class load, before any SmartRefreshLayout is built, so every layout
        // without its own header or footer gets these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, R.color.white);//全局设置主题颜色
            return new MaterialHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new BallPulseFooter(context);
        });
    }


    public static Context getAppContext() {
        // Returns null until onCreate has run.
        return MainApplication.mainApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else so getAppContext returns this instance from here on.
        mainApplication = this;

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PushManager.getInstance().initialize(this.getApplicationContext(), PocketPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PocketIntentService.class);

        MobSDK.init(this);
        if (handler == null) {
            handler = new DemoHandler();
        }
    }
    public static String getChannel() {
        // Cached after the first lookup; an empty or null channel falls back to "kaqi_b".
        if (channel == null) {
            channel = AnalyticsConfig.getChannel(MainApplication.getAppContext());
            if (TextUtils.isEmpty(channel)) {
                channel = "kaqi_b";
            }
        }
        return channel;
    }

    private Socket mSocket;

    public Socket initSocket() {
        if (mSocket == null) {
            try {
                // The address comes from the system property pocketeggs.socket.url when set, else
                // the given default.
                mSocket = IO.socket(System.getProperty("pocketeggs.socket.url", "http://203.0.113.10:2425"));

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // Listeners are attached once, when the socket is created; later calls return the same
            // socket without connecting again.
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on(Socket.EVENT_RECONNECT, onReconnect);
            mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectTimeOut);
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.connect();
        }
        return mSocket;
    }

    public Socket getSocket() {
        return mSocket;
    }

    public void destorySocket() {
        if (mSocket != null) {
            if (mSocket.connected()) {
                mSocket.disconnect();
            }
            // off is given the same listener objects held in the fields, so exactly those
            // registrations are removed.
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_RECONNECT, onReconnect);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectTimeOut);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.close();
            // Clearing the field lets initSocket create and connect a new socket.
            mSocket = null;
        }
    }

    // Socket events are forwarded through EventBus
    private Emitter.Listener onConnect = args -> {
        // Logs how many arguments the connect event carried before posting it.
        LogUtils.v("args ======" + args.length);
        EventBus.getDefault().post(new SocketResultEvent("connect", args));
    };

    /**
     * Each event is posted as a SocketResultEvent carrying its name and the raw arguments.
     */
    private Emitter.Listener onReconnect = args -> EventBus.getDefault().post(new SocketResultEvent("reconnect", args));

    private Emitter.Listener onConnectError = args -> EventBus.getDefault().post(new SocketResultEvent("connect_error", args));

    private Emitter.Listener onConnectTimeOut = args -> EventBus.getDefault().post(new SocketResultEvent("connect_timeout", args));

    private Emitter.Listener onDisconnect = args -> EventBus.getDefault().post(new SocketResultEvent("disconnect", args));

    public static class DemoHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Every what value falls to the default branch, so messages are received and ignored.
            switch (msg.what) {
                default:
                    break;
            }
        }
    }

    public static void sendMessage(Message message) {
        // Uses the handler created in onCreate; it is null before onCreate runs.
        handler.sendMessage(message);
    }
}
