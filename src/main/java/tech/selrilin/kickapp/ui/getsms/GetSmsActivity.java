/*
 * Screen where the user types a phone number into a masked field and requests an SMS code. The
 * button follows enableController, which keeps one slot per condition: the mask is fully filled,
 * and no request is in flight. A click strips the formatting, shows the spinner and calls
 * GetSmsViewModel.getSms. The view model's LiveData result then hides the spinner, re-enables the
 * network slot, and either opens SendSmsActivity or shows an error alert.
 */
package tech.selrilin.kickapp.ui.getsms;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import ru.tinkoff.decoro.FormattedTextChangeListener;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.watchers.FormatWatcher;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.MainActivity;
import tech.selrilin.kickapp.ui.sendsms.SendSmsActivity;
import tech.selrilin.kickapp.utils.AlertManager;

public class GetSmsActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "GetSmsActivity";
    /**
     * Slot indices into enableController; each condition writes only its own slot through
     * setState.
     */
    private static final int EN_TEXT = 0;
    private static final int EN_NETWORK = 1;
    private static final int EN_TIMER = 2;

    private GetSmsViewModel mViewModel;

    private ProgressBar progressBar;
    private Button getSmsBtn;
    private EditText phoneET;

    /**
     * Created with three slots, one per index constant above; the button's enabled state is set
     * only from this controller's change listener.
     */
    private EnableController enableController = new EnableController(3, true);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_sms);
        mViewModel = ViewModelProviders.of(this).get(GetSmsViewModel.class);
        // The view model's repository is injected here, so getSms can only be called after
        // onCreate.
        App.getInstance().getComponent().inject(mViewModel);

        progressBar = findViewById(R.id.progress_bar);
        getSmsBtn = findViewById(R.id.getSmsButton);
        phoneET = findViewById(R.id.phoneInp);

        getSmsBtn.setOnClickListener(this);

        TextView title_sunrent = findViewById(R.id.title_sunrent);
        title_sunrent.setText("Номер телефона");

        TextView description_sunrent = findViewById(R.id.description_sunrent);
        description_sunrent.setText(getString(R.string.auth_descr));

        final MaskImpl mask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER);
        MaskFormatWatcher formatWatcher = new MaskFormatWatcher(mask);

        formatWatcher.setCallback(new FormattedTextChangeListener() {
            @Override
            public boolean beforeFormatting(final String oldValue, final String newValue) {
                return false;
            }

            @Override
            public void onTextFormatted(final FormatWatcher watcher, final String formattedValue) {
                Log.d(TAG, "onTextFormatted: " + formatWatcher.getMask().filled());
                // The text slot becomes true only when every mask slot is filled, so a partial
                // number sets it false.
                if (formatWatcher.getMask().filled())
                    enableController.setState(EN_TEXT,true);
                else
                    enableController.setState(EN_TEXT,false);
            }
        });

        enableController.setOnChangeStateListener(isEnable -> {
            getSmsBtn.setEnabled(isEnable);
            return null;
        });


        // Installed after both callbacks are set, so formatting done while attaching already
        // reaches enableController and the button.
        formatWatcher.installOnAndFill(phoneET);

        mViewModel.getGetSmsResult().observe(this, getSmsResult -> {
            if (getSmsResult == null) {
                return;
            }
            // Spinner and network slot are reset before branching, so both the success path and
            // the error path restore the screen.
            progressBar.setVisibility(View.GONE);
            enableController.setState(EN_NETWORK, true);
            // Navigation needs a non-null success whose isSuccess flag is set; a success with the
            // flag cleared and no error leaves the user here with nothing shown.
            if (getSmsResult.getSuccess() != null && getSmsResult.getSuccess().isSuccess) {
                Intent intent =  new Intent(this, SendSmsActivity.class);
                // Passes the masked text as it appears in the field, not the digits-only string
                // sent in onClick.
                intent.putExtra("PHONE", phoneET.getText().toString());
                startActivity(intent);
            }
            if (getSmsResult.getError() != null) {
                AlertManager.showErrorAlert(this, getSmsResult.getError().getErrorMessage());
            }

        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.getSmsButton) {
            progressBar.setVisibility(View.VISIBLE);
            // Clearing the network slot disables the button until the result observer sets the
            // slot back.
            enableController.setState(EN_NETWORK, false);
            // Removes every character that is not a Latin letter or digit, for example "+7 (999)
            // 123-45-67" becomes "79991234567".
            String pureString = phoneET.getText().toString().replaceAll("[^a-zA-Z0-9]", "");
            mViewModel.getSms(pureString);
            Log.d(TAG, "onClick: " + pureString);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.three_dots, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.show_map) {
            Intent welcomeIntent = new Intent(this, MainActivity.class);
            this.startActivity(welcomeIntent);
            return true;
        }
        // Other items return false so the default menu handling still runs.
        return false;
    }


}
