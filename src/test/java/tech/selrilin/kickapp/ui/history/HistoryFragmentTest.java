/*
 * Opens the history tab from the main screen and checks the ride rows and the details screen of
 * the newest ride, then the placeholder shown to a client with no rides. historyTab taps the tab
 * and waits for the progress bar to go; the rows are read by view id, and the details activity is
 * built from the last intent the main screen started. Each test resets the server state first.
 */
package tech.selrilin.kickapp.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.started;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tech.selrilin.kickapp.AppRun;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J13: the history tab and a ride's details, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    @Before
    public void resetServer() {
        server().state().reset();
    }

    /** Taps the history tab and waits for the list's answer. */
    private static RecyclerView historyTab(MainActivity main) throws InterruptedException {
        AppRun.tab(main, R.id.navigation_history);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The list is filled asynchronously; the progress bar is hidden once the answer is in.
        waitFor(() -> main.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsRidesNewestFirstAndOpensTheDetails() throws Exception {
        MainActivity main = mainScreen("79000000001");
        RecyclerView list = historyTab(main);

        // The rides are read from child 1 on, newest before older.
        assertEquals(3, list.getChildCount());
        View newest = list.getChildAt(1);
        // Only the time at the end is checked, so the date's format does not affect the test.
        assertTrue(text(newest, R.id.left_bottom_text).endsWith(" 15:30:00"));
        assertEquals("173.82 ₽", text(newest, R.id.right_text));
        assertTrue(text(list.getChildAt(2), R.id.left_bottom_text).endsWith(" 09:10:00"));
        assertEquals("232.74 ₽", text(list.getChildAt(2), R.id.right_text));

        newest.performClick();
        List<Intent> intents = started(main);
        // Tapping the row starts the details last, so the list's final intent opens them.
        Activity details = AppRun.start(intents.get(intents.size() - 1));
        // The details load asynchronously and the spinner hides when they arrive.
        waitFor(() -> details.findViewById(R.id.progress_circular).getVisibility() == View.GONE);

        assertTrue(details.getTitle().toString().endsWith(" 15:30—16:02"));
        assertEquals("Ninebot Max G30", text(details.findViewById(android.R.id.content), R.id.carModel));
        assertEquals("100101", text(details.findViewById(android.R.id.content), R.id.carNum));
        // LinkedHashMap keeps the rows in screen order, so the toString comparison also checks
        // their order.
        Map<String, String> rows = new LinkedHashMap<>();
        ViewGroup form = details.findViewById(R.id.scrollable_layout);
        for (int i = 0; i < form.getChildCount(); i++) {
            // Rows without a value_text are skipped, so only label and value pairs go into the
            // map.
            if (form.getChildAt(i).findViewById(R.id.value_text) != null) {
                rows.put(text(form.getChildAt(i), R.id.label_text), text(form.getChildAt(i), R.id.value_text));
            }
        }
        assertEquals("{Итого=173.82 ₽, Оплачено бонусами=0.00 ₽, Оплачено картой=173.82 ₽, "
                + "Бронирование=12 мин • 5.98 ₽, Осмотр=6 мин • 5.98 ₽, Парковка=0 мин • 0.00 ₽, "
                + "В пути=14 мин • 111.86 ₽, Пробег=2.7 км}", rows.toString());
    }

    @Test
    public void clientWithoutRidesSeesThePlaceholder() throws Exception {
        MainActivity main = mainScreen("79000000003");
        RecyclerView list = historyTab(main);

        // With no rides the list holds a single child, and the visible placeholder carries the
        // message.
        assertEquals(1, list.getChildCount());
        View placeholder = main.findViewById(R.id.history_placeholder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals("Поездок пока нет", ((TextView) ((ViewGroup) placeholder).getChildAt(0)).getText().toString());
    }
}
