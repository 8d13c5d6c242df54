// Plain stand-in for the Getui push SDK's connection manager (not the real service): one TCP
// connection to the push server that the setting getui.server names (host:port; none by default,
// then nothing connects). Each line the server writes is one message payload for the app. It
// drives its handler i: 0 connect, 1 connect attempt over, 2 connected socket, 3 socket closed,
// 4 drop dead parts and retry, 5 reconnect.
package com.igexin.b.a.b.a.a;

import android.content.Context;

import com.igexin.sdk.PushManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class d {
    private static final long RETRY_MS = 5000;

    /** Connected socket. */
    Socket h;
    /** Reader thread of the connected socket. */
    Thread i;
    /** Connect thread. */
    Thread j;
    /** A connect attempt is under way. */
    boolean k;

    private final i handler = new i(this);
    private Context context;
    private boolean started;

    /** Starts the connection; the push service calls it when it is created. */
    public void a(Context context) {
        this.context = context;
        started = true;
        handler.obtainMessage(5, Boolean.TRUE).sendToTarget();
    }

    /** Stops the connection; no reconnect follows. */
    public void b() {
        started = false;
        handler.removeMessages(0);
        closeQuietly(h);
    }

    /** Reconnects now, or after RETRY_MS. */
    public void f(boolean now) {
        if (!started) {
            return;
        }
        if (now) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessageDelayed(0, RETRY_MS);
        }
    }

    boolean i() {
        return h == null || h.isClosed();
    }

    boolean j() {
        return k || !i();
    }

    void e() {
        String server = System.getProperty("getui.server");
        if (!started || server == null) {
            com.igexin.b.a.c.b.a("S-SM|no push server set");
            return;
        }
        int colon = server.lastIndexOf(':');
        InetSocketAddress address = new InetSocketAddress(server.substring(0, colon),
                Integer.parseInt(server.substring(colon + 1)));
        k = true;
        j = new Thread(() -> {
            Socket socket = new Socket();
            try {
                socket.connect(address, 10000);
                handler.obtainMessage(2, socket).sendToTarget();
                handler.sendEmptyMessage(1);
            } catch (IOException e) {
                com.igexin.b.a.c.b.a("S-SM|connect failed " + e);
                closeQuietly(socket);
                handler.sendEmptyMessage(1);
                handler.sendEmptyMessage(4);
            }
        });
        j.start();
    }

    /** Closes the socket; its reader then reports the close and a reconnect follows. */
    void f() {
        closeQuietly(h);
    }

    /** After a close: forget the socket and its reader, and reconnect later. */
    void g() {
        h = null;
        i = null;
        f(false);
    }

    /** Drops parts that are over. */
    void k() {
        if (!k) {
            j = null;
        }
        if (i != null && !i.isAlive()) {
            i = null;
        }
        if (h != null && h.isClosed()) {
            h = null;
        }
    }

    static void access$3100(d manager, Socket socket) {
        manager.h = socket;
        manager.i = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (!line.isEmpty()) {
                        PushManager.getInstance().dispatchPayload(manager.context,
                                line.getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException e) {
                com.igexin.b.a.c.b.a("S-SM|read failed " + e);
            }
            closeQuietly(socket);
            manager.handler.sendEmptyMessage(3);
        });
        manager.i.start();
    }

    private static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
