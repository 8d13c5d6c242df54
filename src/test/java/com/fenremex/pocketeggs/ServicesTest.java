/*
 * Runs push delivery, WeChat sign-in, SMS phone binding and the game socket through the app's own
 * classes, pointing them at loopback servers or at system properties the test sets. clearSettings
 * removes those properties after each test so that no setting carries into the next one. Service
 * starts are found by draining the application's started-service queue in startedService. Socket
 * results come through EventBus to onSocketResult on this instance, which is why the test
 * registers itself before opening the socket and unregisters afterwards.
 */
package com.fenremex.pocketeggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.corundumstudio.socketio.SocketIOServer;
import com.fenremex.pocketeggs.activity.LoginActivity;
import com.fenremex.pocketeggs.activity.SettingActivity;
import com.fenremex.pocketeggs.backend.BackendServer;
import com.fenremex.pocketeggs.event.SocketResultEvent;
import com.fenremex.pocketeggs.push.PocketIntentService;
import com.fenremex.pocketeggs.push.PocketPushService;
import com.fenremex.pocketeggs.utils.SPUtil;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Push, WeChat sign-in, SMS binding and the game socket, each through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends TestSupport {

    /**
     * Filled by onSocketResult; a copy-on-write list keeps adds made by the EventBus subscriber
     * safe to read from the test thread.
     */
    private final List<String> socketEvents = new CopyOnWriteArrayList<>();

    @After
    public void clearSettings() {
        System.clearProperty("getui.server");
        System.clearProperty("sharesdk.Wechat.installed");
        System.clearProperty("sharesdk.Wechat.nickname");
    }

    /** The next service start the app asked for that matches, waiting for it. */
    private static Intent startedService(Predicate<Intent> match) {
        Intent[] found = new Intent[1];
        await("no such service start", () -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (match.test(next)) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean startsService(Intent intent, Class<?> service) {
        // Implicit intents carry no component, so they never match.
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName());
    }

    @Test
    public void pushMessageReachesPayloadData() throws Exception {
        // Port 0 takes any free port on the loopback address, and the 15-second accept timeout
        // makes the test fail instead of hanging if the service never connects.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(15_000);
            System.setProperty("getui.server", "127.0.0.1:" + server.getLocalPort());
            // The push service is built from the intent the app itself started, so the app must
            // have started it.
            ServiceController<PocketPushService> push = Robolectric.buildService(PocketPushService.class,
                    startedService(i -> startsService(i, PocketPushService.class))).create();
            idle();
            try (Socket client = server.accept()) {
                OutputStream out = client.getOutputStream();
                // One JSON message ending in a newline is sent over the socket the service opened.
                out.write("{\"type\":\"prize\",\"id\":7}\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
                // The push service forwards the message by starting PocketIntentService with a
                // payload extra, and running that service must add the JSON to
                // MainApplication.payloadData.
                Intent message = startedService(i -> startsService(i, PocketIntentService.class) && i.hasExtra("payload"));
                Robolectric.buildService(PocketIntentService.class, message).create().startCommand(0, 1);
                assertTrue(MainApplication.payloadData.toString().contains("{\"type\":\"prize\",\"id\":7}"));
            } finally {
                push.destroy();
            }
        }
    }

    @Test
    public void wechatLoginRegistersTheAuthorizedAccountAndOpensMain() throws Exception {
        BackendServer.start();
        // The backend is started and then reset, so the WeChat account is registered from an empty
        // state.
        BackendServer.reset();
        System.setProperty("sharesdk.Wechat.nickname", "微信小明");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.wechatLogin_btn).performClick();
        // The session token is empty until sign-in ends, so waiting for it to be filled marks the
        // end of the login.
        await("login never ended", () -> !SPUtil.getSharedStringData("sessionToken").isEmpty());
        assertEquals("微信小明", SPUtil.getSharedStringData("user_nickname"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wechatLoginWithoutTheClientAsksToInstallIt() {
        System.setProperty("sharesdk.Wechat.installed", "false");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.wechatLogin_btn).performClick();
        // These checks run without waiting, so the missing client is reported, and the login
        // stopped, within the click itself.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtil.getSharedStringData("sessionToken").isEmpty());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void bindPhoneRefusesAWrongCodeThenBindsWithTheSentOne() throws Exception {
        signIn();
        List<Integer> submits = new CopyOnWriteArrayList<>();
        // Records the result of each verification-code submit in order, so the wrong and right
        // attempts can be told apart.
        EventHandler watcher = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) submits.add(result);
            }
        };
        SMSSDK.registerEventHandler(watcher);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        try {
            controller.get().findViewById(R.id.bindPhone).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.phone_et)).setText("13800138000");
            dialog.findViewById(R.id.get_code).performClick();
            String[] code = new String[1];
            await("no code in the log", () -> {
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
                    // The sent code is the last space-separated word of the log line that names
                    // the phone number.
                    if (item.msg.contains("13800138000: ")) code[0] = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
                }
                return code[0] != null;
            });

            EditText codeEt = dialog.findViewById(R.id.vcode_et);
            // The wrong code is picked so that it always differs from the real one: 1111 if the
            // real code is 0000, otherwise 0000.
            codeEt.setText(code[0].equals("0000") ? "1111" : "0000");
            dialog.findViewById(R.id.bind_phone_btn).performClick();
            await("wrong code not answered", () -> submits.size() == 1);
            assertEquals(SMSSDK.RESULT_ERROR, (int) submits.get(0));
            idle();
            // A refused code must leave no phone number saved for the user.
            assertTrue(SPUtil.getSharedStringData("user_phone").isEmpty());

            codeEt.setText(code[0]);
            dialog.findViewById(R.id.bind_phone_btn).performClick();
            await("phone never bound", () -> "13800138000".equals(SPUtil.getSharedStringData("user_phone")));
            assertEquals(SMSSDK.RESULT_COMPLETE, (int) submits.get(1));
            // The correct code saves the phone number, gives RESULT_COMPLETE and closes the
            // dialog.
            assertFalse(dialog.isShowing());
        } finally {
            SMSSDK.unregisterEventHandler(watcher);
            controller.destroy();
        }
    }

    @Subscribe
    public void onSocketResult(SocketResultEvent event) {
        socketEvents.add(event.getEvent());
    }

    @Test
    public void initSocketPostsConnectAndDisconnectFromALoopbackServer() throws Exception {
        SocketIOServer server = startSocketServer();
        // Registering before initSocket means the connect event cannot be posted before the test
        // is listening.
        EventBus.getDefault().register(this);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        try {
            assertNotNull(app.initSocket());
            await("no connect event", () -> socketEvents.contains("connect"));
            // The server drops every client itself, so the disconnect event must come from the
            // app's socket seeing the server end the connection.
            server.getAllClients().forEach(client -> client.disconnect());
            await("no disconnect event", () -> socketEvents.contains("disconnect"));
        } finally {
            // The socket, the EventBus registration, the socket URL property and the server are
            // all released even when a wait fails.
            app.destorySocket();
            EventBus.getDefault().unregister(this);
            System.clearProperty("pocketeggs.socket.url");
            server.stop();
        }
    }
}
