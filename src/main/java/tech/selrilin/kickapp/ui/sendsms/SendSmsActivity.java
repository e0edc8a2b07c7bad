/*
 * Checks a six-digit SMS code for the phone number passed in the "PHONE" extra and moves the user
 * on when the server accepts it. Input passes through a digit mask, and the enable controller
 * decides the send button from two flags: the mask's fill state and whether a request is running.
 * A click sends the code through the view model, whose result LiveData is observed here. On
 * success the task is replaced by the main screen plus any unseen start messages, and a push token
 * is registered off the main thread. Otherwise an alert is shown.
 */
package tech.selrilin.kickapp.ui.sendsms;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Collections;
import java.util.List;

import ru.tinkoff.decoro.FormattedTextChangeListener;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;
import ru.tinkoff.decoro.watchers.FormatWatcher;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.Config;
import tech.selrilin.kickapp.model.StartMessage;
import tech.selrilin.kickapp.ui.getsms.EnableController;
import tech.selrilin.kickapp.ui.main.MainActivity;
import tech.selrilin.kickapp.ui.main.StartInfoActivity;
import tech.selrilin.kickapp.utils.AlertManager;

public class SendSmsActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SendSmsActivity";
    /**
     * Slot indexes in enableController for the two conditions: code complete, and no request in
     * flight.
     */
    private static final int EN_TEXT = 0;
    private static final int EN_NETWORK = 1;


    private SendSmsViewModel mViewModel;

    private ProgressBar progressBar;

    private EditText smsET;
    private Button sendSmsBtn;

    /**
     * Created with two slots to match EN_TEXT and EN_NETWORK; the listener set below copies its
     * state onto the send button.
     */
    private EnableController enableController = new EnableController(2, true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        mViewModel = ViewModelProviders.of(this).get(SendSmsViewModel.class);
        App.getInstance().getComponent().inject(mViewModel);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String phone = getIntent().getStringExtra("PHONE");
        progressBar = findViewById(R.id.progressBar);
        sendSmsBtn = findViewById(R.id.signInBtn);
        smsET = findViewById(R.id.smsInp);
        sendSmsBtn.setOnClickListener(this);

        TextView description = findViewById(R.id.description_sunrent);
        TextView header = findViewById(R.id.title_sunrent);
        header.setText(getString(R.string.sms_title_text));
        // The phone number fills the format argument of the description string; a missing extra is
        // formatted as the text "null".
        description.setText(getResources().getString(R.string.sms_descr_text, phone));

        ImageView headerImageView = findViewById(R.id.image_sunrent);
        headerImageView.setImageResource(R.drawable.ic_sms_send);

        // The six underscores become six digit slots, and a terminated mask takes nothing beyond
        // them, so filled() becomes true only once six digits are entered.
        final MaskImpl mask = MaskImpl.createTerminated(new UnderscoreDigitSlotsParser().parseSlots("______"));
        MaskFormatWatcher formatWatcher = new MaskFormatWatcher(mask);
        formatWatcher.setCallback(new FormattedTextChangeListener() {

            @Override
            public void onTextFormatted(FormatWatcher watcher, String formattedValue) {
                Log.d(TAG, "onTextFormatted: " + formatWatcher.getMask().filled());
                if (formatWatcher.getMask().filled()) {
                    enableController.setState(EN_TEXT, true);
                } else {
                    enableController.setState(EN_TEXT, false);
                }
            }

            @Override
            public boolean beforeFormatting(String oldValue, String newValue) {
                return false;
            }
        });
        enableController.setOnChangeStateListener((state) -> {
            sendSmsBtn.setEnabled(state);
            return null;
        });
        formatWatcher.installOnAndFill(smsET);

        mViewModel.getSendSmsResult().observe(this, (result) -> {
            // Guards against a null value: none before any request, and null after a reply is handled.
            if (result == null) return;
            progressBar.setVisibility(View.GONE);
            // The network flag is restored for every reply, success or error, so the button can
            // work again once the code is also complete.
            enableController.setState(EN_NETWORK, true);
            if (result.getSuccess() != null) {
                if (result.getSuccess().user != null) {
                    Intent intent = new Intent(SendSmsActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes this screen and everything beneath
                    // it, so Back from the main screen cannot return to code entry.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                    Config config = mViewModel.getConfig();
                    // A subList over the whole list is a view, so the reverse reorders
                    // config.messages itself. The first message is then started last and ends up
                    // on top, so it is seen first.
                    List<StartMessage> startMessages = config.messages.subList(0, config.messages.size());
                    Collections.reverse(startMessages);
                    for (StartMessage startMessage : startMessages) {
                        // Null entries and messages already shown are skipped, so only unseen
                        // messages open a screen.
                        if (startMessage == null ||
                                mViewModel.wasMessageShown(startMessage.id)) continue;
                        Intent startIntent = new Intent(SendSmsActivity.this, StartInfoActivity.class);
                        startIntent.putExtra("message", startMessage);
                        startActivity(startIntent);
                    }

                    // getToken blocks on network access, so it runs on a plain thread, and
                    // sendFirebaseToken is called from that same thread.
                    new Thread(() -> {
                        try {
                            String firebaseToken = FirebaseInstanceId.getInstance().getToken(
                                    "YOUR_FCM_SENDER_ID",
                                    "FCM"
                            );

                            Log.i(TAG, "firebase_token: $token");

                            mViewModel.sendFirebaseToken(firebaseToken);
                        }
                        catch (Exception e) {
                            // Any failure is only logged; the user is already on the main screen
                            // and nothing retries here.
                            Log.d(TAG, "onCreate: ");
                            e.printStackTrace();
                        }
                    }).start();
                } else {
                    // A success reply without a user means the server rejected the code.
                    AlertManager.showErrorAlert(this, getResources().getString(R.string.error_incorrect_code));
                }
            }
            if (result.getError() != null) {
                AlertManager.showErrorAlert(SendSmsActivity.this, result.getError().getErrorMessage());
            }
            // Handled once: a recreated screen does not get this reply again.
            mViewModel.getSendSmsResult().setValue(null);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.signInBtn) {
            progressBar.setVisibility(View.VISIBLE);
            // Clears the network flag; the result observer sets it back when any reply arrives.
            enableController.setState(EN_NETWORK, false);
            mViewModel.sendSms(smsET.getText().toString());
            Log.d(TAG, "onClick");
        }
    }
}
