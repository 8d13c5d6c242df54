/*
 * Handles messages on the main thread for the object passed in as manager, choosing by msg.what
 * which of its methods to call. Codes other than 0 to 5 are ignored. Anything thrown, including a
 * failed cast of obj, is caught and the message is dropped.
 */
package com.igexin.b.a.b.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.push.core.e_2;

import java.net.Socket;

class i extends Handler {
    final d a;

    public i(d manager) {
        // Bound to the main looper, so handleMessage runs there whatever thread posts to this
        // handler.
        super(Looper.getMainLooper());
        this.a = manager;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        try {
            // Codes: 0 calls e() unless j() is true; 1 clears flag k; 2 passes the Socket in obj
            // on; 3 calls g() only if i() is true; 5 logs, then passes the Boolean in obj to f
            // when i() is true, else calls f().
            int i = msg.what;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i == 5) {
                                    if (this.a.i()) {
                                        com.igexin.b.a.c.b.a("S-SM|tcp already close reconnect immediately");
                                        e_2.a().h().f(((Boolean) msg.obj).booleanValue());
                                        return;
                                    }
                                    com.igexin.b.a.c.b.a("S-SM|reconnect will run after close");
                                    this.a.f();
                                    return;
                                }
                                return;
                            }
                            this.a.k();
                            // After k(), if fields j, i and h are all null, f(false) is called;
                            // otherwise f() runs when i() is false, and g() when it is true.
                            if (this.a.j == null && this.a.i == null && this.a.h == null) {
                                e_2.a().h().f(false);
                                return;
                            } else if (!this.a.i()) {
                                this.a.f();
                                return;
                            }
                        } else if (!this.a.i()) {
                            return;
                        }
                        this.a.g();
                    } else {
                        d.access$3100(this.a, (Socket) msg.obj);
                    }
                } else {
                    this.a.k = false;
                }
            } else if (!this.a.j()) {
                this.a.e();
            }
        } catch (Throwable e) {
        }
    }
}
