// Plain stand-in for the Getui push SDK's logger (not the real service): writes to android.util.Log.
package com.igexin.b.a.c;

import android.util.Log;

public class b {
    public static void a(String msg) {
        Log.d("GTSdk", msg);
    }
}
