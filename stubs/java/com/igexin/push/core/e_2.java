// Plain stand-in for the Getui push SDK's core (not the real service): holds the one push
// connection manager.
package com.igexin.push.core;

import com.igexin.b.a.b.a.a.d;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();
    private final d connection = new d();

    public static e_2 a() {
        return INSTANCE;
    }

    public d h() {
        return connection;
    }
}
