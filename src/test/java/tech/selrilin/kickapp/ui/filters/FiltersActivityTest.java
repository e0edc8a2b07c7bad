package tech.selrilin.kickapp.ui.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.prefs;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.Car;
import tech.selrilin.kickapp.model.Dot;
import tech.selrilin.kickapp.ui.main.MainActivity;
import tech.selrilin.kickapp.ui.map.MapFragmentTest;

/** J7: the map's filters, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FiltersActivityTest {

    @Before
    public void resetServer() {
        // Tests share the server, so each one starts from its initial state.
        server().state().reset();
    }

    /** The map once it holds this many markers and polygons. */
    private static GoogleMap loadedMap(MainActivity main, int markers, int polygons) throws InterruptedException {
        // Cars and points are both markers, so the marker count alone does not show the map fully
        // loaded. Polygons are checked too.
        waitFor(() -> MapFragmentTest.map(main) != null && MapFragmentTest.map(main).getMarkers().size() == markers
                && MapFragmentTest.map(main).getPolygons().size() == polygons);
        return MapFragmentTest.map(main);
    }

    /** The numbers of the cars that the map shows. */
    private static List<String> cars(GoogleMap map) {
        List<String> cars = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            // Filtered cars stay on the map as hidden markers, so only visible ones count.
            if (marker.isVisible() && marker.getTag() instanceof Car) cars.add(((Car) marker.getTag()).gosnomer);
        }
        return cars;
    }

    /** How many points the map shows. */
    private static long points(GoogleMap map) {
        return map.getMarkers().stream().filter(m -> m.isVisible() && m.getTag() instanceof Dot).count();
    }

    @Test
    public void changesAreSavedAndTheMapFollowsThem() throws Exception {
        MainActivity main = mainScreen("79000000001");
        // With the default filters the map holds 10 markers and 4 polygons.
        GoogleMap map = loadedMap(main, 10, 4);

        main.findViewById(R.id.map_button_filters).performClick();
        // The filters screen is started with a plain intent. It is built by hand from that intent
        // so the test can drive its lifecycle.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // the main screen goes to the back while the filters are open, and comes back after them
        Instrumentation life = InstrumentationRegistry.getInstrumentation();
        // This follows the platform's order: the caller pauses, the new screen is set up, then the
        // caller stops. Returning reverses it, and the filters screen is destroyed only after the
        // main screen resumes.
        life.callActivityOnPause(main);
        ActivityController<FiltersActivity> filters = Robolectric.buildActivity(FiltersActivity.class, intent).setup();
        life.callActivityOnStop(main);
        ViewGroup rows = filters.get().findViewById(R.id.scrollable_layout);
        List<SwitchCompat> switches = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            SwitchCompat s = rows.getChildAt(i).findViewById(R.id.switch_view);
            if (s != null) switches.add(s);
        }
        // The order of the switches matters: index 1 turns finish zones off and index 2 turns
        // points off.
        assertEquals(3, switches.size());   // drive zones, finish zones, points
        switches.get(1).performClick();
        switches.get(2).performClick();
        ((SeekBar) rows.findViewById(R.id.seek_bar)).setProgress(5);

        filters.pause();
        life.callActivityOnRestart(main);
        life.callActivityOnStart(main);
        life.callActivityOnResume(main);
        filters.stop().destroy();
        // The map applies the filter asynchronously after resuming.
        waitFor(() -> cars(map).size() == 3);

        // The filter is saved as JSON under "TAG_FILTERS". Empty means nothing was saved and the
        // check fails.
        String saved = prefs().getString("TAG_FILTERS", "");
        // A seek bar progress of 5 is saved as minFuel 50, ten percent per step.
        assertTrue(saved, saved.contains("\"minFuel\":50") && saved.contains("\"finishZoneEnabled\":false")
                && saved.contains("\"dotsEnabled\":false") && saved.contains("\"driveZoneEnabled\":true"));
        // cars with a charge of 50 % or more, no points, the drive zone only
        assertEquals(List.of("100101", "100102", "300105"), cars(map));
        assertEquals(0, points(map));
        // Only the drive zone's polygon is left.
        assertEquals(1, map.getPolygons().size());
    }

    @Test
    public void savedFilterRulesAtTheStart() throws Exception {
        // a filter saved before: charge from 64 %, drive zones off
        prefs().edit()
                .putString("TAG_FILTERS", "{\"disabledModels\":[],\"minFuel\":64,\"driveZoneEnabled\":false,"
                        + "\"finishZoneEnabled\":true,\"dotsEnabled\":true}").commit();
        MainActivity main = mainScreen("79000000001");
        // With this filter the map loads 8 markers and 3 polygons.
        GoogleMap map = loadedMap(main, 8, 3);

        // a charge equal to the minimum passes (100102 at 64 %), one below does not (200103 at 38 %)
        assertEquals(List.of("100101", "100102", "300105"), cars(map));
        // Points are on in this filter.
        assertEquals(5, points(map));
        // the three finish zones are drawn, the drive zone is not
        assertEquals(3, map.getPolygons().size());
    }
}
