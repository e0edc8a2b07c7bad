/*
 * Signs in from a cold launch with the intro already marked as shown: the splash finishes and
 * starts the phone screen, a failing server path shows an error dialog, and a working one sends an
 * SMS code. A wrong code is refused, and the right code starts the main screen and stores a
 * session in preferences. The server state gives the real code, so the test can type both a wrong
 * and a right one.
 */
package tech.selrilin.kickapp.ui.sendsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.launch;
import static tech.selrilin.kickapp.AppRun.prefs;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.start;
import static tech.selrilin.kickapp.AppRun.started;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J2: sign in by phone and SMS code, from the launcher signed out. */
@RunWith(RobolectricTestRunner.class)
public class SendSmsActivityTest {
    private static final String PHONE = "79000000001";

    @Before
    public void resetServer() {
        server().state().reset();
    }

    @Test
    public void phoneAndSmsCodeSignInToTheMainScreenAndAWrongCodeIsRefused() throws Exception {
        // commit writes the flag before launch reads preferences, so the splash skips the intro.
        prefs().edit().putBoolean("INTRO_WAS_SHOWN", true).commit();
        Activity splash = launch();
        waitFor(splash::isFinishing);
        // The first intent the splash started is the phone screen.
        Activity getSms = start(started(splash).get(0));
        ((EditText) getSms.findViewById(R.id.phoneInp)).setText(PHONE.substring(1));
        // A proxy in front of the server fails with an empty page: the request is refused with an error.
        server().state().setFailingPath("/api/v6/sendSmsToken");
        getSms.findViewById(R.id.getSmsButton).performClick();
        // message gives "" while no dialog is shown, so this wait keeps polling until the error
        // dialog appears.
        waitFor(() -> message().equals("Ошибка сервера"));
        assertEquals("Ошибка сервера", message());
        // Null clears the failing path, so the second tap reaches the server.
        server().state().setFailingPath(null);
        getSms.findViewById(R.id.getSmsButton).performClick();
        waitFor(() -> shadowOf(getSms).peekNextStartedActivity() != null);
        String code = server().state().smsCode(PHONE);
        // The failed attempt started nothing, so the first started intent is the code screen.
        Activity sendSms = start(started(getSms).get(0));

        EditText codeInput = sendSms.findViewById(R.id.smsInp);
        // Flipping the first digit always gives a different code: "4821" becomes "0821", and
        // "0821" becomes "1821".
        codeInput.setText((code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        sendSms.findViewById(R.id.signInBtn).performClick();
        waitFor(() -> message().equals(sendSms.getString(R.string.error_incorrect_code)));
        assertEquals(sendSms.getString(R.string.error_incorrect_code), message());
        assertFalse(server().state().isSignedIn(PHONE));

        codeInput.setText(code);
        sendSms.findViewById(R.id.signInBtn).performClick();
        waitFor(() -> shadowOf(sendSms).peekNextStartedActivity() != null);
        List<Intent> intents = started(sendSms);
        assertEquals(MainActivity.class.getName(), intents.get(0).getComponent().getClassName());
        // A successful sign-in starts three activities, MainActivity first.
        assertEquals(3, intents.size());
        assertTrue(server().state().isSignedIn(PHONE));
        // TAG_SESS_ID must be in preferences once sign-in succeeds.
        assertTrue(prefs().contains("TAG_SESS_ID"));
    }

    private static String message() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
