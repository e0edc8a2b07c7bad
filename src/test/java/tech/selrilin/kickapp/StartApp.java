/*
 * Runs AppRun's steps in order: it writes sign-in state before launch, runs the launcher activity
 * until it finishes, builds the first screen that activity started, and draws that screen's view
 * tree into a bitmap the size of the display.
 */
package tech.selrilin.kickapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * README's start command: boots the app under Robolectric from the launcher against the stand-in
 * server, follows the screens it opens, and saves a picture of the one it reaches as
 * target/start-screen.png. With -Dphone=NUMBER the app starts signed in as that client.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("phone");
        // Without the property, neither the intro flag nor a session is written.
        if (phone != null) {
            AppRun.prefs().edit().putBoolean("INTRO_WAS_SHOWN", true).commit();
            AppRun.signIn(phone);
        }
        Activity splash = AppRun.launch();
        AppRun.waitFor(splash::isFinishing);
        Activity activity = splash;
        List<Intent> started = AppRun.started(splash);
        // If the launcher started nothing, the launcher activity itself is drawn.
        if (!started.isEmpty()) {
            activity = AppRun.start(started.get(0));
            // The condition never holds, so the main looper runs the full 500 rounds of 20 ms,
            // about 10 s, for the server's answers to arrive.
            AppRun.waitFor(() -> false);
        }

        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, whose target folder must exist, or
        // FileOutputStream throws.
        File file = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + activity.getClass().getSimpleName() + "; picture: " + file.getAbsolutePath());
    }
}
