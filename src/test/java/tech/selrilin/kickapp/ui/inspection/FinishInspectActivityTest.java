/*
 * Drives one booked ride from the inspection to the finish screen. Finishing is refused with no
 * scooter photo, then refused outside a finish zone, and once the rider is moved into a zone the
 * card is charged and the invoice opens. Each test grants the camera and gets a main screen
 * already in the inspection phase from InspectionActivityTest.inspecting. It then follows the
 * chain of started activities with last and reads the refusals with alert. Server state is reset
 * before each test, so the asserted order number, log lines and card charges all start from that
 * reset state.
 */
package tech.selrilin.kickapp.ui.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.waitFor;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.answer;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.sheet;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.strip;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.text;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tech.selrilin.kickapp.AppRun;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.carinfo.InvoiceActivity;
import tech.selrilin.kickapp.ui.carinfo.RentRun;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J11: the ride finished with the scooter's photo in a finish zone, and the invoice. */
@RunWith(RobolectricTestRunner.class)
public class FinishInspectActivityTest {

    @Before
    public void resetServer() {
        // The order number, server log and card charges asserted below are all read from this
        // shared state, so it has to be cleared before every test.
        server().state().reset();
    }

    /**
     * Starts the newest intent the given activity fired and returns the resulting activity. It
     * throws IndexOutOfBoundsException if the activity started nothing, and the declared
     * ClassNotFoundException passes up from AppRun.start.
     */
    private static Activity last(Activity activity) throws ClassNotFoundException {
        List<Intent> started = AppRun.started(activity);
        return AppRun.start(started.get(started.size() - 1));
    }

    private static String alert() {
        // Assumes a dialog has been shown and holds an android.R.id.message TextView, otherwise it
        // throws; that is why the second test checks for null before calling it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The ride goes on for this many seconds, on the server and on the device. */
    private static void rideOn(int seconds) {
        // Advances the server clock and the main looper by the same amount, so time-based work on
        // both sides sees the same elapsed ride.
        server().state().advanceClock(seconds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void finishNeedsThePhotoAndAFinishZoneAndShowsTheInvoice() throws Exception {
        // Registers an external files directory and grants the camera before any screen opens, so
        // the photo taken later on the finish screen can be stored.
        ShadowEnvironment.addExternalDir(RuntimeEnvironment.getApplication().getFilesDir() + "/external");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = InspectionActivityTest.inspecting();
        // Pressing next on the inspection screen starts the ride, and the sheet's phase text then
        // changes to "В пути".
        answer(main, inspection -> inspection.findViewById(R.id.but_next).performClick());
        waitFor(() -> text(sheet(main), R.id.firstTextView).equals("В пути"));
        // 1150 s is 19 min 10 s, which is the "19 мин" the invoice shows below.
        rideOn(1150);
        // This position lies outside every finish zone, which is why the first finish attempt with
        // a photo is refused for the zone.
        RentRun.moveTo(55.7700, 37.6400);

        sheet(main).findViewById(R.id.cardButton).performClick();
        Activity before = last(main);
        // The lock is opened before the photo, and the wait matches the server log line for that
        // unlock of car 101 in order 3.
        before.findViewById(R.id.open_zamok).performClick();
        waitFor(() -> server().state().log().contains("order 3: car 101 unlock"));
        before.findViewById(R.id.button_take_photo).performClick();
        Activity finish = last(before);
        // No photo has been taken yet, so next is refused with the scooter-and-lock error string.
        finish.findViewById(R.id.but_next).performClick();
        assertEquals(finish.getString(R.string.inspection_error_scooter_and_lock), alert());

        ((ViewGroup) finish.findViewById(R.id.scrollable_layout)).getChildAt(0).performClick();
        // The form's first row was tapped just above to choose what is photographed, and takePhoto
        // then supplies the picture for it.
        AppRun.takePhoto(finish);
        finish.findViewById(R.id.but_next).performClick();
        // The refusal comes back from the server after a delay, so the test waits for the dialog
        // text before comparing it exactly.
        waitFor(() -> alert().startsWith("Завершить"));
        assertEquals("Завершить аренду можно только в зоне завершения", alert());

        // After the move into a finish zone, the same next button completes the ride.
        RentRun.moveTo(55.7650, 37.6050);
        finish.findViewById(R.id.but_next).performClick();
        waitFor(finish::isFinishing);
        Activity invoice = last(finish);
        assertEquals(InvoiceActivity.class, invoice.getClass());
        ViewGroup rows = invoice.findViewById(R.id.scrollable_layout);
        List<String> texts = new ArrayList<>();
        // Row 0 is skipped. Rows from index 1 each hold a value_text, in the order duration, cost,
        // distance.
        for (int i = 1; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.value_text)).getText().toString());
        }
        // Some 19 minutes ridden, 20 started minutes at 7.99 ₽ and 50 ₽ activation; the 50 ₽ bonus pays first.
        assertEquals(Arrays.asList("19 мин", "209.80 ₽", "1 км"), texts);
        // Worked example: 20 × 7.99 = 159.80, plus 50 activation gives 209.80. The 50 ₽ bonus
        // covers 50, so 159.80 ₽ is left for the card, stored as 15980 kopecks.
        assertEquals(Arrays.asList(15980), server().state().client(RentRun.CLIENT).cardCharges);
        // Once the order is over, the main screen's strip is expected to be empty.
        assertTrue(strip(main).isEmpty());
    }

    /** Before any location fix the finish is sent and the server's refusal is shown. */
    @Test
    public void finishBeforeAnyFixShowsTheServersRefusal() throws Exception {
        ShadowEnvironment.addExternalDir(RuntimeEnvironment.getApplication().getFilesDir() + "/external");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The main screen is built without a location fix, so the finish is sent with no device
        // position.
        MainActivity main = InspectionActivityTest.inspecting(RentRun.mainScreenWithoutAFix(RentRun.CLIENT, 55.7560, 37.6170));
        answer(main, inspection -> inspection.findViewById(R.id.but_next).performClick());
        waitFor(() -> text(sheet(main), R.id.firstTextView).equals("В пути"));

        sheet(main).findViewById(R.id.cardButton).performClick();
        Activity before = last(main);
        // Unlike the first test, the lock is not opened here, and the photo button is pressed
        // straight away.
        before.findViewById(R.id.button_take_photo).performClick();
        Activity finish = last(before);
        ((ViewGroup) finish.findViewById(R.id.scrollable_layout)).getChildAt(0).performClick();
        AppRun.takePhoto(finish);
        finish.findViewById(R.id.but_next).performClick();
        // The null check guards alert(), which throws while no dialog has been shown yet.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && alert().startsWith("Не удалось"));
        assertEquals("Не удалось определить местоположение", alert());
    }
}
