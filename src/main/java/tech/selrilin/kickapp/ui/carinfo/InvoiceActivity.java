/*
 * Shows a ride's invoice from a Report passed in the launching intent under EXTRA_TAG_RIDE_REPORT.
 * onCreate formats the duration, total cost and mileage into text. It then builds a header and
 * three label rows with MyAdapter and installs them on the scrollable layout. The OK button, the
 * back key and any options item, including the home-up arrow, all simply close the screen.
 */
package tech.selrilin.kickapp.ui.carinfo;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.Report;
import tech.selrilin.kickapp.ui.profile.MyAdapter;
import tech.selrilin.kickapp.utils.FormatsStorage;

public class InvoiceActivity extends AppCompatActivity {
    public static final String EXTRA_TAG_RIDE_REPORT = "extraRideReport";
    private MyAdapter adapter;

    /**
     * Any menu item closes the screen, since the home-up arrow is the only action handled.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        this.finish();
        return true;
    }

    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.exit_button);
        }

        findViewById(R.id.but_ok).setOnClickListener(v -> finish());

        Resources res = getResources();

        // The report extra is required: without it the field reads below throw a
        // NullPointerException.
        Report report = (Report) getIntent().getSerializableExtra(EXTRA_TAG_RIDE_REPORT);
        // totalCost is scaled by 0.01 before formatting, so 12345 becomes 123.45 in costFormat.
        String totalCostText = FormatsStorage.costFormat.format(report.totalCost * 0.01);
        // The duration is divided by 60 before display; for an integer duration of 150 the
        // division truncates and the text reads 2 мин.
        String durationText = (report.duration / 60) + " мин";
        String runText = report.mileage + " км";

        adapter = new MyAdapter(getLayoutInflater(), new MyAdapter.ListItem[]{
                new MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, res.getString(R.string.invoice_info_section_header)),
                new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, res.getString(R.string.invoice_info_duration)).
                        setUserText(durationText),
                new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, res.getString(R.string.invoice_info_tota_cost)).
                        setUserText(totalCostText),
                new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, res.getString(R.string.invoice_info_run)).
                        setUserText(runText)
        });
        // The rows appear in array order: header, then duration, cost and mileage.
        adapter.installOn(findViewById(R.id.scrollable_layout));
    }
}
