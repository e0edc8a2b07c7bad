/*
 * Checks the document screen that the main screen opens by itself for this client. Each required
 * document row is photographed and the set is sent; the server then holds the uploads in order and
 * the client's status is ON_CHECK. A second test sends with nothing photographed after a full
 * stop-and-restart lifecycle and expects exactly one new alert, with the screen left open. Both
 * use the client PHONE, and server state is reset before each test.
 */
package tech.selrilin.kickapp.ui.needdocs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.start;
import static tech.selrilin.kickapp.AppRun.takePhoto;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.server.State;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J4: a NEED_DOCS client photographs each required document and sends them. */
@RunWith(RobolectricTestRunner.class)
public class NeedDocsActivityTest {
    private static final String PHONE = "79000000002";

    @Before
    public void resetServer() {
        server().state().reset();
    }

    @Test
    public void eachRequiredDocumentIsPhotographedAndUploaded() throws Exception {
        // The camera is granted before the main screen opens, so takePhoto can run on the document
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = mainScreen(PHONE);
        // The main screen starts the document screen on its own. peek waits without consuming the
        // intent, and get then takes it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity docs = start(shadowOf(main).getNextStartedActivity());

        ViewGroup rows = docs.findViewById(R.id.scrollable_layout);
        // Row 0 is not a document. Rows 1 to 3 are, and this order gives PASSPORT_1, PASSPORT_2,
        // SELFIE on the server.
        assertEquals(4, rows.getChildCount());
        for (int i = 1; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
            takePhoto(docs);
        }
        docs.findViewById(R.id.send_button).performClick();
        waitFor(docs::isFinishing);

        State.Client client = server().state().client(PHONE);
        assertTrue(docs.isFinishing());
        assertEquals(Arrays.asList("PASSPORT_1", "PASSPORT_2", "SELFIE"), client.uploadedDocs);
        assertEquals(State.ON_CHECK, client.status);
    }

    /** Back from the background, a failed upload is alerted once. */
    @Test
    public void failedUploadAfterTheBackgroundIsAlertedOnce() throws Exception {
        MainActivity main = mainScreen(PHONE);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity docs = start(shadowOf(main).getNextStartedActivity());
        // Pause, stop, restart, start and resume, in the order the system calls them when an app
        // comes back from the background.
        Instrumentation life = InstrumentationRegistry.getInstrumentation();
        life.callActivityOnPause(docs);
        life.callActivityOnStop(docs);
        life.callActivityOnRestart(docs);
        life.callActivityOnStart(docs);
        life.callActivityOnResume(docs);

        // Dialogs already shown are counted first, so only the send's alert is measured. Exactly
        // one more catches the same failure being alerted twice after the restart.
        int shown = ShadowDialog.getShownDialogs().size();
        // Nothing photographed: the upload fails.
        docs.findViewById(R.id.send_button).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertFalse(docs.isFinishing());
    }
}
