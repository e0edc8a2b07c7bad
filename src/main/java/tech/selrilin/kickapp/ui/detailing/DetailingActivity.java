/*
 * Screen that shows one past order: a time-range title, car image, model and plate, and a list of
 * payment and trip lines. onCreate reads the order id from the launching Intent, injects the
 * ViewModel, and observes the order LiveData. The first non-null result hides the spinner and then
 * either fills the screen through setContent or shows an error alert. setContent builds the title
 * with getFormatedDate and getSecondFormatedDate, starts a second observation for the car image,
 * and fills a MyAdapter that is then attached to the scrollable layout.
 */
package tech.selrilin.kickapp.ui.detailing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.OrderDetails;
import tech.selrilin.kickapp.ui.profile.MyAdapter;
import tech.selrilin.kickapp.utils.AlertManager;
import tech.selrilin.kickapp.utils.FormatsStorage;

public class DetailingActivity extends AppCompatActivity {

	private static final String LOGCAT_TAG = "DetailingActivity";

	/**
	 * Intent extra key for the order id; 0 or a missing extra makes the screen close at once.
	 */
	public static final String TAG_EXTRA_ORDER_ID = "extraOrderId";

	private DetailingViewModel mViewModel;
	private ProgressBar progressBar;
	private MyAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detailing);
		// The ViewModel's repository fields are filled by injection right after it is obtained, so
		// getOrder can be called later in this method.
		mViewModel = ViewModelProviders.of(this).get(DetailingViewModel.class);
        App.getInstance().getComponent().inject(mViewModel);

        progressBar = findViewById(R.id.progress_circular);
        Intent intent = getIntent();
        // The early return matters: once finish is called, nothing below may run, because getOrder
        // would be asked for order 0.
        if (intent == null || intent.getIntExtra(TAG_EXTRA_ORDER_ID, 0) == 0) {
			finish();
			return;
		}
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.setHomeAsUpIndicator(R.drawable.exit_button);
		}
		// Starts with no items; setContent appends rows and then attaches the adapter to the
		// layout.
		adapter = new MyAdapter(getLayoutInflater(), new MyAdapter.ListItem[]{});
		// Both success and error are checked, so a result with neither set only hides the progress
		// bar.
		mViewModel.getOrder(intent.getIntExtra(TAG_EXTRA_ORDER_ID, 0)).observe(this, orderResult -> {
            if (orderResult == null) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (orderResult.getSuccess() != null) {
                setContent(orderResult.getSuccess());
            }
            if (orderResult.getError() != null) {
                AlertManager.showErrorAlert(this, orderResult.getError().getErrorMessage());
            }
        });
	}

	/**
	 * Fills every view from the loaded order. A failure while building the title is only logged,
	 * so the car and payment sections still load.
	 */
	private void setContent(OrderDetails order) {
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			try {
				StringBuffer stringBuffer = new StringBuffer();
				String dateFormatedFrom = getFormatedDate(order.startTime);
				Log.d("HISTORY", order.startTime);
				String dateFormatedTo = getFormatedDate(order.finishTime);
				// Example: start "5 March 10:00" and end "5 March 12:30" give the title "5 March
				// 10:00—12:30". If the dates differ, the end keeps its day and month.
				dateFormatedTo = getSecondFormatedDate(dateFormatedFrom, dateFormatedTo);
				String titleHeader = stringBuffer.append(dateFormatedFrom).append('—').append(dateFormatedTo).toString();
				supportActionBar.setDisplayShowTitleEnabled(false);
				setTitle(titleHeader);
				supportActionBar.setDisplayShowTitleEnabled(true);
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "error when set title. " + e.getMessage());
			}
		}
		if (order.car != null) {
			if (order.car.model != null) {
                // A separate LiveData for the image; the view is only updated when a non-null
                // bitmap arrives.
                mViewModel.getCarImage(order.car.model.id).observe(this, bitmap -> {
                    if (bitmap != null) {
                        ImageView carImage = findViewById(R.id.carImage);
                        carImage.setImageBitmap(bitmap);
                    }
                });
				String modelName = order.car.model.brand + " " + order.car.model.model;
				TextView carModel = findViewById(R.id.carModel);
				carModel.setText(modelName);
			}
			TextView carNum = findViewById(R.id.carNum);
			carNum.setText(order.car.gosnomer);
		}
		// Rows are added in the order they appear: a payment header with total, bonus and card
		// sums, then an info header with trip phases and mileage. Money values are multiplied by
		// 0.01, so 12345 is shown as 123.45.
		adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.detailing_pay_header)));
		adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.detailing_pay_total_cost))
				.setUserText(FormatsStorage.costFormat.format(order.totalCost * 0.01)));
		adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.detailing_pay_bonus))
				.setUserText(FormatsStorage.costFormat.format(order.payment.sumBonus * 0.01)));
		adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.detailing_pay_card))
				.setUserText(FormatsStorage.costFormat.format(order.payment.sumCard * 0.01)));
		adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.detailing_info_section)));
		// Each phase shows its time divided by 60 using integer division, plus its cost. For
		// example, bookTime 150 and bookCost 4990 display as "2 мин • 49.90 ₽".
		adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.detailing_info_book))
				.setUserText(String.format(Locale.getDefault(), "%d мин • %.2f ₽", order.bookTime / 60, order.bookCost * 0.01)));
		adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.detailing_info_inspect))
				.setUserText(String.format(Locale.getDefault(), "%d мин • %.2f ₽", order.inspectTime / 60, order.inspectCost * 0.01)));
		adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.detailing_info_park))
				.setUserText(String.format(Locale.getDefault(), "%d мин • %.2f ₽", order.parkTime / 60, order.parkCost * 0.01)));
		adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.detailing_info_drive))
				.setUserText(String.format(Locale.getDefault(), "%d мин • %.2f ₽", order.driveTime / 60, order.driveCost * 0.01)));
		adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.detailing_info_run))
				.setUserText(order.mileage + " км"));
		adapter.reinstallOn(findViewById(R.id.scrollable_layout));
	}

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into "d MMMM HH:mm" using the default locale, e.g.
     * "2023-03-05 10:00:00" becomes "5 March 10:00". Text that cannot be parsed is logged and
     * gives "".
     */
    private String getFormatedDate(String unformatedDate) {
	    String partResult = "";
        DateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat targetFormat = new SimpleDateFormat("d MMMM HH:mm");
        try {
            Date date = sourceFormat.parse(unformatedDate);
            partResult = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return partResult;
    }

    // Drops the day and month from the end date when they match the start date
    private String getSecondFormatedDate(String date1, String date2) {
        // An empty end date splits into one part, so it is returned unchanged.
        String result = date2;
        String[] parts = date2.split(" ");
        // Example: date2 "5 March 12:30" splits into ["5", "March", "12:30"]. Because date1
        // contains "5 March", only "12:30" is kept.
        if (parts.length > 2 && date1.contains(parts[0] + " " + parts[1])) {
            result = parts[2];
        }
        return result;
    }

	/**
	 * Every menu item, including the home/up arrow set in onCreate, closes the screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		finish();
        return true;
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Turns a comma into a dot, then strips every character except digits and dots. For example,
	 * "1 234,5" becomes "1234.5". Null input or text with nothing left gives 0, and leftover text
	 * with two dots makes Double.parseDouble throw.
	 */
	private static double parseDouble(String from) {
		if (from == null) return 0d;
		String pattern = "[^.\\d]";
		from = from.replace(',', '.');
		from = from.replaceAll(pattern, "");
		if (from.length() == 0) return 0d;
		return Double.parseDouble(from);
	}
}
