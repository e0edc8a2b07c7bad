/*
 * Launches the app's start screen and checks where it sends the user under four start conditions.
 * These are: first run; intro seen but signed out; signed in with an unseen start message; and a
 * server that demands a newer build. Preferences written before launch choose the route, and the
 * intents the splash fired are read back with started. Server state is reset before each test.
 */
package tech.selrilin.kickapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.selrilin.kickapp.AppRun.launch;
import static tech.selrilin.kickapp.AppRun.prefs;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.started;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import tech.selrilin.kickapp.AppRun;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.StartMessage;
import tech.selrilin.kickapp.ui.getsms.GetSmsActivity;

/** J1: the start, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void resetServer() {
        server().state().reset();
    }

    @Test
    public void firstRunSavesTheConfigAndOpensTheIntro() throws Exception {
        // Nothing is stored on a first run, so the splash opens the intro with the extra TAG set
        // to false and saves the fetched config under "config".
        Activity splash = launch();
        waitFor(splash::isFinishing);

        List<Intent> intents = started(splash);
        assertEquals(1, intents.size());
        assertEquals(IntroActivityV2.class.getName(), intents.get(0).getComponent().getClassName());
        assertFalse(intents.get(0).getBooleanExtra("TAG", true));
        // The default "" makes a missing config fail the contains check instead of throwing a
        // NullPointerException.
        assertTrue(prefs().getString("config", "").contains("welcome-1"));
    }

    @Test
    public void signedOutStartOpensSignIn() throws Exception {
        // commit writes synchronously, so the flag is stored before launch reads it.
        prefs().edit().putBoolean("INTRO_WAS_SHOWN", true).commit();
        Activity splash = launch();
        waitFor(splash::isFinishing);

        List<Intent> intents = started(splash);
        assertEquals(1, intents.size());
        assertEquals(GetSmsActivity.class.getName(), intents.get(0).getComponent().getClassName());
    }

    @Test
    public void signedInStartOpensMainWithTheUnseenMessagesAndOkRecordsThem() throws Exception {
        // "welcome-1" is already recorded as seen, so rules-2 is the one message handed on.
        prefs().edit().putBoolean("INTRO_WAS_SHOWN", true).putString("ids", "welcome-1").commit();
        AppRun.signIn("79000000001");
        Activity splash = launch();
        waitFor(splash::isFinishing);

        List<Intent> intents = started(splash);
        // Two intents: main first, then one message screen on top of it.
        assertEquals(2, intents.size());
        assertEquals(MainActivity.class.getName(), intents.get(0).getComponent().getClassName());
        StartMessage message = (StartMessage) intents.get(1).getSerializableExtra("message");
        assertEquals("rules-2", message.id);

        Activity info = AppRun.start(intents.get(1));
        assertEquals(message.title, ((TextView) info.findViewById(R.id.mes_title)).getText().toString());
        // OK appends the message id to "ids" with "&", turning "welcome-1" into
        // "welcome-1&rules-2".
        info.findViewById(R.id.but_ok).performClick();
        assertTrue(info.isFinishing());
        assertEquals("welcome-1&rules-2", prefs().getString("ids", ""));
    }

    @Test
    public void tooOldBuildStopsAtAnAlert() throws Exception {
        // A minimum version code of 100 is above this build's, so the splash stops at an alert,
        // stays open and starts nothing.
        server().state().setMinVersionCode(100);
        Activity splash = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(splash.isFinishing());
        assertTrue(started(splash).isEmpty());
    }
}
