/*
 * Finish-inspection screen where the scooter photo is required and up to eight damage photos can
 * be added before the order is ended. Tapping a photo tile opens the camera with a file created in
 * advance, and the tile id serves as the request code. onActivityResult uses that id to decode and
 * rotate the image into the tile and compress the file. For damage photos it also inserts a new
 * tile and records the file. The next button requires the scooter tile to report a taken photo.
 * sendInfo then passes the scooter file and damage list to the view model and, on success,
 * refreshes the cars, closes and opens the invoice.
 */
package tech.selrilin.kickapp.ui.inspection;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.FinishRequestModel;
import tech.selrilin.kickapp.ui.carinfo.InvoiceActivity;
import tech.selrilin.kickapp.ui.profile.MyAdapter;
import tech.selrilin.kickapp.utils.AlertManager;

/**
 * Implements the adapter's item listener, so every tile tap reaches onFormItemClick with the
 * tapped item.
 */
public class FinishInspectActivity extends AppCompatActivity implements MyAdapter.OnFormItemListener {
    private static final String DAMAGE_FILE_PREFIX = "LifcarDamage";
    private static final String LOGCAT_TAG = "FinishInspecActivity";
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult. Camera launches use
     * tile ids as request codes instead.
     */
    static final int MY_PERMISSION_REQUEST_CAMERA = 0;
    private static final String TAG = "onFormItemClick";
    private MyAdapter adapter;
    private View loadingPanel;
    private FinishInspectViewModel mViewModel;
    /**
     * File of the latest capture of any kind, which the damage branch of onActivityResult reads.
     * These are plain fields, so a recreated activity starts with them null, and the null checks
     * in onActivityResult cover that case.
     */
    private File photo;
    private File photoLock;
    private File photoScooter;
    /**
     * Tile ids also serve as camera request codes, so they must stay distinct from each other.
     */
    private final int ITEM_ID_SCOOTER = 98;
    private final int ITEM_ID_LOCK = 99;
    private final int ITEM_ID_PHOTO = 100;
    /**
     * Once damages reaches this size the add tile is removed, so no further damage capture can
     * start.
     */
    public final int MAX_PHOTO_COUNT = 8;
    /**
     * Damage files in capture order. sendInfo hands this same list to the request.
     */
    private ArrayList<File> damages = new ArrayList<>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_inspect);
        // inject is called on every onCreate, including when ViewModelProviders returns the
        // instance kept across a configuration change.
        this.mViewModel = ViewModelProviders.of(this).get(FinishInspectViewModel.class);
        App.getInstance().getComponent().inject(this.mViewModel);
        this.loadingPanel = findViewById(R.id.loading_panel);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.exit_button);
        }
        this.damages.clear();
        // The scooter photo is required, and the photo item is the button that adds damage photos.
        // The click and result handlers below switch on these same ids.
        this.adapter = new MyAdapter(getLayoutInflater(), new MyAdapter.ListItem[]{MyAdapter.Companion.createListItem(MyAdapter.ItemsTypes.BIG_SELFIE, getString(R.string.inspection_photo_selfie), ITEM_ID_SCOOTER, it -> {
            it.setBacground(getDrawable(R.drawable.ic_scooter));
            return null;
        }), MyAdapter.Companion.createListItem(MyAdapter.ItemsTypes.BIG_IMG, getString(R.string.inspection_photo_take), ITEM_ID_PHOTO, it -> null)});
        this.adapter.setOnItemClickListener(this);
        this.adapter.installOn(findViewById(R.id.scrollable_layout));
        findViewById(R.id.but_next).setOnClickListener(it -> {
            // Only the scooter tile is checked. Damage photos are optional, and an empty list is
            // sent when none were taken.
            if (!this.adapter.getItemByID(ITEM_ID_SCOOTER).isPhotoTaken()) {
                AlertManager.showErrorAlert(this, getResources().getString(R.string.inspection_error_scooter_and_lock));
                return;
            }
            sendInfo();
        });
    }

    @Override
    public void onFormItemClick(MyAdapter.ListItem item) {
        Log.d(TAG, "onFormItemClick: ");
        switch (item.getId()) {
            case ITEM_ID_SCOOTER:
            case ITEM_ID_LOCK:
            case ITEM_ID_PHOTO:
                // If the permission is not yet granted, the first tap only asks for it, and the
                // user has to tap again after granting.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File photoDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    try {
                        if (item.getId() == ITEM_ID_SCOOTER) {
                            // The file name is fixed, so a retake reuses the same file.
                            // createNewFile then returns false without an error, and the camera
                            // overwrites the file.
                            File file = new File(photoDir, "scooter.jpg");
                            this.photo = file;
                            this.photoScooter = file;
                        } else if (item.getId() == ITEM_ID_LOCK) {
                            File file = new File(photoDir, "lock.jpg");
                            this.photo = file;
                            this.photoLock = file;
                        } else {
                            // Damage files go to the first external media directory, with the
                            // current time in milliseconds in the name, so each capture gets its
                            // own file.
                            File absolutePath = getExternalMediaDirs()[0];
                            this.photo = new File(absolutePath, DAMAGE_FILE_PREFIX + System.currentTimeMillis() + ".jpg");
                        }
                        this.photo.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        AlertManager.showErrorAlert(this, getResources().getString(R.string.error_cannot_create_temp_file_for_photo));
                        return;
                    }
                    Uri photoUri;
                    try {
                        // The authority must match the FileProvider the app declares, and the file
                        // must lie in a directory that provider exposes. Otherwise getUriForFile
                        // throws and the error alert is shown.
                        photoUri = FileProvider.getUriForFile(this, "tech.selrilin.kickapp.fileprovider", this.photo);
                    } catch (Exception e) {
                        AlertManager.showErrorAlert(this, getResources().getString(R.string.error_cannot_get_uri_for_photo));
                        e.printStackTrace();
                        return;
                    }
                    // The camera writes the full image into this file and returns no thumbnail, so
                    // the result is read from the file.
                    pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // onActivityResult switches on this request code to find the tile the image
                    // belongs to.
                    startActivityForResult(pictureIntent, item.getId());
                    return;
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
                return;
            default:
                return;
        }
    }

    private void sendInfo() {
        FinishRequestModel requestModel = new FinishRequestModel();
        // The list is passed as it is, so the request holds every damage file recorded so far.
        requestModel.damages = this.damages;
        requestModel.scooter = this.photoScooter;
        this.loadingPanel.setVisibility(View.VISIBLE);
        // A current order must be set in the view model, since its id is read from getValue().
        // Each tap makes a new request and observer. On error the panel is hidden and the screen
        // stays open, so the user can try again.
        this.mViewModel.finish(this.mViewModel.getCurrentOrder().getValue().id, requestModel).observe(this, result -> {
            if (result != null) {
                this.loadingPanel.setVisibility(View.GONE);
                if (result.getError() != null) {
                    AlertManager.showErrorAlert(this, result.getError().getErrorMessage());
                }
                if (result.getSuccess() != null) {
                    this.mViewModel.updateCars();
                    // finish() only schedules the close, so the invoice activity is still started
                    // from this context with the report as an extra.
                    finish();
                    Intent intent = new Intent(this, InvoiceActivity.class);
                    intent.putExtra(InvoiceActivity.EXTRA_TAG_RIDE_REPORT, result.getSuccess());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the capture is cancelled, the empty file that was created beforehand stays on disk.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case ITEM_ID_SCOOTER:
                if (this.photoScooter == null) {
                    Log.e(LOGCAT_TAG, "photoSelfie == null");
                    return;
                }
                try {
                    // The tile is built from the camera output before
                    // StaticSupport.compressBitmapFile runs on the same file.
                    MyAdapter.Companion.setDrawableFromBitmap(this, this.adapter.getItemByID(ITEM_ID_SCOOTER), getRotatedImage(this.photoScooter.getAbsolutePath()));
                } catch (IOException e) {
                    // On a decode failure the error is only printed. The tile is still refreshed
                    // and the file is still compressed.
                    e.printStackTrace();
                }
                this.adapter.refreshView(this.adapter.getItemByID(ITEM_ID_SCOOTER));
                StaticSupport.compressBitmapFile(this.photoScooter);
                return;
            case ITEM_ID_LOCK:
                if (this.photoLock == null) {
                    Log.e(LOGCAT_TAG, "photoSelfie == null");
                    return;
                }
                try {
                    MyAdapter.Companion.setDrawableFromBitmap(this, this.adapter.getItemByID(ITEM_ID_LOCK), getRotatedImage(this.photoLock.getAbsolutePath()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.adapter.refreshView(this.adapter.getItemByID(ITEM_ID_LOCK));
                StaticSupport.compressBitmapFile(this.photoLock);
                return;
            case ITEM_ID_PHOTO:
                if (this.photo == null) {
                    Log.e(LOGCAT_TAG, "photo == null");
                    return;
                }
                // Each damage photo becomes a new tile with no id. Only the add button keeps
                // ITEM_ID_PHOTO.
                MyAdapter.ListItem newPhotoButton = new MyAdapter.ListItem(MyAdapter.ItemsTypes.BIG_IMG, getResources().getString(R.string.inspection_photo_take));
                try {
                    MyAdapter.Companion.setDrawableFromBitmap(this, newPhotoButton, getRotatedImage(this.photo.getAbsolutePath()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                StaticSupport.compressBitmapFile(this.photo);
                // The file is recorded even when decoding it for the tile failed.
                this.damages.add(this.photo);
                // The new damage photo goes right before the "take photo" button
                MyAdapter.ListItem photoButton = this.adapter.getItemByID(ITEM_ID_PHOTO);
                // Inserting at the add tile's index moves the add tile one place right, so it
                // stays after every damage tile. For example, [scooter, add] becomes [scooter,
                // damage1, add].
                int photoButtonIndex = this.adapter.getItems().indexOf(photoButton);
                this.adapter.getItems().add(photoButtonIndex, newPhotoButton);
                // With MAX_PHOTO_COUNT at 8, the eighth damage photo brings the size to 8 and the
                // add tile is removed, leaving no ITEM_ID_PHOTO item to tap.
                if (this.damages.size() >= MAX_PHOTO_COUNT) {
                    this.adapter.getItems().remove(this.adapter.getItemByID(ITEM_ID_PHOTO));
                }
                // The view is reinstalled rather than refreshed because items were inserted or
                // removed.
                this.adapter.reinstallOn(findViewById(R.id.scrollable_layout));
                return;
            default:
                return;
        }
    }

    /**
     * Decodes the whole file and rotates it by the angle its EXIF orientation names, which is 90,
     * 180 or 270 degrees. Any other value returns the bitmap as decoded.
     */
    private Bitmap getRotatedImage(String src) throws IOException {
        ExifInterface ei = new ExifInterface(src);
        // Mirrored orientations are left as they are.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        // The 90 and 270 checks cannot match after the 180 case, so at most one rotation is
        // applied.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            bitmap = rotateImage(bitmap, 180.0f);
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return rotateImage(bitmap, 90.0f);
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return rotateImage(bitmap, 270.0f);
        }
        return bitmap;
    }

    /**
     * createBitmap builds a new bitmap sized to the rotated bounds, so a 400x300 source rotated by
     * 90 gives 300x400. Passing true for filtering smooths the resampled pixels.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Takes the window token from any view in the window. Flags 0 hides the keyboard however it
     * was shown.
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CAMERA:
                // An empty results array, as from an interrupted request, counts as a denial and
                // shows the toast.
                if (!(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Необходимо предоставить доступ к камере", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
