/*
 * Drives the long-term rental tab end to end through Robolectric against the server that AppRun
 * exposes. The helpers build on each other: primeTab opens the main screen signed in and switches
 * to the tab, and order goes on to the first model's order form. The tests find form rows by their
 * visible text with row, tap switches and date dialogs, and read the pay button's total.
 * Assertions check both the screen and what the server recorded, such as card charges and stored
 * rents.
 */
package tech.selrilin.kickapp.ui.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.started;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.server.State;
import tech.selrilin.kickapp.AppRun;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J15: long-term rental from the main screen's tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PrimeRentalTest {

    @Before
    public void resetServer() {
        // Server state is shared across the run, so without this reset a charge or rent from one
        // test would show in the next one's assertions.
        server().state().reset();
    }

    @Test
    public void tabShowsTheCityModelsTheirPricesAndAnotherCitysModels() throws Exception {
        MainActivity main = primeTab("79000000001");
        assertEquals(List.of("Kia Rio", "Skoda Octavia"), pagerNames(main));

        // The prices row starts a new activity; started(main) lists the intents the main screen
        // launched, and the last one is the prices screen that AppRun.start brings up.
        row(main.findViewById(R.id.scrollable_layout), "Стоимость").performClick();
        Activity prices = AppRun.start(last(started(main)));
        assertEquals(PrimePricesActivity.class, prices.getClass());
        View tier = row(prices.findViewById(R.id.scrollableLayout), "4–13 дней");
        assertEquals("2200 ₽/день", ((TextView) tier.findViewById(R.id.value_text)).getText().toString());

        main.findViewById(R.id.llCity).performClick();
        // Tapping the city control opens a popup window; its content view is the city list, and
        // item position 1 is the second city.
        ListView cities = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        cities.performItemClick(null, 1, 1);
        // The pager reloads after the city change, so the test waits until only one page is left
        // before reading names.
        waitFor(() -> pagerNames(main).size() == 1);
        assertEquals(List.of("Kia Rio"), pagerNames(main));
        assertEquals("Санкт-Петербург", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void orderWithAnOptionAndDeliveryIsChargedTheTotalShown() throws Exception {
        Activity order = order("79000000001");
        ViewGroup form = order.findViewById(R.id.scrollableLayout);
        switchOn(form, "Доставка автомобиля");
        ((TextView) form.findViewById(R.id.textInputEditText)).setText("Тверская, 1");
        switchOn(form, "Детское кресло");
        // row matches on contained text, so the pay button is found by its label whatever total
        // follows it.
        TextView pay = (TextView) row(form, "ОПЛАТИТЬ");
        assertEquals("ОПЛАТИТЬ 6600 ₽", pay.getText().toString());

        confirm(pay);
        waitFor(() -> message().startsWith("Заказ принят"));
        State.Client client = server().state().client("79000000001");
        // The charge is kept in hundredths of a ruble: the 6600 ₽ shown becomes 660000.
        assertEquals(List.of(660000), client.cardCharges);
        JsonObject rent = client.primeRents.get(0);
        assertEquals("Тверская, 1", rent.get("delivery_addr").getAsString());
        assertEquals("[1,2]", rent.get("options").toString());
    }

    @Test
    public void clientWithoutACardIsRefusedWithTheServersMessage() throws Exception {
        server().state().approve("79000000004");
        Activity order = order("79000000004");
        confirm(row(order.findViewById(R.id.scrollableLayout), "ОПЛАТИТЬ"));
        waitFor(() -> message().equals("Привяжите банковскую карту"));

        assertEquals("Привяжите банковскую карту", message());
        // The refusal leaves the server with no stored rent for this client.
        assertTrue(server().state().client("79000000004").primeRents.isEmpty());
    }

    /** The total follows the days' tier, per-day options and the one-off delivery; the end stays two days after a later start. */
    @Test
    public void totalFollowsTheDaysAndTheEndStaysTwoDaysAfterTheStart() throws Exception {
        Activity order = order("79000000001");
        ViewGroup form = order.findViewById(R.id.scrollableLayout);
        TextView pay = (TextView) row(form, "ОПЛАТИТЬ");
        // With no options and the default dates the total is 5000.
        assertEquals("ОПЛАТИТЬ 5000 ₽", pay.getText().toString());
        switchOn(form, "Детское кресло");
        switchOn(form, "Доставка автомобиля");

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 6);
        // row returns the first child that contains the text, so "Аренда по" and "Аренда с" must
        // stay distinct labels.
        row(form, "Аренда по").performClick();
        pickDate(day);
        // 5 days: 2200 a day, the seat 300 a day, the delivery 1000 once.
        assertEquals("ОПЛАТИТЬ 13500 ₽", pay.getText().toString());

        // The start moves to today plus ten, four days past the chosen end, so the form has to
        // push the end to two days after the new start.
        day.add(Calendar.DAY_OF_MONTH, 4);
        row(form, "Аренда с").performClick();
        pickDate(day);
        // Picking the start day opens a further dialog; its positive button, android.R.id.button1,
        // accepts it before the looper is idled.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // The expected end is the new start plus two days at 00:00, formatted like the form's
        // value text; a start on the 20th gives an end on the 22nd at 00:00.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        TextView end = row(form, "Аренда по").findViewById(R.id.value_text);
        assertEquals(new SimpleDateFormat("dd MMMM, HH:mm").format(day.getTime()), end.getText().toString());
        // Back to a two-day span with the seat and delivery still on, the total is again the 6600
        // of the order test, against 13500 for five days.
        assertEquals("ОПЛАТИТЬ 6600 ₽", pay.getText().toString());
    }

    /** The app restored by the system: the tab's car pages come back. */
    @Test
    public void restoredTabShowsTheCarPages() throws Exception {
        MainActivity main = primeTab("79000000001");
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        // setup(saved) takes the new activity from creation to resume with the saved bundle, as a
        // system restore would.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        AppRun.tab(restored, R.id.navigation_prime);
        waitFor(() -> pagerNames(restored).size() == 2);
        assertEquals(List.of("Kia Rio", "Skoda Octavia"), pagerNames(restored));
    }

    /** A start day picked and the time picker closed without a time: both days show the change. */
    @Test
    public void startDayPickedWithoutATimeIsShown() throws Exception {
        Activity order = order("79000000001");
        ViewGroup form = order.findViewById(R.id.scrollableLayout);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        row(form, "Аренда с").performClick();
        pickDate(day);
        // Cancelling the dialog after the date leaves the start without a chosen time.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMMM");
        String start = ((TextView) row(form, "Аренда с").findViewById(R.id.value_text)).getText().toString();
        // Only the day before the comma is checked, since no time was chosen; the message argument
        // prints the actual text on failure.
        assertTrue(start, start.startsWith(dayFormat.format(day.getTime()) + ","));
        day.add(Calendar.DAY_OF_MONTH, 2);
        String end = ((TextView) row(form, "Аренда по").findViewById(R.id.value_text)).getText().toString();
        assertTrue(end, end.startsWith(dayFormat.format(day.getTime()) + ","));
    }

    /** Signed in, from the launcher to the long-term rental tab with the city's models loaded. */
    private static MainActivity primeTab(String phone) throws Exception {
        MainActivity main = mainScreen(phone);
        AppRun.tab(main, R.id.navigation_prime);
        // The tab loads its models asynchronously; waiting for a non-empty pager keeps later
        // lookups from running on an empty tab.
        waitFor(() -> !pagerNames(main).isEmpty());
        return main;
    }

    /** From the tab's "ВЫБРАТЬ" to the order screen of the first model, its options loaded. */
    private static Activity order(String phone) throws Exception {
        MainActivity main = primeTab(phone);
        row(main.findViewById(R.id.scrollable_layout), "ВЫБРАТЬ").performClick();
        Activity order = AppRun.start(last(started(main)));
        // The progress bar goes GONE once the options are loaded; totals are read only after this.
        waitFor(() -> order.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return order;
    }

    private static List<String> pagerNames(Activity activity) {
        List<String> names = new ArrayList<>();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The null check gives an empty list when the view has no pager, which the wait conditions
        // rely on; it counts the pages the pager holds as child views, not the adapter's items.
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            names.add(((TextView) pager.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static Intent last(List<Intent> intents) {
        // Throws IndexOutOfBoundsException on an empty list, failing the test when nothing was
        // started.
        return intents.get(intents.size() - 1);
    }

    /** The form's row that shows the text (or starts with it). */
    private static View row(ViewGroup form, String text) {
        for (int i = 0; i < form.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches any descendant whose text contains the string, ignoring
            // case; the first direct child that holds a match wins.
            form.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return form.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static void switchOn(ViewGroup form, String option) {
        // The click goes to the row's switch_view, not to the row itself.
        row(form, option).findViewById(R.id.switch_view).performClick();
    }

    /** Taps the button and answers "Да" to the confirmation. */
    private static void confirm(View button) {
        // The tap must open an AlertDialog, which becomes the latest dialog that the next line
        // reads.
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String message() {
        TextView text = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Gives an empty string when the latest dialog has no message view, so wait conditions see
        // "" instead of failing.
        return text == null ? "" : text.getText().toString();
    }

    private static void pickDate(Calendar day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the date listener posted, so the form's text and totals are updated
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
