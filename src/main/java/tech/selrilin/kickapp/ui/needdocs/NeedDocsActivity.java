/*
 * Screen that asks the current user for the document photos they still owe and uploads them.
 * onCreate turns the user's required list into one photo item per known document. Tapping an item
 * asks for camera permission, or starts the camera writing into a fixed file per document. The
 * result is compressed and previewed. The send button builds a RegModel from those files and hands
 * it to NeedDocsViewModel. The activity then shows a loading panel until the view model's LiveData
 * reports an error, which it shows in an alert, or a success, which finishes the screen.
 */
package tech.selrilin.kickapp.ui.needdocs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import java.io.File;
import java.io.IOException;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.inspection.StaticSupport;
import tech.selrilin.kickapp.ui.profile.MyAdapter;
import tech.selrilin.kickapp.ui.registration.RegModel;
import tech.selrilin.kickapp.utils.AlertManager;

public class NeedDocsActivity extends AppCompatActivity implements MyAdapter.OnFormItemListener, View.OnClickListener {

    /**
     * Each document has one fixed file name, so retaking a photo writes over the previous file for
     * that document.
     */
    public static final String PHOTO_PAS1_FILE_NAME = "photoPas1.jpg";
    public static final String PHOTO_PAS2_FILE_NAME = "photoPas2.jpg";
    public static final String PHOTO_SELFIE_FILE_NAME = "photoSelfie.jpg";

    /**
     * These ids serve as adapter item ids and also as camera request codes, so onActivityResult
     * can find the tapped item from its requestCode.
     */
    static final int ITEM_ID_PAS_PHOTO1 = 10;
    static final int ITEM_ID_PAS_PHOTO2 = 11;
    static final int ITEM_ID_PAS_SELFIE = 9;

    private final static String LOGCAT_TAG = "RegActivity";

    static final int MY_PERMISSION_REQUEST_CAMERA = 0;

    private NeedDocsViewModel mViewModel;

    private MyAdapter adapter;

    private View loadingPanel;

    /**
     * The file most recently prepared for a capture. It is a plain field, so it is null again
     * after the activity is recreated, and onActivityResult checks for that.
     */
    private File photo;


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
     * Back and up are ignored while the loading panel is visible, so the screen cannot be left
     * while sendForm's upload is pending.
     */
    private void close() {
        if (loadingPanel.getVisibility() == View.GONE) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_docs);

        mViewModel = ViewModelProviders.of(this).get(NeedDocsViewModel.class);

        // The view model's repository is field-injected, so this must run before getCurUser is
        // called below.
        App.getInstance().getComponent().inject(mViewModel);

        loadingPanel = findViewById(R.id.loadingPanel);

        findViewById(R.id.send_button).setOnClickListener(this);

        Resources res = getResources();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.exit_button);


            actionBar.setTitle(R.string.need_docs_title);
        }

        adapter = new MyAdapter(getLayoutInflater(), new MyAdapter.ListItem[]{

                        new MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, res.getString(R.string.need_docs_photo_header))
                }
        );

        // One photo item per document the user still has to provide
        for (String item : mViewModel.getCurUser().required) {
            // Strings other than the three known ones keep -1, match no case and add no item. For
            // example, required = ["SELFIE", "PASSPORT_1"] yields the header, then the selfie
            // item, then the first passport item.
            int itemID = -1;
            switch (item) {
                case "PASSPORT_1":
                    itemID = 0;
                    break;
                case "PASSPORT_2":
                    itemID = 1;
                    break;
                case "SELFIE":
                    itemID = 2;
                    break;
            }

            switch (itemID) {

                case 0:
                    adapter.addItem(MyAdapter.Companion.createListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_IMG, res.getString(R.string.reg_passport_photo_first), ITEM_ID_PAS_PHOTO1, listItem -> {
                        listItem.setImg(res.getDrawable(R.drawable.ic_photo_sunrent));
                        return null;
                    }));

                    break;
                case 1:
                    adapter.addItem(MyAdapter.Companion.createListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_IMG, res.getString(R.string.reg_passport_photo_second), ITEM_ID_PAS_PHOTO2, listItem -> {
                        listItem.setImg(res.getDrawable(R.drawable.ic_photo_sunrent));
                        return null;
                    }));

                    break;
                case 2:
                    adapter.addItem(MyAdapter.Companion.createListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_IMG, res.getString(R.string.reg_passport_photo_selfie), ITEM_ID_PAS_SELFIE, listItem -> {
                        listItem.setImg(res.getDrawable(R.drawable.ic_photo_sunrent));
                        return null;
                    }));

                    break;
            }

        }

        adapter.setOnItemClickListener(this);

        ViewGroup rvContainer = findViewById(R.id.scrollable_layout);
        adapter.installOn(rvContainer);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Null is skipped because onStop resets an error result to null. An error hides the panel
        // so the user can resend, and a success closes the screen.
        mViewModel.getUploadDocsResult().observe(this, uploadDocsResult -> {
            if (uploadDocsResult == null) {
                return;
            }
            loadingPanel.setVisibility(View.GONE);
            if (uploadDocsResult.getError() != null) {
                AlertManager.showErrorAlert(this, uploadDocsResult.getError().getErrorMessage());
            }
            if (uploadDocsResult.getSuccess() != null) {

                loadingPanel.setVisibility(View.GONE);

                finish();
            }

        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart observes again, so this start's observer goes.
        mViewModel.getUploadDocsResult().removeObservers(this);

        // LiveData hands its current value to each new observer. Clearing an error here stops
        // onStart from showing the same alert again. A kept success still finishes the activity
        // when it becomes visible again.
        if (mViewModel.getUploadDocsResult().getValue() != null) {
            if (mViewModel.getUploadDocsResult().getValue().getError() != null) {
                mViewModel.getUploadDocsResult().setValue(null);
            }
        }
    }

    @Override
    public void onFormItemClick(MyAdapter.ListItem item) {
        switch (item.getId()) {
            case ITEM_ID_PAS_PHOTO1:
            case ITEM_ID_PAS_PHOTO2:
            case ITEM_ID_PAS_SELFIE:

                // All three photo items share this path and differ only in the file name chosen
                // from their id.
                int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // The tap is not retried after a grant, so the user has to tap the item again.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
                } else {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    try {
                        // createNewFile does nothing when the file already exists, so an earlier
                        // photo's file is reused as the output target.
                        photo = new File(storageDir, getPhotoFileName(item.getId()));
                        photo.createNewFile();

                    } catch (IOException e) {
                        e.printStackTrace();
                        AlertManager.showErrorAlert(this, getResources().getString(R.string.error_cannot_create_temp_file_for_photo));
                        break;
                    }

                    // The authority must match a FileProvider declared for the app. The camera
                    // writes the full image to this URI, which is why onActivityResult reads the
                    // file and ignores the returned intent.
                    Uri photoURI = FileProvider.getUriForFile(this, "tech.selrilin.kickapp.fileprovider", photo);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);


                    // Using the item id as the request code links the result back to the same list
                    // item.
                    startActivityForResult(intent, item.getId());

                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture leaves the item's preview as it was.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (photo == null) {
            AlertManager.showErrorAlert(this, "Возникла проблема при получении фотографии");
            return;
        }

        // Compression happens before decoding, so the preview is made from the file as it now
        // stands on disk.
        StaticSupport.compressBitmapFile(photo);

        MyAdapter.ListItem itemByID = adapter.getItemByID(requestCode);
        MyAdapter.Companion.setResizedDrawableFromBitmap(this, itemByID, BitmapFactory.decodeFile(photo.getAbsolutePath()));
        adapter.refreshView(itemByID);
    }

    /**
     * Maps the three item ids to their file names and returns null for any other id. Capture and
     * upload both use it, so they point at the same paths.
     */
    public static String getPhotoFileName(int itemId) {

        switch (itemId) {

            case ITEM_ID_PAS_SELFIE:
                return PHOTO_SELFIE_FILE_NAME;

            case ITEM_ID_PAS_PHOTO1:
                return PHOTO_PAS1_FILE_NAME;

            case ITEM_ID_PAS_PHOTO2:
                return PHOTO_PAS2_FILE_NAME;

            default:
                return null;
        }
    }

    /**
     * A file is set for each document that has an item in the adapter, that is, each required
     * document, whether or not a photo was taken. Documents that are not required stay null in the
     * model. The panel is shown after the upload call, which blocks close until the observer hides
     * it again.
     */
    private void sendForm() {

        File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        RegModel regModel = new RegModel();
        if (adapter.getItemByID(ITEM_ID_PAS_PHOTO1) != null) regModel.passPhoto1 = new File(externalFilesDir, getPhotoFileName(ITEM_ID_PAS_PHOTO1));
        if (adapter.getItemByID(ITEM_ID_PAS_PHOTO2) != null) regModel.passPhoto2 = new File(externalFilesDir, getPhotoFileName(ITEM_ID_PAS_PHOTO2));
        if (adapter.getItemByID(ITEM_ID_PAS_SELFIE) != null) regModel.passPhotoSelf = new File(externalFilesDir, getPhotoFileName(ITEM_ID_PAS_SELFIE));

        mViewModel.uploadDocs(regModel);
        loadingPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CAMERA: {
                // A denial only shows a toast. After a grant nothing is done, and the user taps
                // the item again.
                if ((grantResults.length != 1) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Необходимо предоставить доступ к камере", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the send button is registered with this listener.
        switch (v.getId()) {
            case R.id.send_button:
                sendForm();
                break;
        }
    }
}
