/*
 * Gives the finish-inspection screen access to the injected repositories and turns a finish call
 * into a LiveData of FinishResult. finish reads the last known location and passes the order id,
 * request and coordinates to CarRepository. On success it stores the returned user before
 * publishing the report, and any other result is published as the error. The three fields are set
 * by injection, so that must run before any method here is called.
 */
package tech.selrilin.kickapp.ui.inspection;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.LocationManager;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.FinishRequestModel;
import tech.selrilin.kickapp.model.Order;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.response.FinishRentResponse;
import tech.selrilin.kickapp.ui.carinfo.FinishResult;

public class FinishInspectViewModel extends ViewModel {
    @Inject
    CarRepository carRepository;
    @Inject
    LocationManager locationManager;
    @Inject
    UserRepository userRepository;

    /**
     * Returns the current value of the user LiveData, which is null if none has been set.
     */
    public User getUser() {
        return userRepository.getCurUser().getValue();
    }

    public void updateCars() {
        carRepository.updateCars();
    }

    /**
     * Returns the repository's own MutableLiveData, so callers read and can change the same order
     * holder.
     */
    MutableLiveData<Order> getCurrentOrder() {
        return userRepository.currentOrder;
    }

    public LiveData<FinishResult> finish(Integer orderId, FinishRequestModel requestModel) {
        MutableLiveData<FinishResult> finishResult = new MutableLiveData<>();
        // Takes the last known location. If there has been no fix yet, the coordinates are sent as
        // null and the server's refusal comes back as the error.
        Location location = locationManager.getLastLocation().getValue();
        // observeForever registers the observer with no lifecycle owner. Each value the repository
        // emits sets a new FinishResult.
        carRepository.finish(orderId, requestModel, location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null).observeForever(result -> {
            if (result instanceof Result.Success) {
                FinishRentResponse finishResponse = (FinishRentResponse) ((Result.Success) result).getData();
                // The user is replaced before the result is published, so code reacting to the
                // finish result already sees the new user.
                userRepository.setCurUser(finishResponse.user);
                finishResult.setValue(new FinishResult(finishResponse.report));
            } else {
                finishResult.setValue(new FinishResult((Result.Error) result));
            }
        });
        return finishResult;
    }
}
