/*
 * Shows an act text built from the user passed in the launching intent, and closes when the OK
 * button is tapped.
 */
package tech.selrilin.kickapp.ui.inspection;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.User;

public class ActActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act);
        // The intent must carry a "user" extra with a non-null order, car and model. The format
        // string gets name, surname, middleName, brand, model and gosnomer in that order.
        User user = (User)getIntent().getSerializableExtra("user");
        String desc = getResources().getString(R.string.act_desc, user.name, user.surname, user.middleName, user.order.car.model.brand, user.order.car.model.model, user.order.car.gosnomer);
        TextView textView = findViewById(R.id.content);
        textView.setText(desc);
        findViewById(R.id.but_ok).setOnClickListener(v -> finish());
    }
}
