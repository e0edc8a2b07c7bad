/*
 * Collects a code typed by the user and hands it back to the calling activity as a result. The
 * send button follows whether the input is empty. A click puts the text into the returned intent
 * and closes the screen.
 */
package tech.selrilin.kickapp.ui.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.sendsms.SendSmsViewModel;

public class ScooterCodeActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SendSmsActivity";

    private SendSmsViewModel mViewModel;

    private EditText codeET;
    private Button sendCodeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scooter_code);
        mViewModel = ViewModelProviders.of(this).get(SendSmsViewModel.class);
        App.getInstance().getComponent().inject(mViewModel);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sendCodeBtn = findViewById(R.id.signInBtn);
        codeET = findViewById(R.id.smsInp);
        sendCodeBtn.setOnClickListener(this);
        codeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so the button tracks
                // whether any text remains; for example, deleting the last character disables it.
                sendCodeBtn.setEnabled(!codeET.getText().toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the Up arrow, closes the screen without setResult, so the
        // caller receives RESULT_CANCELED and no "num" extra.
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.signInBtn) {
            Intent returnIntent = new Intent();
            // The caller reads the typed text from the "num" extra exactly as entered, without
            // trimming.
            returnIntent.putExtra("num",codeET.getText().toString());
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        }
    }
}
