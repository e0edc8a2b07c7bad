/*
 * Connects the inspection screen to the user, car and location data holders. It reads the current
 * user and order, asks for a car refresh, and turns the repository results for starting and
 * finishing a rent into screen-level results. Both initDrive and finish create a fresh LiveData
 * per call and observe the repository result with observeForever. On success they store the
 * returned user back into the user repository before publishing a RentResult or FinishResult. The
 * three injected fields must be filled before any method runs, because every method reads one of
 * them.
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
import tech.selrilin.kickapp.model.Order;
import tech.selrilin.kickapp.model.RentRequestModel;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.response.FinishRentResponse;
import tech.selrilin.kickapp.model.response.UserInfoResponse;
import tech.selrilin.kickapp.ui.carinfo.FinishResult;
import tech.selrilin.kickapp.ui.carinfo.RentResult;

public class InspectionViewModel extends ViewModel {

    /**
     * Assigned by member injection and null until then, like the two fields below.
     */
    @Inject
    UserRepository userRepository;
    @Inject
    CarRepository carRepository;
    @Inject
    LocationManager locationManager;

    /**
     * Returns a one-off snapshot of the held user rather than an observable, so later changes to
     * the user are not seen through this value.
     */
    public User getUser() {
        return userRepository.getCurUser().getValue();
    }


    public void updateCars() {
        carRepository.updateCars();
    }

    /**
     * Hands out the repository's own mutable holder, so a value set through it reaches every other
     * observer of the current order.
     */
    MutableLiveData<Order> getCurrentOrder() {
        return userRepository.currentOrder;
    }


    public LiveData<RentResult> initDrive(Integer orderId, RentRequestModel requestModel) {
        // A new holder per call, so each caller observes only the outcome of its own request.
        MutableLiveData<RentResult> liveData = new MutableLiveData<>();
        LiveData<Result> res = carRepository.initDrive(orderId, requestModel);
        res.observeForever(result -> {
            // Any result that is not Success is treated as, and cast to, Result.Error.
            if (result instanceof Result.Success) {
                UserInfoResponse response = ((Result.Success<UserInfoResponse>) result).getData();
                // The server's user replaces the cached user before the success flag is published,
                // so observers reacting to RentResult already see the updated user.
                userRepository.setCurUser(response.user);
                liveData.setValue(new RentResult(true));
            } else {
                liveData.setValue(new RentResult((Result.Error) result));
            }
        });
        return liveData;
    }

    /**
     * Finishes the order at the last known location. If no location has been delivered yet,
     * the coordinates are sent as null and the server decides.
     */
    public LiveData<FinishResult> finish(Integer orderId) {
        MutableLiveData<FinishResult> liveData = new MutableLiveData<>();
        // The location is read once, at call time; a fix that arrives after this line is not used
        // for this request.
        Location lastLocation = locationManager.getLastLocation().getValue();
        // The second argument is passed as null on every call from here.
        LiveData<Result> res = carRepository.finish(orderId, null, lastLocation != null ? lastLocation.getLatitude() : null, lastLocation != null ? lastLocation.getLongitude() : null);
        res.observeForever(result -> {
            if (result instanceof Result.Success) {
                FinishRentResponse response = ((Result.Success<FinishRentResponse>) result).getData();
                // The user is stored first and the report is published after it, the same order as
                // in initDrive.
                userRepository.setCurUser(response.user);
                liveData.setValue(new FinishResult(response.report));
            } else {
                liveData.setValue(new FinishResult((Result.Error) result));
            }
        });
        return liveData;
    }

}
