package tech.selrilin.kickapp.ui.carinfo;

import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tech.selrilin.kickapp.AppRun;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.Car;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** The renting screens as the user reaches them: the map's markers, the car sheet and the strip of rentals. */
public final class RentRun {
    /** An active client with cards and no debt. */
    public static final String CLIENT = "79000000001";

    /**
     * Only static helpers, never instantiated.
     */
    private RentRun() {
    }

    /** The client on the main screen at this position, the camera moved to it. */
    public static MainActivity mainScreenAt(String phone, double lat, double lon) throws Exception {
        MainActivity main = AppRun.mainScreen(phone);
        // The fix comes first, so the location button has a position to move the camera to.
        AppRun.fix(lat, lon);
        main.findViewById(R.id.map_button_location).performClick();
        return main;
    }

    /** The client on the main screen before any location fix, the map moved by hand to this position. */
    public static MainActivity mainScreenWithoutAFix(String phone, double lat, double lon) throws Exception {
        MainActivity main = AppRun.mainScreen(phone);
        SupportMapFragment mapFragment = (SupportMapFragment) map(main).getChildFragmentManager().findFragmentById(R.id.map);
        // A duration of 0 moves the camera at once, so markers project to their final places.
        mapFragment.getMapAsync(m -> m.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 14f), 0, null));
        return main;
    }

    /** The device moves on to this position: a GPS fix ten seconds after the last, as the app's location request (every 10 s) takes it. */
    public static void moveTo(double lat, double lon) {
        // The ten-second idle lets the new fix count as the next one the location request takes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppRun.fix(lat, lon);
    }

    private static Fragment map(MainActivity main) {
        // Found by the tag "MAP", which must match the one the main screen adds it under.
        return main.getSupportFragmentManager().findFragmentByTag("MAP");
    }

    /** The car sheet's view now, or null. */
    public static View sheet(MainActivity main) {
        Fragment sheet = map(main).getChildFragmentManager().findFragmentById(R.id.car_info_sheet_fragment);
        // Null while no sheet is attached or its view is not yet made.
        return sheet == null ? null : sheet.getView();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the strip of rentals. */
    public static List<String> strip(MainActivity main) {
        RecyclerView strip = main.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        // The visibility check runs on every step, so a hidden strip reads as empty even if it
        // still holds rows.
        for (int i = 0; strip.getVisibility() == View.VISIBLE && i < strip.getChildCount(); i++) {
            texts.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static Marker marker(GoogleMap map, String gosnomer) {
        for (Marker m : map.getMarkers()) {
            // Markers of other kinds, such as points, are skipped by the Car check.
            if (m.getTag() instanceof Car && ((Car) m.getTag()).gosnomer.equals(gosnomer)) return m;
        }
        return null;
    }

    /** Taps the car's marker on the map and waits for the car's sheet. */
    public static View tapCar(MainActivity main, String gosnomer) throws Exception {
        SupportMapFragment mapFragment = (SupportMapFragment) map(main).getChildFragmentManager().findFragmentById(R.id.map);
        // A one-slot array, because the callback can only set an effectively final local.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        // The test waits for both the map and the car's marker, which arrives with the server's
        // answer.
        waitFor(() -> map[0] != null && marker(map[0], gosnomer) != null);
        Point p = map[0].getProjection().toScreenLocation(marker(map[0], gosnomer).getPosition());
        // The pin's icon stands on its point.
        long t = SystemClock.uptimeMillis();
        // Down and up at the same time and place make a tap, not a drag. The point is 2 px above
        // the marker's so the touch lands on its icon.
        mapFragment.requireView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 2, 0));
        mapFragment.requireView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y - 2, 0));
        // The test waits for this car's number, not just any sheet, since an earlier car's sheet
        // may still be shown.
        waitFor(() -> sheet(main) != null && text(sheet(main), R.id.carNum).equals(gosnomer));
        return sheet(main);
    }

    /** Plays the screen that the activity asked a result of: the test acts on it, its result goes back. */
    public interface Screen {
        void act(Activity screen) throws Exception;
    }

    public static void answer(Activity activity, Screen screen) throws Exception {
        // Takes the next pending request for a result. It is null when none is waiting, and then
        // the next line throws.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity started = AppRun.start(request.intent);
        screen.act(started);
        // The result goes back as onActivityResult would deliver it. Idling then runs what the app
        // posts in response.
        shadowOf(activity).receiveResult(request.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the car sheet: the contract screen's switch turned on and OK pressed; the car is booked. */
    public static void signAndBook(MainActivity main, String gosnomer) throws Exception {
        sheet(main).findViewById(R.id.cardButton).performClick();
        answer(main, contract -> {
            contract.findViewById(R.id.switch_view).performClick();
            contract.findViewById(R.id.but_ok).performClick();
        });
        // Booking is done once the strip shows the car.
        waitFor(() -> strip(main).contains(gosnomer));
    }

    /** The car booked at its sheet's rate; its order's sheet is shown. */
    public static void book(MainActivity main, String gosnomer) throws Exception {
        tapCar(main, gosnomer);
        // The test books only after the sheet shows its rate, so the booking uses that rate.
        waitFor(() -> text(sheet(main), R.id.firstTextView).length() > 0);
        signAndBook(main, gosnomer);
    }

    /** The radio of the tariff screen with this text, or null. */
    public static TextView radio(Activity tariffs, String text) {
        ViewGroup list = tariffs.findViewById(R.id.scrollable_layout);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only radio rows count; other rows of the list are skipped.
            if (row instanceof android.widget.RadioButton && ((TextView) row).getText().toString().equals(text)) return (TextView) row;
        }
        return null;
    }
}
