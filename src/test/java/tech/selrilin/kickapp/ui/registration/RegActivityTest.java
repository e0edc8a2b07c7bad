/*
 * Walks a new client from the map into registration and on to the card page, and checks each
 * refusal the form gives before anything is sent. Rows of scrollableLayout are used by position: 1
 * name, 2 birth date, 3 and 4 the two agreement switches, 5 the send button. Refusals are read as
 * errors on the rows, and the server log shows that no registration request went out while a field
 * was refused.
 */
package tech.selrilin.kickapp.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.start;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J3: a NEW client registers from the map, then reaches the card page; RegChecker's refusals. */
@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {
    private static final String PHONE = "79000000077";

    @Before
    public void resetServer() {
        server().state().reset();
    }

    @Test
    public void newClientRegistersAndReachesTheCardPage() throws Exception {
        Activity reg = openRegistration();
        type(reg, 1, "Алексей");
        // The birth date is typed as ddMMyyyy digits; the server stores it as 1990-05-17.
        type(reg, 2, "17051990");
        send(reg);
        assertEquals(reg.getString(R.string.reg_error_need_agree_contact), error(reg, 3));
        // A refused form sends nothing, so the log holds no registration request.
        assertFalse(server().log().toString().contains("registration"));

        row(reg, 3).findViewById(R.id.switch_view).performClick();
        row(reg, 4).findViewById(R.id.switch_view).performClick();
        send(reg);
        // The next screen starts only after the server has accepted the registration.
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        assertEquals("Алексей", server().state().client(PHONE).name);
        assertEquals("1990-05-17", server().state().client(PHONE).birthDate);

        Activity verify = start(shadowOf(reg).getNextStartedActivity());
        assertTrue(verify instanceof VerifyMailActivityV2);
        verify.findViewById(R.id.getSmsButton).performClick();
        Activity page = start(shadowOf(verify).getNextStartedActivity());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The payment page URL is APP_SERVER, then the for_payment string, then the client's id on
        // the server.
        assertEquals(App.APP_SERVER + page.getString(R.string.for_payment) + server().state().client(PHONE).id, url);
    }

    @Test
    public void checkerRefusesEachMissingOrWrongField() throws Exception {
        Activity reg = openRegistration();
        send(reg);
        assertEquals(reg.getString(R.string.reg_error_empty_name), error(reg, 1));
        type(reg, 1, "Алексей");
        send(reg);
        assertEquals(reg.getString(R.string.reg_error_empty_birthdate), error(reg, 2));
        // 31021990 is 31 February, a date that does not exist, so the date error changes from
        // empty to incorrect.
        type(reg, 2, "31021990");
        send(reg);
        assertEquals(reg.getString(R.string.reg_error_incorrect_date_birth), error(reg, 2));
        type(reg, 2, "17051990");
        send(reg);
        // Once the date is valid its error is cleared, and the next refusal reported is the
        // contract agreement on row 3.
        assertEquals(null, error(reg, 2));
        assertEquals(reg.getString(R.string.reg_error_need_agree_contact), error(reg, 3));
        row(reg, 3).findViewById(R.id.switch_view).performClick();
        send(reg);
        assertEquals(null, error(reg, 3));
        assertEquals(reg.getString(R.string.reg_error_need_agree_pers), error(reg, 4));
        assertFalse(server().log().toString().contains("registration"));
    }

    /** From the launcher, signed in as a new phone's client: the map opens the registration. */
    private static Activity openRegistration() throws Exception {
        MainActivity main = mainScreen(PHONE);
        // The map starts registration on its own after loading, so the test waits for that
        // activity.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return start(shadowOf(main).getNextStartedActivity());
    }

    private static View row(Activity reg, int index) {
        return ((ViewGroup) reg.findViewById(R.id.scrollableLayout)).getChildAt(index);
    }

    private static void type(Activity reg, int index, String text) {
        ((EditText) row(reg, index).findViewById(R.id.textInputEditText)).setText(text);
    }

    private static void send(Activity reg) {
        row(reg, 5).performClick();
    }

    private static String error(Activity reg, int index) {
        View row = row(reg, index);
        CharSequence error = row instanceof TextInputLayout ? ((TextInputLayout) row).getError()
                : ((TextView) row.findViewById(R.id.left_top_text)).getError();
        // Null means the row shows no error.
        return error == null ? null : error.toString();
    }
}
