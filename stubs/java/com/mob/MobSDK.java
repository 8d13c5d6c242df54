// Plain stand-in for MobSDK (not the real service): the ShareSDK and SMSSDK stand-ins need no
// app key or set-up, so init has nothing to do.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
