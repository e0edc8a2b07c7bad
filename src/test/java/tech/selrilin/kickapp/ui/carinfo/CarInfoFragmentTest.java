/*
 * Runs the car sheet from the main screen, using RentRun to tap markers, read the sheet's texts
 * and play the tariff and contract screens that the activity starts for a result. Tests book one
 * or two cars, switch between them through the strip, and cancel one. They also check the sheet's
 * button for different clients, the alert shown when booking fails, and the booking timer. Every
 * test resets the server state; some also make a path fail or move the server's clock.
 */
package tech.selrilin.kickapp.ui.carinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.waitFor;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.answer;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.radio;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.sheet;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.strip;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.tapCar;
import static tech.selrilin.kickapp.ui.carinfo.RentRun.text;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import tech.selrilin.kickapp.AppRun;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.Report;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J9 and J10 on the car sheet, and the sheet's rules, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoFragmentTest {

    @Before
    public void resetServer() {
        server().state().reset();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String alert() {
        // Returns null unless a dialog is showing, so waitFor can poll this until an alert
        // appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /** On the sheet: the rate's line tapped, the rate with this name chosen on the tariff screen. */
    private static void chooseRate(MainActivity main, String name) throws Exception {
        // Tapping the rate line starts the tariff screen for a result, which answer then plays and
        // returns.
        sheet(main).findViewById(R.id.firstTextView).performClick();
        answer(main, tariffs -> {
            // The screen checks the sheet's rate first, then takes taps.
            waitFor(() -> ((RadioGroup) tariffs.findViewById(R.id.scrollable_layout)).getCheckedRadioButtonId() != -1);
            // radio returns null when no radio has this text, so an unknown rate name fails here
            // with a NullPointerException.
            radio(tariffs, name).performClick();
        });
    }

    @Test
    public void sheetShowsTheRateAndBooksWithATariffAndWithAnAbonement() throws Exception {
        MainActivity main = RentRun.mainScreenAt(RentRun.CLIENT, 55.7560, 37.6170);
        View sheet = tapCar(main, "100101");
        // The rate arrives after the sheet is shown, so the test waits for a non-empty name before
        // reading the lines.
        waitFor(() -> text(sheet, R.id.firstTextView).length() > 0);
        assertEquals("Ninebot Max G30", text(sheet, R.id.carModel));
        assertEquals(Arrays.asList("Поминутный", "8.0 ₽/мин", "50 ₽"), Arrays.asList(text(sheet, R.id.firstTextView),
                text(sheet, R.id.secondTextView), text(sheet, R.id.bottomSecondTextView)));

        chooseRate(main, "Выгодный");
        assertEquals(Arrays.asList("Выгодный", "9.9 ₽/мин", "0 ₽"), Arrays.asList(text(sheet, R.id.firstTextView),
                text(sheet, R.id.secondTextView), text(sheet, R.id.bottomSecondTextView)));
        sheet.findViewById(R.id.cardButton).performClick();
        answer(main, contract -> {
            // OK before the switch is on must raise the signing alert; only the second OK, after
            // the switch, completes the contract.
            contract.findViewById(R.id.but_ok).performClick();
            assertEquals(contract.getString(R.string.sign_contract_popup), alert());
            contract.findViewById(R.id.switch_view).performClick();
            contract.findViewById(R.id.but_ok).performClick();
        });
        // Booking finishes asynchronously; the car's number in the strip marks it as booked.
        waitFor(() -> strip(main).contains("100101"));
        assertEquals(Arrays.asList("100101", "+ Cамокат"), strip(main));
        assertEquals("Бронирование", text(sheet(main), R.id.firstTextView));

        // "+ Cамокат" leaves the strip to browse the map: another car's sheet books again, with an abonement.
        RecyclerView stripView = main.findViewById(R.id.recyclerView);
        // The strip is now ["100101", "+ Cамокат"], so child 1 is the "+ Cамокат" item.
        stripView.getChildAt(1).performClick();
        tapCar(main, "100102");
        chooseRate(main, "Час катания");
        assertEquals(Arrays.asList("Час катания", "299 ₽", "Без ограничений"), Arrays.asList(text(sheet(main), R.id.firstTextView),
                text(sheet(main), R.id.secondTextView), text(sheet(main), R.id.bottomSecondTextView)));
        RentRun.signAndBook(main, "100102");
        assertEquals(Arrays.asList("100101", "100102", "+ Cамокат"), strip(main));
        assertEquals("100102", text(sheet(main), R.id.carNum));
        assertEquals("Бронирование", text(sheet(main), R.id.firstTextView));
        // Child 0 is 100101; the sheet switches to that booking, so the test waits for its number
        // before checking the status.
        stripView.getChildAt(0).performClick();
        waitFor(() -> text(sheet(main), R.id.carNum).equals("100101"));
        assertEquals("Бронирование", text(sheet(main), R.id.firstTextView));
    }

    @Test
    public void oneOfTwoBookingsIsCancelledFromTheSheet() throws Exception {
        MainActivity main = RentRun.mainScreenAt(RentRun.CLIENT, 55.7560, 37.6170);
        RentRun.book(main, "100101");
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        RentRun.book(main, "100102");
        AppRun.started(main);
        // The sheet shows the booking made last, 100102, so this button cancels that one and
        // 100101 stays.
        sheet(main).findViewById(R.id.fourth_button).performClick();
        waitFor(() -> !strip(main).contains("100102"));
        assertEquals("100101", text(sheet(main), R.id.carNum));

        Intent invoice = AppRun.started(main).get(0);
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        // The cancelled booking's report, carried in the invoice intent, has a total cost of zero.
        assertEquals(0, ((Report) invoice.getSerializableExtra(InvoiceActivity.EXTRA_TAG_RIDE_REPORT)).totalCost);
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        assertEquals(getString(R.string.car_sheet_book), text(tapCar(main, "100102"), R.id.cardButton));
    }

    /** Before any location fix the booking and its cancelling go to the server; a proxy's empty 502 is an error. */
    @Test
    public void bookingWithoutAFixAndThroughAFailingProxy() throws Exception {
        MainActivity main = RentRun.mainScreenWithoutAFix(RentRun.CLIENT, 55.7560, 37.6170);
        tapCar(main, "100101");
        waitFor(() -> text(sheet(main), R.id.firstTextView).length() > 0);
        // Bookings now fail on the server, and the app must show "Ошибка сервера" instead of
        // booking.
        server().state().setFailingPath("/api/v6/order/book");
        sheet(main).findViewById(R.id.cardButton).performClick();
        answer(main, contract -> {
            contract.findViewById(R.id.switch_view).performClick();
            contract.findViewById(R.id.but_ok).performClick();
        });
        waitFor(() -> "Ошибка сервера".equals(alert()));
        assertEquals("Ошибка сервера", alert());

        // null clears the failing path, so the same car books normally.
        server().state().setFailingPath(null);
        RentRun.signAndBook(main, "100101");
        sheet(main).findViewById(R.id.fourth_button).performClick();
        // strip returns an empty list when the strip is hidden, so this passes whether the strip
        // is emptied or hidden.
        waitFor(() -> strip(main).isEmpty());
        assertTrue(strip(main).isEmpty());
    }

    @Test
    public void sheetLayoutFollowsTheStatusAndTheDebt() throws Exception {
        // Each row holds a phone, the button text expected for that client, and whether the button
        // is enabled.
        String[][] cases = {
                {"79000000004", getString(R.string.car_sheet_on_check), "false"},
                {"79000000005", getString(R.string.car_sheet_blocked), "false"},
                {"79000000003", getString(R.string.car_sheet_debt), "false"},
                {RentRun.CLIENT, getString(R.string.car_sheet_book), "true"},
                {"79000000002", getString(R.string.car_sheet_need_docs), "true"},
                {"79000000099", getString(R.string.car_sheet_reg), "true"},
        };
        for (String[] c : cases) {
            MainActivity main = RentRun.mainScreenAt(c[0], 55.7560, 37.6170);
            View sheet = tapCar(main, "100101");
            // The phone is the assertion's message, so a failure names the client whose case
            // broke.
            assertEquals(c[0], c[1], text(sheet, R.id.cardButton));
            assertEquals(c[0], Boolean.parseBoolean(c[2]), sheet.findViewById(R.id.cardButton).isEnabled());
            // Only RentRun.CLIENT gets a sheet with a rate line.
            assertEquals(c[0], c[0].equals(RentRun.CLIENT), sheet.findViewById(R.id.firstTextView) != null);
        }
    }

    private static int seconds(MainActivity main) {
        // The timer reads "mm:ss"; for example "09:55" gives 9 * 60 + 55 = 595.
        String[] t = text(sheet(main), R.id.secondTextView).split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    @Test
    public void timerCountsTheFreeTimeDownThenThePaidTimeUpInRed() throws Exception {
        MainActivity main = RentRun.mainScreenAt(RentRun.CLIENT, 55.7560, 37.6170);
        RentRun.book(main, "100101");
        TextView timer = sheet(main).findViewById(R.id.secondTextView);
        int free = seconds(main);
        // The free time starts at 600 seconds; up to ten may already have passed by the time the
        // text is read.
        assertTrue(free > 590 && free <= 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A delta of 1 allows for a tick landing on either side of the five seconds.
        assertEquals(free - 5, seconds(main), 1);
        assertNotEquals(Color.RED, timer.getCurrentTextColor());
        // The free time is charged at zero.
        assertEquals("0.0 ₽/мин", text(sheet(main), R.id.bottomFirstTextView));

        // The free time runs out: the order is asked again and goes on, paid, counting up in red.
        server().state().advanceClock(600);
        // Runs the app's timer down the rest of the free seconds, so it asks for the order again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(free));
        waitFor(() -> ((TextView) sheet(main).findViewById(R.id.secondTextView)).getCurrentTextColor() == Color.RED);
        int paid = seconds(main);
        // The paid time has only just begun counting up.
        assertTrue(paid < 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Sixty more seconds add sixty to the count, within one second.
        assertEquals(paid + 60, seconds(main), 1);
        // Once the free time is over, the sheet shows the paid rate.
        assertEquals("3.0 ₽/мин", text(sheet(main), R.id.bottomFirstTextView));
    }
}
