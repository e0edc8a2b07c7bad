/*
 * Holds the image manager that the app component injects, and hands out the LiveData image for a
 * car model id.
 */
package tech.selrilin.kickapp.ui.prime;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.ImageManager;

public class PrimeCarViewModel extends ViewModel {

    @Inject
    public ImageManager imageManager;

    LiveData<Bitmap> getBmp(int id) {
        return imageManager.getPrimeCarImage(id);
    }
}
