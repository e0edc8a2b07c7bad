/*
 * Shows the tariffs and Abonebent packages available for one car as radio headers with detail
 * rows, and returns the picked one to the caller. onCreate reads the car ID and the current
 * RateView from the intent, asks TariffsViewModel to load, and observes its TariffsResult.
 * onGetRates rebuilds the MyAdapter rows and pre-selects the current entry. Back, any options item
 * and a click on a radio header all lead to setAndFinish, which maps the checked header's ID back
 * through the tariffs list to build a RateView result.
 */
package tech.selrilin.kickapp.ui.tariff;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;


import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.Abonebent;
import tech.selrilin.kickapp.model.Tariff;
import tech.selrilin.kickapp.model.response.TariffsResponse;
import tech.selrilin.kickapp.ui.profile.MyAdapter;
import tech.selrilin.kickapp.utils.AlertManager;
import tech.selrilin.kickapp.utils.FormatsStorage;

public class ChooseTariffActivity extends AppCompatActivity {

    /**
     * onCreate reads EXTRA_TAG_CAR_ID and EXTRA_RATE_VIEW, and setAndFinish returns the selection
     * under EXTRA_RESULT_TARIFF.
     */
    public static final String EXTRA_TAG_CAR_ID = "extraCarId";
    public static final String EXTRA_TAG_CURRENT_RATE = "extraCurrentRate";
    public static final String EXTRA_RATE_VIEW = "EXTRA_RATE_VIEW";
    public static final String EXTRA_RESULT_TARIFF = "extraResTariff";
    public static final String EXTRA_TAG_IMMEDIATELY_FINISH = "extraImmediatelyFinish";

    MyAdapter adapter;
    private RateView rateView;

    private ProgressBar progressBar;
    /**
     * Holds Tariff and Abonebent objects in the order their radio headers were added, so
     * setAndFinish can use a header's ID as an index here.
     */
    private ArrayList<Object> tariffs;
    private String curRatePackId =  null;
    /**
     * ID of the radio header to click once the list is shown; it stays 0 when nothing matches the
     * incoming RateView.
     */
    int radioButtonIdToChecked = 0;
    /**
     * Next radio header ID, which is also the number of headers added so far.
     */
    private int tariffsCount = 0;

    private TariffsViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tariff);

        mViewModel = ViewModelProviders.of(this).get(TariffsViewModel.class);
        // Injection must come before getTariffs below, which uses the injected carRepository.
        App.getInstance().getComponent().inject(mViewModel);

        progressBar = findViewById(R.id.progress_bar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        tariffsCount = 0;
        tariffs = new ArrayList<>();

        // Falls back to car ID 1 when the extra is absent.
        int carId = getIntent().getIntExtra(EXTRA_TAG_CAR_ID, 1);
        // May be null, in which case no entry is matched in onGetRates.
        rateView = (RateView) getIntent().getSerializableExtra(EXTRA_RATE_VIEW);

        adapter = new MyAdapter(getLayoutInflater(), new MyAdapter.ListItem[0]);

        mViewModel.getTariffs(carId);
        progressBar.setVisibility(View.VISIBLE);

        // A null value returns early and leaves the spinner visible. Success and error are checked
        // separately, but a TariffsResult carries at most one of them.
        mViewModel.getTariffsResult().observe(this, result -> {
            if (result == null) {
                return;
            }

            progressBar.setVisibility(View.GONE);

            if (result.getSuccess() != null) {
                onGetRates(result.getSuccess());
            }

            if (result.getError() != null) {
                AlertManager.showErrorAlert(ChooseTariffActivity.this,
                        getResources().getString(R.string.error_connection));
            }
        });
    }

    /**
     * Rebuilds the adapter items from the response.
     */
    private void onGetRates(TariffsResponse response) {
        if (response != null) {
            // Header IDs restart at 0 on every rebuild.
            tariffsCount = 0;

            adapter.getItems().clear();

            Resources resources = getResources();

            if(response.tariffs != null){
                // First pass adds one radio header and five detail rows per tariff. With tariffs A
                // and B, where A has Abonebent X and Y, the IDs are A=0, B=1, X=2 and Y=3.
                for (Tariff tariff: response.tariffs) {
                    tariffs.add(tariff);

                    // Matches the incoming rate by id; if several match, the last one wins.
                    if((rateView != null) && (rateView.rate != null) && (rateView.rate.id == tariff.id)){
                        radioButtonIdToChecked = tariffsCount;
                    }

                    // Post-increment gives the header the current count and then advances it, so
                    // on the first load the ID equals this tariff's index in tariffs.
                    adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.RADIO_HEADER, tariff.name).setID(tariffsCount++));
                    // Stored prices are multiplied by 0.01 before formatting, e.g. 1250 is
                    // formatted from 12.5.
                    adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, resources.getString(R.string.choose_tariff_drive)).setUserText(FormatsStorage.costPerMinuteFormat.format(tariff.current.d * 0.01)));
                    adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, resources.getString(R.string.choose_tariff_park)).setUserText(FormatsStorage.costPerMinuteFormat.format(tariff.current.p * 0.01)));
                    // Free booking time is divided by 60 and shown with a minutes suffix, e.g. 900
                    // shows as 15.
                    adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, resources.getString(R.string.choose_tariff_book_free_time)).setUserText(tariff.freeBookTime / 60 + " мин"));
                    adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, resources.getString(R.string.choose_tariff_include_distance)).setUserText(resources.getString(R.string.choose_tariff_unlimited_distance)));
                    adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, resources.getString(R.string.activation_small)).setUserText(FormatsStorage.costSumFormatOnSheet.format(tariff.activationCost * 0.01)));
                }

                // Second pass places every Abonebent after all tariffs, grouped in their tariff's
                // order, so their IDs follow every tariff ID.
                for (Tariff tariff: response.tariffs) {
                    if(tariff.abonements != null && tariff.abonements.size() != 0){
                        for (Abonebent abonebent: tariff.abonements) {
                            tariffs.add(abonebent);

                            if((rateView != null) && (rateView.abonebent != null) && (rateView.abonebent.id == abonebent.id)){
                                radioButtonIdToChecked = tariffsCount;
                            }

                            adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.RADIO_HEADER, abonebent.displayName).setID(tariffsCount++));
                            // Cost is divided by 100 and shown with a currency sign, e.g. 50000
                            // shows as 500.
                            adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, resources.getString(R.string.choose_tariff_cost)).setUserText(abonebent.cost / 100 + " ₽"));
                            adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, resources.getString(R.string.choose_tariff_book_free_time)).setUserText(tariff.freeBookTime / 60 + " мин"));
                            // An overrunPrice of 0 shows unlimited distance. Otherwise the prepaid
                            // kilometres are shown, followed by the overrun price multiplied by
                            // 0.01.
                            if(abonebent.overrunPrice == 0){
                                adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, resources.getString(R.string.choose_tariff_include_distance)).setUserText(resources.getString(R.string.choose_tariff_unlimited_distance)));
                            }else{
                                adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, resources.getString(R.string.choose_tariff_include_distance)).setUserText(abonebent.prepaidKm + " км"));
                                adapter.addItem(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, resources.getString(R.string.choose_tariff_over_cost_distance)).setUserText(FormatsStorage.costPerKmFormat.format(abonebent.overrunPrice * 0.01)));
                            }

                            // Each Abonebent block ends with a footer view inflated against the
                            // scrollable layout for its layout params but not attached to it.
                            MyAdapter.ListItem footer =
                                    new MyAdapter.ListItem(MyAdapter.ItemsTypes.CUSTOM_VIEW, "");
                            footer.setView(getLayoutInflater()
                                    .inflate(R.layout.text_tariff_footer,
                                            findViewById(R.id.scrollable_layout), false));
                            adapter.addItem(footer);
                        }
                    }
                }
            }
            // Rows are installed into the scrollable layout on the UI thread.
            runOnUiThread(() -> {
                adapter.reinstallOn(findViewById(R.id.scrollable_layout));

                // Select the current rate and attach the click listener after a short delay
                new Thread(){
                    public void run(){
                        try {sleep(100);} catch (InterruptedException e) {}
                        // The pre-selecting click runs before the click listener is attached, so
                        // onFormItemClick is not yet hooked up when it fires.
                        ChooseTariffActivity.this.runOnUiThread(() -> {
                            // getItemByID returns null when no header has that ID, e.g. after an
                            // empty response, and the click is then skipped.
                            if( adapter.getItemByID(radioButtonIdToChecked) != null){
                                adapter.getItemByID(radioButtonIdToChecked).getView().performClick();
                            }
                            adapter.setOnItemClickListener(item -> onFormItemClick(item));
                        });
                    }}.start();
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item, not only Up, returns the current selection and closes the screen.
        setAndFinish();
        return true;
    }

    /**
     * Only radio headers finish the screen; detail rows and footers are ignored.
     */
    final void onFormItemClick(MyAdapter.ListItem item){
        if(item.getType() == MyAdapter.ItemsTypes.RADIO_HEADER){
            setAndFinish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns the current selection rather than cancelling.
        setAndFinish();
    }

    void setAndFinish() {
        // RESULT_CANCELED is set only when there is no adapter or item list.
        if ((adapter == null) || (adapter.getItems() == null))
            setResult(RESULT_CANCELED);
        else{
            RateView resultPack = null;
            // Scans every item, and if several are checked the last one decides. An item's ID
            // indexes tariffs, so in the A, B, X, Y example ID 2 yields X.
            for (MyAdapter.ListItem item : adapter.getItems() ) {
                if(item.getChecked()){
                    if(tariffs.get(item.getId()) instanceof Tariff){
                        Tariff tariff = (Tariff) tariffs.get(item.getId());
                        resultPack = new RateView(tariff, null);
                    }else
                    if(tariffs.get(item.getId()) instanceof Abonebent){
                        Abonebent abonebent = (Abonebent) tariffs.get(item.getId());
                        resultPack = new RateView(null, abonebent);
                    }
                }
            }
            // When nothing is checked, RESULT_OK is still returned and the extra is null.
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_RESULT_TARIFF, resultPack);
            setResult(RESULT_OK, resultIntent);
        }
        this.finish();
    }
}
