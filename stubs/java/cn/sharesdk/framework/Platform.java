// Plain stand-in for ShareSDK's sign-in and share service (not the real service). Settings:
// sharesdk.<NAME>.installed (default true) says whether the platform's client is installed;
// sharesdk.<NAME>.openid, sharesdk.<NAME>.nickname and sharesdk.<NAME>.icon name the account that
// authorize signs in (defaults otherwise). Authorize and share answer on a worker thread, as the
// real service does.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    /** The authorized account of each platform, shared by its platform objects. */
    private static final Map<String, PlatformDb> DBS = new ConcurrentHashMap<>();

    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return DBS.computeIfAbsent(getName(), name -> new PlatformDb());
    }

    /**
     * Reads a system property here, whereas the real ShareSDK checks whether the platform's client
     * app is installed on the device.
     */
    public boolean isClientValid() {
        return Boolean.parseBoolean(setting("installed", "true"));
    }

    public boolean isAuthValid() {
        return getDb().getToken() != null;
    }

    /**
     * removeCookie is ignored here and only the in-memory account is cleared; the real ShareSDK
     * also clears the platform's web cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        getDb().set(null, null, null, null);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        new Thread(() -> {
            if (!isClientValid()) {
                error(ACTION_AUTHORIZING, getName() + " client is not installed");
                return;
            }
            PlatformDb db = getDb();
            db.set(setting("openid", "openid-" + getName().toLowerCase()),
                    setting("nickname", getName() + " user"), setting("icon", ""),
                    UUID.randomUUID().toString());
            HashMap<String, Object> res = new HashMap<>();
            res.put("openid", db.getUserId());
            res.put("nickname", db.getUserName());
            res.put("headimgurl", db.getUserIcon());
            if (listener != null) {
                listener.onComplete(this, ACTION_AUTHORIZING, res);
            }
        }).start();
    }

    public void share(ShareParams params) {
        new Thread(() -> {
            if (!isClientValid()) {
                error(ACTION_SHARE, getName() + " client is not installed");
                return;
            }
            Log.i("ShareSDK", getName() + " shared type " + params.shareType + ": " + params.title + " / "
                    + params.text + " " + params.url + (params.imageData != null ? " with image" : ""));
            if (listener != null) {
                listener.onComplete(this, ACTION_SHARE, new HashMap<>());
            }
        }).start();
    }

    private void error(int action, String message) {
        if (listener != null) {
            listener.onError(this, action, new Throwable(message));
        }
    }

    private String setting(String key, String def) {
        return System.getProperty("sharesdk." + getName() + "." + key, def);
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
