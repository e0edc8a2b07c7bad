/*
 * Drives MyFirebaseMessagingService under Robolectric with hand-built push bundles, then checks
 * the notifications it posts and where tapping them leads. Each test first resets the server
 * state. push builds a bundle, deliver moves the main looper on a second and hands the bundle to a
 * newly created service, and notifications with text read back what the shadow NotificationManager
 * recorded. The first test also follows the splash screen to the activity it opens, with the main
 * screen already started for a client.
 */
package tech.selrilin.kickapp.data.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.started;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import tech.selrilin.kickapp.AppRun;
import tech.selrilin.kickapp.ui.main.MainActivity;
import tech.selrilin.kickapp.ui.main.SplashActivity;

/** J17: a push delivered as Firebase delivers it, to the notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Before
    public void resetServer() {
        // Resets the server's state before every test, so data left by an earlier test cannot
        // change what this one sees.
        server().state().reset();
    }

    @Test
    public void pushPostsANotificationThatOpensTheApp() throws Exception {
        started(mainScreen("79000000001"));
        // A null body makes this a data-only push whose text comes from "message".
        deliver(push("Автомобиль доставлен", null));

        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        assertEquals("Автомобиль доставлен", text(posted.get(0)));
        // Sending the content intent does not launch anything under Robolectric; it records the
        // start, and getNextStartedActivity takes that one intent off the record.
        posted.get(0).contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());

        // The splash is built from the recorded intent and run until it finishes; its first
        // started intent must name MainActivity.
        Activity splash = AppRun.start(opened);
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), started(splash).get(0).getComponent().getClassName());
    }

    /** Two notifications on screen: after a tap on one, the other still opens the app. */
    @Test
    public void eachNotificationOpensTheAppAfterAnotherWasTapped() throws Exception {
        // No main screen is started here, so notifications are posted without the app on screen.
        deliver(push("Первое", null));
        deliver(push("Второе", null));

        List<Notification> posted = notifications();
        assertEquals(2, posted.size());
        // Each send records one start and getNextStartedActivity removes it, so each pass checks
        // only the intent of the notification just sent.
        for (Notification notification : posted) {
            notification.contentIntent.send();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    /** The data's "message" is shown before the notification's body; a data push without it shows nothing. */
    @Test
    public void textIsTheDataMessageElseTheNotificationBody() {
        // The first push carries both texts and must show the data's one. The second shows the
        // body. The third has data but no "message" and must post nothing, which leaves two
        // notifications.
        deliver(push("Из данных", "Из уведомления"));
        deliver(push(null, "Из уведомления"));
        Bundle dataOnly = push(null, null);
        dataOnly.putString("order", "7");
        deliver(dataOnly);

        List<Notification> posted = notifications();
        assertEquals(2, posted.size());
        assertTrue(posted.stream().anyMatch(n -> text(n).equals("Из данных")));
        assertTrue(posted.stream().anyMatch(n -> text(n).equals("Из уведомления")));
    }

    /** What Firebase hands to the service: data entries beside the notification's "gcm.n." keys. */
    private static Bundle push(String message, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "1234567890");
        // Left out when null, so the service finds no data message.
        if (message != null) bundle.putString("message", message);
        // The "gcm.n." keys are added only with a body, so a null body gives a push without a
        // notification part.
        if (body != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.body", body);
        }
        return bundle;
    }

    /** Delivers a push a second after the one before (the notification's id is the time). */
    private static void deliver(Bundle bundle) {
        // Without this second, two pushes could share a time and so an id, and the second
        // notification would replace the first; the counts of two above would then fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A new service is built and created for each push, so no state carries over in the
        // service object between deliveries.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static String text(Notification notification) {
        // String.valueOf turns a missing text into "null", so a comparison fails instead of
        // throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
