/*
 * Forwards the start and stop of location updates to the injected LocationManager, passing the
 * activity along on start. The field must be injected before either call.
 */
package tech.selrilin.kickapp.ui.main;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.LocationManager;

public class MainViewModel extends ViewModel {


    @Inject LocationManager locationManager;

    void startLocationUpdate(Activity activity) {
        locationManager.startUpdate(activity);
    }

    void stopLocationUpdate() {
        locationManager.stopUpdate();
    }

}
