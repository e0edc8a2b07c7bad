/*
 * Drives the support screen through Robolectric. Each test resets the server's state and opens the
 * main screen for a phone number. It then taps the map's support button, starts the last intent
 * that button fired, and waits until the title shows. The tests check the chosen city's contacts,
 * and that a city picked from the title's popup is still chosen when the screen opens again. They
 * also check the intents the email, call-us and Telegram rows start, and that a missing mail app
 * or an empty contact list leaves the screen open. The row and value helpers find a contact row by
 * its label text.
 */
package tech.selrilin.kickapp.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.started;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import tech.selrilin.kickapp.AppRun;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J16: support from the map's "Помощь", against the stand-in server's contacts. */
@RunWith(RobolectricTestRunner.class)
public class SupportActivityV2Test {

    @Before
    public void resetServer() {
        // Runs before every test, so contacts seeded by one test, such as the empty list below, do
        // not reach the next.
        server().state().reset();
    }

    @Test
    public void showsTheCityContactsAndKeepsAnotherCityChosen() throws Exception {
        MainActivity main = mainScreen("79000000001");
        Activity support = support(main);
        assertEquals(SupportActivityV2.class, support.getClass());
        assertEquals("Москва", ((TextView) support.findViewById(R.id.city_button)).getText().toString());
        assertEquals("support@kickapp.example", value(support, R.string.account_support_email_label));

        // Tapping the title opens a city PopupMenu. Its click listener is called directly with the
        // item whose id is 2, which the next assertion shows is Санкт-Петербург.
        support.findViewById(R.id.title).performClick();
        PopupMenu cities = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(cities).getOnMenuItemClickListener().onMenuItemClick(cities.getMenu().findItem(2));
        assertEquals("spb@kickapp.example", value(support, R.string.account_support_email_label));
        support.finish();

        // Opening the screen a second time from the same main screen shows that the city picked
        // above is kept rather than reset to Москва.
        Activity again = support(main);
        assertEquals("Санкт-Петербург", ((TextView) again.findViewById(R.id.city_button)).getText().toString());
        assertEquals("78120000002", value(again, R.string.account_support_call_us_label));
    }

    @Test
    public void mailWhatsAppAndTelegramStartTheirIntents() throws Exception {
        // The call-us row is expected below to open a wa.me link, so WhatsApp is installed in the
        // shadow package manager first.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        Activity support = support(mainScreen("79000000001"));

        row(support, R.string.account_support_email_label).performClick();
        row(support, R.string.account_support_call_us_label).performClick();
        row(support, R.string.account_support_telegram_label).performClick();
        // The intents are read in click order: index 0 is mail, 1 is call-us and 2 is Telegram.
        List<Intent> intents = started(support);
        assertEquals(Intent.ACTION_SENDTO, intents.get(0).getAction());
        // getSchemeSpecificPart drops the URI's scheme, leaving only the address.
        assertEquals("support@kickapp.example", intents.get(0).getData().getSchemeSpecificPart());
        assertEquals(Intent.ACTION_VIEW, intents.get(1).getAction());
        assertEquals("https://wa.me/74950000001", intents.get(1).getData().toString());
        assertEquals(Intent.ACTION_VIEW, intents.get(2).getAction());
        assertEquals("https://t.me/kickapp_support", intents.get(2).getData().toString());
    }

    @Test
    public void noMailAppAndNoContactsLeaveTheScreenOpen() throws Exception {
        MainActivity main = mainScreen("79000000001");
        Activity support = support(main);
        // With checkActivities on, Robolectric throws when no activity can handle a started
        // intent. The email tap below therefore meets no mail app, and the screen must stay open
        // having started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(support, R.string.account_support_email_label).performClick();
        assertTrue(started(support).isEmpty());

        // With an empty contacts array this opening has nothing to list. It therefore waits for
        // the progress bar to go, rather than for the title as support() does.
        server().state().seed().add("contacts", new JsonArray());
        main.findViewById(R.id.map_button_support).performClick();
        List<Intent> intents = started(main);
        Activity empty = AppRun.start(intents.get(intents.size() - 1));
        waitFor(() -> empty.findViewById(R.id.prog_bar).getVisibility() == View.GONE);
        assertEquals(View.GONE, empty.findViewById(R.id.prog_bar).getVisibility());
        assertFalse(empty.isFinishing());
    }

    /** Taps the map's "Помощь" and waits for the contacts. */
    private static Activity support(MainActivity main) throws Exception {
        // The last started intent is taken because the list can also hold earlier ones, as when
        // support() runs twice for one main screen.
        main.findViewById(R.id.map_button_support).performClick();
        List<Intent> intents = started(main);
        Activity support = AppRun.start(intents.get(intents.size() - 1));
        // Per the helper's doc, the title becoming visible marks the contacts as loaded.
        waitFor(() -> support.findViewById(R.id.title).getVisibility() == View.VISIBLE);
        return support;
    }

    /**
     * Returns the direct child of scrollableLayout that holds a view whose text contains the
     * label's string, so callers get the whole row. findViewsWithText matches case-insensitively
     * by containment, so the first such row wins. An AssertionError naming the label fails the
     * test when no row matches.
     */
    private static View row(Activity support, int label) {
        ViewGroup form = support.findViewById(R.id.scrollableLayout);
        for (int i = 0; i < form.getChildCount(); i++) {
            // A fresh list for each child means a non-empty result points at that child alone.
            ArrayList<View> found = new ArrayList<>();
            form.getChildAt(i).findViewsWithText(found, support.getString(label), View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return form.getChildAt(i);
        }
        throw new AssertionError("no row " + support.getString(label));
    }

    private static String value(Activity support, int label) {
        return ((TextView) row(support, label).findViewById(R.id.value_text)).getText().toString();
    }
}
