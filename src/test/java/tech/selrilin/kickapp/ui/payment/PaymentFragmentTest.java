/*
 * Drives the payment tab and the screens it opens: choosing, deleting and adding cards, paying a
 * debt, buying bonuses, switching insurance, donating to a fund, and showing card numbers and
 * icons. Most tests open the tab with paymentTab, find form rows by visible text with row and has,
 * read card rows with cards, and follow started screens with startedLast. After each action they
 * wait for a progress or loading view to go away, then compare the screen with the server's client
 * record. Server state is reset before each test; the clients ending in 1 and 3 hold different
 * cards, balances and insurance.
 */
package tech.selrilin.kickapp.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.started;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.State;
import tech.selrilin.kickapp.AppRun;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.inspection.TwoTextRadioButton;
import tech.selrilin.kickapp.ui.main.MainActivity;

/** J14: the payment tab, insurance and the fund, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {

    @Before
    public void resetServer() {
        server().state().reset();
    }

    /** Taps a bottom-navigation tab; on the payment tab waits for its answers. */
    private static void tab(MainActivity main, int id) throws InterruptedException {
        // The payment tab loads its data from the server, and the progress bar turning GONE marks
        // that the answers have arrived. Other tabs are not waited for.
        AppRun.tab(main, id);
        if (id == R.id.navigation_payment) {
            waitFor(() -> main.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        }
    }

    private static MainActivity paymentTab(String phone) throws Exception {
        MainActivity main = mainScreen(phone);
        tab(main, R.id.navigation_payment);
        return main;
    }

    /** The row of the form whose text, or a text inside it, reads so. */
    private static View row(Activity activity, String text) {
        // Returns the direct child of the form even when the matching text sits deeper inside it.
        // The AssertionError makes a missing row fail the test with that text.
        ViewGroup form = activity.findViewById(R.id.scrollable_layout);
        for (int i = 0; i < form.getChildCount(); i++) {
            if (has(form.getChildAt(i), text)) return form.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean has(View v, String text) {
        // Depth-first search matching on exact text. Buttons and the card radio rows are TextViews
        // too, so their labels match as well.
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (!(v instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The card rows as "number, checked". */
    private static List<String> cards(Activity activity) {
        List<String> out = new ArrayList<>();
        ViewGroup form = activity.findViewById(R.id.scrollable_layout);
        for (int i = 0; i < form.getChildCount(); i++) {
            // Only TwoTextRadioButton children count as cards. The checked one gets the suffix "
            // main", e.g. "4242 42•• •••• 4242 main".
            if (form.getChildAt(i) instanceof TwoTextRadioButton) {
                CompoundButton card = (CompoundButton) form.getChildAt(i);
                out.add(card.getText() + (card.isChecked() ? " main" : ""));
            }
        }
        return out;
    }

    private static Activity startedLast(Activity activity) throws ClassNotFoundException {
        List<Intent> intents = started(activity);
        // Throws IndexOutOfBoundsException if the activity started nothing.
        return AppRun.start(intents.get(intents.size() - 1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cardsListedOneMadeMainOneDeleted() throws Exception {
        MainActivity main = paymentTab("79000000001");
        assertEquals(Arrays.asList("4242 42•• •••• 4242 main", "5106 21•• •••• 5511"), cards(main));

        // Tapping the second card makes it the main one, and the wait covers the server call.
        row(main, "5106 21•• •••• 5511").performClick();
        waitFor(() -> main.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("4242 42•• •••• 4242", "5106 21•• •••• 5511 main"), cards(main));

        // A long click asks whether to delete the card; the positive button confirms it, and the
        // wait polls until one card row is left.
        row(main, "4242 42•• •••• 4242").performLongClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cards(main).size() == 1);
        assertEquals(Arrays.asList("5106 21•• •••• 5511 main"), cards(main));
        // The server list shrinking to one shows the delete reached the server and not only the
        // screen.
        assertEquals(1, server().state().client("79000000001").cards.size());
    }

    @Test
    public void cardAddedThroughTheCardPage() throws Exception {
        MainActivity main = paymentTab("79000000003");
        row(main, "Добавить карту").performClick();
        Activity page = startedLast(main);
        // shadowOf reads the URL the card page asked its WebView to load; the page itself is not
        // rendered.
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server().url() + "/bankcard/add/3", url);

        // The browser: the user types the number and sends the page's form.
        Request post = new Request.Builder().url(url)
                .post(new FormBody.Builder().add("number", "5469 3800 1234 5678").build()).build();
        // OkHttp stands in for the browser, posting the form to the same URL, and the server's
        // answer confirms the card.
        try (Response answer = new OkHttpClient().newCall(post).execute()) {
            assertTrue(answer.body().string().contains("Карта привязана"));
        }
        // Back closes the page, and the history-and-payment round trip reloads the tab so the new
        // card appears.
        page.onBackPressed();
        tab(main, R.id.navigation_history);
        tab(main, R.id.navigation_payment);

        // The added card is not made main; the existing main card stays first.
        assertEquals(Arrays.asList("2202 20•• •••• 7788 main", "5469 38•• •••• 5678"), cards(main));
    }

    @Test
    public void debtPaid() throws Exception {
        MainActivity main = paymentTab("79000000003");
        assertEquals("-150.00 ₽", text(main, R.id.action_bar_money));

        row(main, "Погасить задолженность").performClick();
        waitFor(() -> main.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        assertEquals("0.00 ₽", text(main, R.id.action_bar_money));
        assertFalse(has(main.findViewById(R.id.scrollable_layout), "Погасить задолженность"));
        State.Client client = server().state().client("79000000003");
        assertEquals(0, client.debit);
        // Paying 150.00 ₽ clears the debt, records 15000 kopecks as a card charge, and removes the
        // pay-off row from the form.
        assertEquals(Arrays.asList(15000), client.cardCharges);
    }

    @Test
    public void bonusPackBought() throws Exception {
        MainActivity main = paymentTab("79000000001");
        ((SeekBar) main.findViewById(R.id.bonus_seek_bar)).setProgress(1);
        assertEquals("Бонусов: 1150 ₽", text(main, R.id.bonus_count));
        assertEquals("Стоимость: 1000 ₽", text(main, R.id.bonus_cost));

        main.findViewById(R.id.but_buy).performClick();
        waitFor(() -> dialog() != null && dialog().isShowing());

        assertEquals("Бонусы", ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        State.Client client = server().state().client("79000000001");
        // Bonus is kept in kopecks: the 5000 already held plus 115000 for 1150 ₽. The card is
        // charged 100000 for 1000 ₽.
        assertEquals(5000 + 115000, client.bonus);
        assertEquals(Arrays.asList(100000), client.cardCharges);
    }

    @Test
    public void insuranceBoughtAndCancelled() throws Exception {
        MainActivity main = paymentTab("79000000001");
        row(main, "Страховка").performClick();
        Activity insurance = startedLast(main);
        waitFor(() -> insurance.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        Button button = insurance.findViewById(R.id.button);
        assertEquals("Подключить страховку", button.getText().toString());

        // Choosing the 899 ₽ row before pressing the button selects insurance item 2.
        row(insurance, "899 ₽").performClick();
        button.performClick();
        waitFor(() -> insurance.findViewById(R.id.loadingPanel).getVisibility() == View.GONE);
        State.Client client = server().state().client("79000000001");
        assertTrue(client.insuranceActive && client.insuranceProlongation);
        // Turning insurance on sets both active and prolongation.
        assertEquals(2, client.insuranceItemId);
        assertEquals("Отключить страховку", button.getText().toString());

        button.performClick();
        waitFor(() -> insurance.findViewById(R.id.loadingPanel).getVisibility() == View.GONE);
        // The second press clears prolongation. The button then reads "Подключить страховку" but
        // is disabled, which is the same state the active-without-prolongation test expects.
        assertFalse(client.insuranceProlongation);
        assertEquals("Подключить страховку", button.getText().toString());
        assertFalse(button.isEnabled());
    }

    @Test
    public void fundDonatesTheTypedSumAndRefusesAnEmptyOrTooLargeOne() throws Exception {
        MainActivity main = paymentTab("79000000001");
        row(main, "Благотворительный фонд").performClick();
        Activity fond = startedLast(main);

        // 30 000 000 ₽ in kopecks is past an Int; 99 999 999 999 is past it in roubles.
        for (String sum : new String[]{"30000000", "99999999999", ""}) {
            ((TextView) fond.findViewById(R.id.textInputEditText)).setText(sum);
            // The three invalid sums, the empty text included, each get the same message. The
            // later exact total of 15000 shows none of them was donated.
            fond.findViewById(R.id.button).performClick();
            assertEquals("Введите сумму", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        }

        ((TextView) fond.findViewById(R.id.textInputEditText)).setText("150");
        fond.findViewById(R.id.button).performClick();
        waitFor(() -> "Успешно".equals(((TextView) dialog().findViewById(android.R.id.message)).getText().toString()));
        // 150 ₽ typed arrives on the server as 15000 kopecks.
        assertEquals(15000, server().state().client("79000000001").donated);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's positive click close the fund screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fond.isFinishing());
    }

    /** The insurance screen's button as the payment tab hands the insurance over: active and prolonged, active only. */
    @Test
    public void insuranceButtonFollowsActiveAndProlongation() throws Exception {
        MainActivity main = paymentTab("79000000003");
        row(main, "Страховка").performClick();
        Button button = startedLast(main).findViewById(R.id.button);
        assertEquals("Отключить страховку", button.getText().toString());
        assertTrue(button.isEnabled());

        // The server record is changed directly, and the tab reload then hands the insurance
        // screen active without prolongation.
        server().state().client("79000000003").insuranceProlongation = false;
        tab(main, R.id.navigation_history);
        tab(main, R.id.navigation_payment);
        row(main, "Страховка").performClick();
        button = startedLast(main).findViewById(R.id.button);
        assertEquals("Подключить страховку", button.getText().toString());
        assertFalse(button.isEnabled());
    }

    /** Each card's number cut at 4, 6 and 8, and its icon by the first digit: Mir, Visa, Mastercard, other. */
    @Test
    public void cardNumberDisplayAndIcon() throws Exception {
        State.Client client = server().state().client("79000000003");
        // These cards are listed after the existing main card. Each is shown as its first 4
        // digits, 2 more and dots, then its last 4: "411111**1111" becomes "4111 11•• •••• 1111".
        client.addCard("411111**1111", "Банк");
        client.addCard("530000**0009", "Банк");
        client.addCard("370000**0002", "Банк");
        MainActivity main = paymentTab("79000000003");

        assertEquals(Arrays.asList("2202 20•• •••• 7788 main", "4111 11•• •••• 1111", "5300 00•• •••• 0009",
                "3700 00•• •••• 0002"), cards(main));
        List<Integer> icons = new ArrayList<>();
        ViewGroup form = main.findViewById(R.id.scrollable_layout);
        for (int i = 0; i < form.getChildCount(); i++) {
            // Rows without imageViewMC return null and are skipped, so only card rows add an icon.
            ImageView icon = form.getChildAt(i).findViewById(R.id.imageViewMC);
            if (icon != null) icons.add(shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(Arrays.asList(R.drawable.ic_mir_label, R.drawable.ic_visa_label, R.drawable.ic_mc_label,
                R.drawable.ic_photo), icons);
    }
}
