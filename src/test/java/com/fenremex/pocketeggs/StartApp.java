/*
 * Runs the app as a user would see it and records each screen. The test starts the backend and
 * socket servers first so the app's settings point at them, builds the launcher activity, prints
 * and saves it, lets 3 seconds of looper time pass, then builds the activity that screen started
 * and records it the same way.
 */
package com.fenremex.pocketeggs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.corundumstudio.socketio.SocketIOServer;
import com.fenremex.pocketeggs.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): does the host's part. It starts the backend stand-in and a
 * socket.io server on loopback, points the app's settings at them, then launches the app from the
 * launcher intent and follows it from screen to screen, printing what each shows and saving a PNG
 * of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // BackendServer.start returns the base URL, so the picture property is set before any
        // screen reads it.
        System.setProperty("pocketeggs.recommend_pic", BackendServer.start() + "pic/tanchuang1.png");
        // The finally block stops the socket server even when a screen fails to start.
        SocketIOServer socketServer = TestSupport.startSocketServer();
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(Activity.class), launcher).setup().get();
            show(screen);
            // Runs the messages posted with delays up to 3 seconds, when the first screen has
            // started the next.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Lets work posted during setup, such as list answers, reach the views before the
            // screenshot.
            shadowOf(Looper.getMainLooper()).idle();
            show(screen);
        } finally {
            socketServer.stop();
        }
    }

    private static void show(Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        System.out.println("screen " + screen.getClass().getSimpleName() + ":" + texts);
        // The qualifiers give 360 by 640 dp at xhdpi, which is twice as many pixels, so 720 by
        // 1280.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels into the bitmap.
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens", screen.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screens on the first run.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture " + out.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        // Skipping a hidden view also skips everything under it.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews, so their labels are printed too; empty texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
