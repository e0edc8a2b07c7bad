/*
 * Wraps the fused location provider so one injected instance streams device positions into a
 * LiveData. startUpdate builds a high-accuracy request and registers the shared callback, and at
 * the same time checks the device location settings, asking the activity to show a fix-up dialog
 * when they can be resolved. Each result is posted to lastLocation, which observers read through
 * getLastLocation, and stopUpdate unregisters the callback.
 */
package tech.selrilin.kickapp.data;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationManager {
    private FusedLocationProviderClient mFusedLocationClient;
    private MutableLiveData<Location> lastLocation ;

    /**
     * Returns the live object itself, so observers see every fix posted by the callback.
     */
    public MutableLiveData<Location> getLastLocation() {
        return lastLocation;
    }

    @Inject
    public LocationManager(Context context) {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        lastLocation = new MutableLiveData<>();
    }

    public void startUpdate(Activity activity){
        // Removes any earlier registration of the same callback, so repeated calls do not stack
        // subscriptions.
        stopUpdate();

        //settings for request
        LocationRequest locationRequest = LocationRequest.create();
        // Updates are wanted every 10 s, accepted as often as every 5 s, and only after the device
        // moves at least 15 m.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setSmallestDisplacement(15f);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // Updates are requested without waiting for the settings check to finish.
        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback,null);

        task.addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Only resolvable failures open the system dialog, whose result returns to the
                // activity under request code 1; other failures are dropped.
                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(activity,
                                1);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    /**
     * Shared by startUpdate and stopUpdate, so removal targets the exact object that was
     * registered.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            Location location = locationResult.getLastLocation();
            // postValue hands the value to the main thread, so it works whichever thread runs the
            // callback; rapid posts may collapse to the latest one.
            lastLocation.postValue(location);
        }
    };

    public void stopUpdate(){
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }
}
