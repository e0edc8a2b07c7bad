/*
 * Checks the map tab: markers and zone polygons drawn from server data, and the location button
 * moving the camera to the current fix. It also checks that the same map object keeps its markers,
 * polygons and camera after a switch to the history tab and back. map reaches the GoogleMap
 * through the fragment tagged "MAP" and its child SupportMapFragment, and RadarServiceTest reuses
 * it.
 */
package tech.selrilin.kickapp.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.fix;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.tab;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J6: the map tab, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    @Before
    public void resetServer() {
        server().state().reset();
    }

    /** The map that the map tab's map fragment answers with now. */
    public static GoogleMap map(MainActivity main) {
        MapFragment tab = (MapFragment) main.getSupportFragmentManager().findFragmentByTag("MAP");
        // A one-element array lets the callback store the map, since a local captured by a lambda
        // must be effectively final.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) tab.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // getMapAsync delivers through the main looper, so idling runs the callback. map[0] stays
        // null if the map is not ready yet.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void mapShowsCarsPointsAndZonesGoesToTheFixAndKeepsThemAfterHistory() throws Exception {
        fix(55.7000, 37.5000);
        MainActivity main = mainScreen("79000000001");
        // The null check comes first. The counts are polled because the cars, points and zones
        // arrive after the screen opens.
        waitFor(() -> map(main) != null && map(main).getMarkers().size() == 10 && map(main).getPolygons().size() == 4);
        GoogleMap map = map(main);
        assertEquals(10, map.getMarkers().size());   // 5 cars and 5 points
        assertEquals(4, map.getPolygons().size());   // 1 drive zone and 3 finish zones

        // A new fix set after the map has loaded; the location button must center the camera on it
        // at zoom 14.
        fix(55.7570, 37.6210);
        main.findViewById(R.id.map_button_location).performClick();
        CameraPosition camera = map.getCameraPosition();
        assertEquals(55.7570, camera.target.latitude, 1e-6);
        assertEquals(37.6210, camera.target.longitude, 1e-6);
        assertEquals(14f, camera.zoom, 0f);

        tab(main, R.id.navigation_history);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HISTORY").isResumed());
        tab(main, R.id.navigation_map);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MAP").isResumed());

        // assertSame shows the tab switch kept the same GoogleMap instance, and the unchanged
        // counts and camera show its contents were not cleared.
        assertSame(map, map(main));
        assertEquals(10, map.getMarkers().size());
        assertEquals(4, map.getPolygons().size());
        assertEquals(camera.target.latitude, map.getCameraPosition().target.latitude, 0);
        assertEquals(camera.zoom, map.getCameraPosition().zoom, 0f);
    }
}
