/*
 * Covers the step between booking and riding. inspecting books car "100101", then taps the sheet's
 * card button and waits for the phase "Осмотр"; these tests and FinishInspectActivityTest start
 * from it. Confirming the inspection starts the ride, after which the sheet's buttons switch
 * between riding and parking prices and the server logs beep and light for car 101. Cancelling the
 * inspection instead ends the order with an invoice, with or without a location fix. Server state
 * is reset before each test.
 */
package tech.selrilin.kickapp.ui.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.waitFor;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.answer;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.sheet;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.strip;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.text;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import tech.selrilin.kickapp.AppRun;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.carinfo.InvoiceActivity;
import tech.selrilin.kickapp.ui.carinfo.RentRun;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J10: the inspection that a booking leads to, and the ride on the car sheet. */
@RunWith(RobolectricTestRunner.class)
public class InspectionActivityTest {

    @Before
    public void resetServer() {
        server().state().reset();
    }

    /** Booked and the inspection begun from the sheet; the map opens the inspection. */
    static MainActivity inspecting() throws Exception {
        // Uses a main screen placed at a fixed point with a location fix; the no-fix variant is
        // passed in by one of the cancel tests.
        return inspecting(RentRun.mainScreenAt(RentRun.CLIENT, 55.7560, 37.6170));
    }

    static MainActivity inspecting(MainActivity main) throws Exception {
        // Booking has to come first, because the same card button then begins the inspection. The
        // wait holds until the sheet's phase text has changed.
        RentRun.book(main, "100101");
        sheet(main).findViewById(R.id.cardButton).performClick();
        waitFor(() -> text(sheet(main), R.id.firstTextView).equals("Осмотр"));
        return main;
    }

    /**
     * Waits for the phase, then compares phase, per-minute price and button label as one list, so
     * a failure prints all three side by side.
     */
    private static void assertSheet(MainActivity main, String phase, String perMinute) throws InterruptedException {
        waitFor(() -> text(sheet(main), R.id.firstTextView).equals(phase));
        assertEquals(Arrays.asList(phase, perMinute, "Завершить аренду"), Arrays.asList(text(sheet(main), R.id.firstTextView),
                text(sheet(main), R.id.bottomFirstTextView), text(sheet(main), R.id.cardButton)));
    }

    @Test
    public void inspectionStartsTheRideWhereParkAndDriveSwitchTheSheet() throws Exception {
        MainActivity main = inspecting();
        answer(main, inspection -> {
            assertEquals(InspectionActivity.class, inspection.getClass());
            inspection.findViewById(R.id.but_next).performClick();
            // Next closes the inspection screen, and waiting for that keeps the sheet checks that
            // follow from running before the ride has started.
            waitFor(inspection::isFinishing);
        });
        assertSheet(main, "В пути", "8.0 ₽/мин");

        // The third button switches to parking at 3.0 ₽/мин. The first and second buttons are
        // tapped while parked, and the third again brings back riding at 8.0 ₽/мин.
        sheet(main).findViewById(R.id.third_button).performClick();
        assertSheet(main, "Парковка", "3.0 ₽/мин");
        sheet(main).findViewById(R.id.first_button).performClick();
        sheet(main).findViewById(R.id.second_button).performClick();
        sheet(main).findViewById(R.id.third_button).performClick();
        assertSheet(main, "В пути", "8.0 ₽/мин");
        // These two log lines show that the taps on the first and second buttons reached car 101
        // of order 3 on the server.
        assertTrue(server().state().log().containsAll(Arrays.asList("order 3: car 101 beep", "order 3: car 101 light")));
    }

    @Test
    public void cancellingTheInspectionEndsTheOrder() throws Exception {
        cancelInspection(inspecting());
    }

    @Test
    public void cancellingTheInspectionBeforeAnyFixEndsTheOrder() throws Exception {
        // The same cancel path from a screen without a location fix, showing that cancelling does
        // not depend on a position.
        cancelInspection(inspecting(RentRun.mainScreenWithoutAFix(RentRun.CLIENT, 55.7560, 37.6170)));
    }

    private static void cancelInspection(MainActivity main) throws Exception {
        answer(main, inspection -> {
            // Cancel asks for confirmation first, and the positive button of the newest
            // AlertDialog confirms it.
            inspection.findViewById(R.id.cancel_button).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // After confirming, the inspection closes. Its last started intent must target the
            // invoice, which is checked by class name without starting it.
            waitFor(inspection::isFinishing);
            List<Intent> started = AppRun.started(inspection);
            Intent invoice = started.get(started.size() - 1);
            assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        });
        // The strip empties only after the server answers, hence the wait before the assertion.
        waitFor(() -> strip(main).isEmpty());
        assertTrue(strip(main).isEmpty());
    }
}
