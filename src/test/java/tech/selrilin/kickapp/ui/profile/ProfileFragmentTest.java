/*
 * Checks the profile tab through Robolectric against the test server. Signed in, it shows the
 * client's name, status and phone and opens the legal documents in a web view. Signing out leads
 * to the SMS sign-in screen, whose map menu item brings back a signed-out tab with a sign-in
 * button. Rows are addressed by their position in scrollable_layout, so the tests depend on the
 * layout's row order.
 */
package tech.selrilin.kickapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.start;
import static tech.selrilin.kickapp.AppRun.tab;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.ui.getsms.GetSmsActivity;

/** J5: the profile tab, signed in and out; the legal documents; sign out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private static final String PHONE = "79000000001";

    @Before
    public void resetServer() {
        // Resets server state so a session or client data from one test does not carry into the
        // next.
        server().state().reset();
    }

    @Test
    public void profileShowsTheClientAndOpensADocument() throws Exception {
        Activity main = profileTab(mainScreen(PHONE));
        // The expected name keeps its trailing space, as the screen builds it.
        assertEquals("Иван ", text(main, R.id.action_bar_full_name));
        assertEquals(User.UserStatus.ACTIVE.stringStatus, text(main, R.id.action_bar_status));
        // Row 1 holds the phone; row 5 opens the documents list.
        assertEquals(PHONE, text(row(main, 1), R.id.value_text));

        row(main, 5).performClick();
        Activity docs = start(shadowOf(main).getNextStartedActivity());
        assertEquals(DocsActivity.class, docs.getClass());
        row(docs, 1).performClick();
        Activity page = start(shadowOf(docs).getNextStartedActivity());
        // The page must load the contract URL from string resources, read back through the web
        // view's shadow.
        assertEquals(docs.getString(R.string.docs_laws_contract_url),
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void signOutReachesSignInAndTheSignedOutTabOffersIt() throws Exception {
        Activity main = profileTab(mainScreen(PHONE));
        ViewGroup rows = main.findViewById(R.id.scrollable_layout);
        // The sign-out row is second from the end of the list.
        rows.getChildAt(rows.getChildCount() - 2).performClick();
        // The next screen starts only after sign-out has run, so the test waits for the started
        // activity.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity getSms = start(shadowOf(main).getNextStartedActivity());
        assertEquals(GetSmsActivity.class, getSms.getClass());
        // Beyond the app moving to sign-in, the server must have dropped the session too.
        assertFalse(server().state().isSignedIn(PHONE));

        shadowOf(getSms).clickMenuItem(R.id.show_map);
        Activity signedOut = profileTab(start(shadowOf(getSms).getNextStartedActivity()));
        ViewGroup signedOutRows = signedOut.findViewById(R.id.scrollable_layout);
        // Signed out, the same second-to-last position holds the row with the "Войти" button.
        View signIn = signedOutRows.getChildAt(signedOutRows.getChildCount() - 2);
        assertEquals("Войти", text(signIn, R.id.but_next));
    }

    /** Taps the profile tab and waits for the client's info to fill it. */
    private static Activity profileTab(Activity main) throws InterruptedException {
        tab(main, R.id.navigation_profile);
        // The progress bar hides once the client's info arrives; texts read earlier would come
        // from an empty tab.
        waitFor(() -> main.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return main;
    }

    private static View row(Activity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.scrollable_layout)).getChildAt(index);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
