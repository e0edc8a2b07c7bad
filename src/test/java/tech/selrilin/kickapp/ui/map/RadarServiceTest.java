/*
 * Exercises the radar service that watches for cars near the rider. Started from the map's
 * navigate panel with the cars already known and the rider's position, it polls the server. It
 * posts a "Найдена машина" notification for each car that comes inside its radius. Tests start it
 * through the UI or with a hand-built intent, move cars on the server, and read notifications with
 * found, which keeps only texts starting with "Найден". Once stopped, by the notification's action
 * or by destroy, it must neither poll nor notify.
 */
package tech.selrilin.kickapp.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.fix;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.tab;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.Car;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J12: the radar, from the map's button against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RadarServiceTest {
    // Where the rider stands: more than 2 km from every car of the seed.
    private static final double LAT = 55.7300;
    private static final double LON = 37.5800;

    @Before
    public void resetServer() {
        server().state().reset();
    }

    /** The texts of the radar's "found" notifications, the radar's own one aside. */
    private static List<String> found() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> found = new ArrayList<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // String.valueOf turns a missing text into "null", so a notification without text
            // fails the prefix check instead of throwing.
            String text = String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
            if (text.startsWith("Найден")) found.add(text);
        }
        return found;
    }

    /** A finger's tap at the view's centre, sent to the window as the screen sends it. */
    private static void tap(View view) {
        // Idling first lets pending layout finish, so the view has its final position and size.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a view at (100, 200) that is 80 wide and 40 high gives
        // (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down/up pair sent to the root view goes through hit testing, unlike performClick.
        // Whatever view lies on top at that point receives the tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void radarFromTheMapNotifiesOfACarMovedNearOnceAndNoMoreAfterStop() throws Exception {
        fix(LAT, LON);
        MainActivity main = mainScreen("79000000001");
        waitFor(() -> MapFragmentTest.map(main) != null && MapFragmentTest.map(main).getMarkers().size() == 10);
        // The fix is set again once the map shows its markers, just before the radar is started
        // from this screen.
        fix(LAT, LON);

        main.findViewById(R.id.map_button_navigate).performClick();
        // Navigate shows the radar panel; tapping its button hides the panel and starts the
        // service.
        assertEquals(View.VISIBLE, main.findViewById(R.id.radar_view).getVisibility());
        tap(main.findViewById(R.id.radar_btn));
        assertEquals(View.GONE, main.findViewById(R.id.radar_view).getVisibility());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RadarService.class.getName(), start.getComponent().getClassName());
        // The start intent carries the 5 cars the map knows and the rider's latitude.
        assertEquals(5, ((List<?>) start.getSerializableExtra("currentCars")).size());
        assertEquals(LAT, start.getDoubleExtra("lat", 0), 0);
        // Robolectric only records the start request. buildService with the same intent runs
        // create and startCommand, which is what begins polling.
        ServiceController<RadarService> radar = Robolectric.buildService(RadarService.class, start).create().startCommand(0, 1);

        // Car 104 is moved about 0.001° from the rider, well inside the radius, and yields one
        // notification with its number 200104.
        server().state().moveCar(104, LAT + 0.001, LON + 0.001);
        waitFor(() -> !found().isEmpty());
        assertEquals(List.of("Найдена машина: 200104"), found());

        // "Остановить" on the radar's notification
        Notification radarNotification = shadowOf(radar.get()).getLastForegroundNotification();
        // Sending the first action's PendingIntent and idling the looper delivers the stop, which
        // Robolectric records as a stopped service.
        radarNotification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RadarService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // The recorded stop does not tear the controller's service down, so destroy does it here.
        radar.destroy();

        // the map refreshes its cars after "История" and back; one is near now
        server().state().moveCar(105, LAT - 0.001, LON - 0.001);
        // Car 105 is moved near only after the stop. Once the map shows it at its new spot, the
        // server move has been seen, and the unchanged found() list shows the stopped radar posted
        // nothing for it.
        tab(main, R.id.navigation_history);
        tab(main, R.id.navigation_map);
        BooleanSupplier refreshed = () -> MapFragmentTest.map(main).getMarkers().stream().anyMatch(
                m -> m.getTag() instanceof Car && m.getPosition().latitude == LAT - 0.001);
        waitFor(refreshed);
        assertTrue(refreshed.getAsBoolean());
        assertEquals(List.of("Найдена машина: 200104"), found());
    }

    @Test
    public void radarRuleCarsWithinItsRadiusThatWereNotThere() throws Exception {
        // 0.0088° of latitude is about 980 m here, 0.0092° about 1024 m; the radius is 1000 m
        server().state().moveCar(101, LAT + 0.0088, LON);
        server().state().moveCar(102, LAT + 0.0092, LON);
        // With an empty known-car list, every car inside the radius counts as new. 101 at about
        // 980 m is found; 102 at about 1024 m is not.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RadarService.class)
                .putExtra("currentCars", new ArrayList<Car>()).putExtra("lat", LAT).putExtra("lon", LON);
        ServiceController<RadarService> radar = Robolectric.buildService(RadarService.class, start).create().startCommand(0, 1);

        waitFor(() -> !found().isEmpty());
        assertEquals(List.of("Найдена машина: 100101"), found());

        // the car already within is not new, the one that came in is
        server().state().moveCar(102, LAT - 0.0050, LON);
        // 102 moved to 0.0050° below, about 556 m away, comes inside. 101 was already inside and
        // is not announced again, so the count reaches exactly 2.
        waitFor(() -> found().size() == 2);
        assertTrue(found().contains("Найдена машина: 100102"));
        radar.destroy();
    }

    @Test
    public void radarStartedTwiceThenStoppedAsksAndNotifiesNoMore() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RadarService.class)
                .putExtra("currentCars", new ArrayList<Car>()).putExtra("lat", LAT).putExtra("lon", LON);
        ServiceController<RadarService> radar = Robolectric.buildService(RadarService.class, start).create().startCommand(0, 1);
        // A second start with the same intent, then destroy. The rest of the test checks that no
        // timer from either start survives.
        radar.withIntent(start).startCommand(0, 2).destroy();

        // Requests logged so far are the baseline; any later poll would raise the count.
        long requests = server().log().stream().filter(line -> line.contains("avaliableCars")).count();
        server().state().moveCar(103, LAT + 0.001, LON + 0.001);
        // the timer's first run comes after 1 s, then every 5 s
        Thread.sleep(6500);
        // 6.5 s of real time covers runs at 1 s and 6 s, so a surviving timer would have polled
        // twice. The idle runs anything it posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, server().log().stream().filter(line -> line.contains("avaliableCars")).count());
        // Car 103 was moved inside the radius, so an empty list also shows that no notification
        // came out of a late poll.
        assertTrue(found().isEmpty());
    }
}
