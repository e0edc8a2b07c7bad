package tech.selrilin.kickapp.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.model.StartMessage;

/**
 * Shows one start message from the "message" extra; the OK button records its id, so the message
 * is not shown again, and closes the screen.
 */
public class StartInfoActivity extends AppCompatActivity implements View.OnClickListener {

    @Inject
    DataManager dataManager;

    private StartMessage message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_info);
        // Injection runs before the click listener is set, so dataManager is filled before any OK
        // tap reaches onClick.
        App.getInstance().getComponent().inject(this);

        // The activity must be started with a StartMessage in this extra, because the lines below
        // read its fields with no null check.
        message = (StartMessage) getIntent().getSerializableExtra("message");

        TextView title = findViewById(R.id.mes_title);
        TextView text = findViewById(R.id.mes_text);
        title.setText(message.title);
        text.setText(message.text);
        // The colour comes with the message from the config, e.g. "#FF5722".
        if (message.color != null && !message.color.isEmpty()) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // colour must be in a form it accepts.
            title.setTextColor(Color.parseColor(message.color));
        }

        findViewById(R.id.but_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.but_ok) {
            dataManager.addMessageId(message.id);
            finish();
        }
    }
}
