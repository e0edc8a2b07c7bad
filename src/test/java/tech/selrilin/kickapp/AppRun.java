package tech.selrilin.kickapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.State;
import stubs.server.StubServer;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** Runs the app as Android would: from the launcher, against the stand-in server. */
public final class AppRun {
    private AppRun() {
    }

    public static StubServer server() {
        // This is the same server that TestApp points the app at, so what is set up here is what
        // the app sees.
        return StubServer.shared();
    }

    public static SharedPreferences prefs() {
        // The file name and keys used here must match the ones the app reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    /** The state a sign-in leaves: the session cookies that the app keeps in its preferences. */
    public static void signIn(String phone) {
        State.Session session = server().signIn(phone);
        // Written with commit rather than apply, so the values are on disk before a following
        // launch reads them.
        prefs().edit().putString("TAG_SESS_ID", session.sessionId)
                .putString("TAG_RC", session.rememberValue)
                .putString("TAG_RC_NAME", session.rememberCookieName).commit();
    }

    /** Starts the activity that the launcher starts. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // Only an explicit intent works here; an intent without a component fails on getComponent.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, as a real start does.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is 500 rounds of 20 ms, 10 s in all. A condition that already holds costs no
        // wait. The sleep gives OkHttp's threads time to post answers. Running out of time does
        // not fail; the caller checks.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass runs whatever the last answer posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activities that the activity started, in the order it started them. */
    public static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        // Robolectric returns the newest start first and forgets each one it returns; inserting at
        // 0 restores start order.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) intents.add(0, i);
        return intents;
    }

    /**
     * Signed in as the phone's client, from the launcher to the main screen, the start messages seen
     * before and the location permission that it asks for granted, as the user would.
     */
    public static MainActivity mainScreen(String phone) throws Exception {
        // Granted before launch, so no permission prompt stops the way to the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        prefs().edit().putBoolean("INTRO_WAS_SHOWN", true).putString("ids", "welcome-1&rules-2").commit();
        signIn(phone);
        Activity splash = launch();
        waitFor(splash::isFinishing);
        for (Intent intent : started(splash)) {
            if (intent.getComponent().getClassName().equals(MainActivity.class.getName())) return (MainActivity) start(intent);
        }
        throw new AssertionError("the launcher did not reach the main screen");
    }

    /** Taps a tab of the main screen's bottom navigation; the tab is switched after a short delay. */
    public static void tab(Activity main, int id) {
        main.findViewById(id).performClick();
        // 100 ms covers the delay before the tab switches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The device's GPS reports this position; the location permission is granted as the user would. */
    public static void fix(double lat, double lon) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // Both clocks are set to now, so the fix reads as fresh to code that checks its age.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Plays the camera app for the activity's next started request: writes a small JPEG to the
     * request's EXTRA_OUTPUT and answers RESULT_OK with the request's code.
     */
    public static void takePhoto(Activity activity) throws IOException {
        // This takes the request off the record, so each call answers the next pending request.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data is null because the photo is already in the EXTRA_OUTPUT file, as camera apps
        // leave it.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
