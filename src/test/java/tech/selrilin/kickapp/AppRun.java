package tech.selrilin.kickapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.State;
import stubs.server.StubServer;

/** Runs the app as Android would: from the launcher, against the stand-in server. */
public final class AppRun {
    private AppRun() {
    }

    public static StubServer server() {
        return StubServer.shared();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    /** The state a sign-in leaves: the session cookies that the app keeps in its preferences. */
    public static void signIn(String phone) {
        State.Session session = server().signIn(phone);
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
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activities that the activity started, in the order it started them. */
    public static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) intents.add(0, i);
        return intents;
    }
}
