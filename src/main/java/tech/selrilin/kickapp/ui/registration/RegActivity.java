package tech.selrilin.kickapp.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.databinding.ActivityRegBinding;
import tech.selrilin.kickapp.ui.profile.MyAdapter;
import tech.selrilin.kickapp.utils.AlertManager;
import tech.selrilin.kickapp.utils.MaskFormatWatcherWithCallback;

/**
 * Registration form of a NEW user: name, birth date and the two consents. The form is checked by
 * RegChecker, which reads the rows by the ids below, and a successful registration goes on to
 * VerifyMailActivityV2.
 */
public class RegActivity extends AppCompatActivity implements MyAdapter.OnFormItemListener {

    /**
     * RegChecker looks the rows up by these ids, so they must stay as they are.
     */
    static final int ITEM_ID_NAME = 2;
    static final int ITEM_ID_BIRTH_DATE = 4;
    static final int ITEM_ID_AGREE_CONTACT = 17;
    static final int ITEM_ID_AGREE_PERS = 19;
    static final int ITEM_ID_SEND = 21;

    /**
     * Only these rows get their red mark cleared before a check; the send button is never marked.
     */
    private static final int[] CHECKED_ITEM_IDS =
            {ITEM_ID_NAME, ITEM_ID_BIRTH_DATE, ITEM_ID_AGREE_CONTACT, ITEM_ID_AGREE_PERS};

    private RegViewModel mViewModel;

    private ActivityRegBinding binding;

    private MyAdapter adapter;

    private RegChecker regChecker;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        close();
        return true;
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * While the spinner is shown, back and the up button do nothing, so the screen cannot be left
     * mid-request.
     */
    private void close() {
        if (binding.loadingPanel.getVisibility() == View.GONE) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model outlives a rotation, so a request sent before one still delivers its
        // result to the new activity.
        mViewModel = ViewModelProviders.of(this).get(RegViewModel.class);

        // The view model gets its dependencies here, before the first registration call or
        // observer can use it.
        App.getInstance().getComponent().inject(mViewModel);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.exit_button);

            actionBar.setTitle(R.string.reg_title);
        }

        adapter = new MyAdapter(getLayoutInflater(), new MyAdapter.ListItem[]{
                new MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.account_profile_section_header)),
                new MyAdapter.ListItem(MyAdapter.ItemsTypes.EDITTEXT, getString(R.string.reg_name))
                        .setID(ITEM_ID_NAME),
                new MyAdapter.ListItem(MyAdapter.ItemsTypes.EDITTEXT, getString(R.string.reg_birth_date))
                        .setID(ITEM_ID_BIRTH_DATE),
                new MyAdapter.ListItem(MyAdapter.ItemsTypes.TWO_TV_SWITCH, getString(R.string.reg_agree_contact))
                        .setID(ITEM_ID_AGREE_CONTACT),
                new MyAdapter.ListItem(MyAdapter.ItemsTypes.TWO_TV_SWITCH, getString(R.string.reg_agree_pers))
                        .setID(ITEM_ID_AGREE_PERS),
                new MyAdapter.ListItem(MyAdapter.ItemsTypes.BUTTON, getString(R.string.reg_send_button))
                        .setID(ITEM_ID_SEND)
        });

        adapter.setOnItemClickListener(this);
        adapter.installOn(binding.scrollableLayout);

        // The birth date is typed as digits; the mask puts in the dots of dd.MM.yyyy that
        // RegChecker parses.
        EditText birthDateInput = adapter.getItemByID(ITEM_ID_BIRTH_DATE).getView().findViewById(R.id.textInputEditText);
        birthDateInput.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        MaskFormatWatcherWithCallback birthDateWatcher = new MaskFormatWatcherWithCallback(
                MaskImpl.createTerminated(new UnderscoreDigitSlotsParser().parseSlots("__.__.____")));
        birthDateWatcher.installOn(birthDateInput);

        // Built after the rows are installed, since it reads them through the adapter.
        regChecker = new RegChecker(this, adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Null is skipped because onStop resets an error result to null.
        mViewModel.getRegResult().observe(this, regResult -> {
            if (regResult == null) {
                return;
            }
            // Any result hides the spinner, so after an error the form can be fixed and sent
            // again, or left.
            binding.loadingPanel.setVisibility(View.GONE);
            if (regResult.getError() != null) {
                AlertManager.showErrorAlert(this, regResult.getError().getErrorMessage());
            }
            if (regResult.getSuccess() != null) {
                // Finishing here means back from the mail check does not return to the filled
                // form.
                startActivity(new Intent(this, VerifyMailActivityV2.class));
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The observer is added again in onStart.
        mViewModel.getRegResult().removeObservers(this);
        // Only an error is cleared, so a stale error alert is not shown again when the screen
        // restarts.
        if (mViewModel.getRegResult().getValue() != null) {
            if (mViewModel.getRegResult().getValue().getError() != null) {
                // onStop runs on the main thread, where setValue must be called.
                mViewModel.getRegResult().setValue(null);
            }
        }
    }

    @Override
    public void onFormItemClick(MyAdapter.ListItem item) {
        // Only the send button acts. Taps on the other rows are ignored here.
        switch (item.getId()) {
            case ITEM_ID_SEND:
                sendForm();
                break;
        }
    }

    private void sendForm() {
        // RegChecker only marks rows red, so the marks of an earlier check are cleared first.
        for (int id : CHECKED_ITEM_IDS) {
            MyAdapter.ListItem item = adapter.getItemByID(id);
            item.set_red(false);
            adapter.refreshView(item);
        }

        // On failure RegChecker has marked the bad rows; nothing is sent and the spinner stays
        // hidden.
        if (!regChecker.check()) {
            return;
        }

        RegModel regModel = new RegModel();
        regModel.name = adapter.getItemByID(ITEM_ID_NAME).getUsertext();
        // The date is read only after a passed check, which is when RegChecker has parsed it.
        regModel.birthDate = regChecker.getDateBirth();

        // The onStart observer hides the spinner when a result arrives.
        mViewModel.registration(regModel);
        // Until the observer hides it, the spinner makes close ignore back and up.
        binding.loadingPanel.setVisibility(View.VISIBLE);
    }
}
