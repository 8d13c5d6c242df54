// Plain stand-in for the Getui push SDK's service (not the real service): it opens the push
// connection of the stand-in (com.igexin.b.a.b.a.a.d) while it runs.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.push.core.e_2;

public class PushService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        e_2.a().h().a(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        e_2.a().h().b();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
