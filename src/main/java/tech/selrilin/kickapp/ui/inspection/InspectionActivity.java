/*
 * Inspection screen for the current order with two actions. Continue sends a rent request and
 * closes on success. Cancel asks for confirmation, then finishes the order and opens the invoice.
 * Both actions show the loading panel, read the current order id from the view model and observe
 * the returned LiveData, hiding the panel when a result arrives. The action bar, the back button
 * and the cancel button all lead to the same confirmation.
 */
package tech.selrilin.kickapp.ui.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.RentRequestModel;
import tech.selrilin.kickapp.ui.carinfo.InvoiceActivity;
import tech.selrilin.kickapp.ui.profile.MyAdapter;
import tech.selrilin.kickapp.utils.AlertManager;

import timber.log.Timber;

public class InspectionActivity extends AppCompatActivity {
    private static final String DAMAGE_FILE_PREFIX = "LifcarDamage";
    private static final String LOGCAT_TAG = "InspectionActivity";
    static final int MY_PERMISSION_REQUEST_CAMERA = 0;
    private MyAdapter adapter;
    private ImageButton imageButton;
    private View loadingPanel;
    private Timer mTimer;
    private InspectionViewModel mViewModel;
    private File photo;
    private File photoSelfie;
    private long rentTime;
    private TextView timerTW;
    private final int ITEM_ID_EXISTS_STS = 1;
    private final int ITEM_ID_EXISTS_OSAGO = 2;
    private final int ITEM_ID_EXISTS_OTHERS = 3;
    private final int ITEM_ID_CAR_IS_CLEAN = 13;
    private final int ITEM_ID_SHOW_CONTRACT = 4;
    private final int ITEM_ID_AGREE = 5;
    private final int ITEM_ID_NEXT = 6;
    private final int ITEM_ID_COMMENT = 7;
    private final int ITEM_ID_SELFIE = 99;
    private final int ITEM_ID_PHOTO = 100;
    public final int MAX_PHOTO_COUNT = 8;
    private ArrayList<File> damages = new ArrayList<>();

    /**
     * Any options item, not only home, opens the confirmation and is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onCloseClick();
        return true;
    }

    @Override
    public void onBackPressed() {
        onCloseClick();
    }

    private void onCloseClick() {
        // The dialog is cancelable, so tapping outside it or pressing back dismisses it without
        // calling close.
        AlertManager.showAlert(new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.popup_cancel_inspect)).setPositiveButton("Да", (dialog, which) -> {
            dialog.dismiss();
            close();
        }).setNegativeButton("Нет", (dialog, which) -> dialog.dismiss()).setCancelable(true).create());
    }

    private void close() {
        // Ignore repeated requests while one is already running
        if (this.loadingPanel.getVisibility() == View.GONE) {
            this.loadingPanel.setVisibility(View.VISIBLE);
            // A current order must be set, since its id is read from getValue(). On success
            // finish() only schedules the close, so updateCars and the invoice launch still run,
            // and the invoice gets the success value under EXTRA_TAG_RIDE_REPORT.
            this.mViewModel.finish(this.mViewModel.getCurrentOrder().getValue().id).observe(this, result -> {
                if (result != null) {
                    // The panel is hidden only for a non-null result. Until one arrives, the
                    // visibility check in close keeps blocking new requests.
                    this.loadingPanel.setVisibility(View.GONE);
                    if (result.getError() != null) {
                        AlertManager.showErrorAlert(this, result.getError().getErrorMessage());
                    }
                    if (result.getSuccess() != null) {
                        Timber.d("finish InspectionActivity");
                        finish();
                        this.mViewModel.updateCars();
                        Intent intent = new Intent(this, InvoiceActivity.class);
                        intent.putExtra(InvoiceActivity.EXTRA_TAG_RIDE_REPORT, result.getSuccess());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection);
        // Clears any system UI flags, so the status and navigation bars are shown again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        this.mViewModel = ViewModelProviders.of(this).get(InspectionViewModel.class);
        App.getInstance().getComponent().inject(this.mViewModel);
        this.loadingPanel = findViewById(R.id.loadingPanel);
        this.imageButton = findViewById(R.id.cancel_button);
        this.imageButton.setOnClickListener(it -> onCloseClick());
        // The returned user is discarded; the getter has no side effects.
        this.mViewModel.getUser();
        findViewById(R.id.but_next).setOnClickListener(it -> sendInfo());
    }

    private void sendInfo() {
        // The request is sent as constructed, with no field set here.
        RentRequestModel requestModel = new RentRequestModel();
        this.loadingPanel.setVisibility(View.VISIBLE);
        this.mViewModel.initDrive(this.mViewModel.getCurrentOrder().getValue().id, requestModel).observe(this, result -> {
            if (result != null) {
                this.loadingPanel.setVisibility(View.GONE);
                if (result.getError() != null) {
                    AlertManager.showErrorAlert(this, result.getError().getErrorMessage());
                }
                // The null check comes first because getSuccess() is unboxed. Only true closes the
                // screen, so false leaves the user here with the panel hidden.
                if (result.getSuccess() != null && result.getSuccess()) {
                    this.loadingPanel.setVisibility(View.GONE);
                    finish();
                }
            }
        });
    }
}
