/*
 * Forwards car-rental actions (booking, inspecting, driving, parking, finishing, horn, lights,
 * unlocking, rate lookup and agreement signing) to the repositories and turns each asynchronous
 * Result into a small result object posted on a LiveData field. Book, inspect, drive and park
 * share rentResult, and beep, light and unlock share beepResult, so an observer sees only the
 * latest outcome and cannot tell which action produced it. Order actions that succeed replace the
 * current user in the user repository with the user the server returns. The four repositories are
 * injected fields and must be set before any action runs.
 */
package tech.selrilin.kickapp.ui.carinfo;

import android.graphics.Bitmap;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.ImageManager;
import tech.selrilin.kickapp.data.LocationManager;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.Order;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.response.DefRateResponse;
import tech.selrilin.kickapp.model.response.FinishRentResponse;
import tech.selrilin.kickapp.model.response.UserInfoResponse;

/**
 * The injected fields are package-visible so the injector in this package can assign them
 * directly; each stays null until injection.
 */
public class CarInfoViewModel extends ViewModel {
    @Inject
    UserRepository userRepository;

    @Inject
    CarRepository carRepository;

    @Inject
    ImageManager imageManager;

    @Inject
    LocationManager locationManager;

    /**
     * Receives a success or error RentResult from book, inspect, drive and park.
     */
    private MutableLiveData<RentResult> rentResult = new MutableLiveData<>();
    /**
     * Receives the outcome of beep, light and unlock alike.
     */
    private MutableLiveData<RentResult> beepResult = new MutableLiveData<>();
    private MutableLiveData<DefRateResult> defRateResult = new MutableLiveData<>();
    private MutableLiveData<FinishResult> finishResult = new MutableLiveData<>();
    private MutableLiveData<List<Integer>> infoAboutRangeTime = new MutableLiveData<>();

    /**
     * Every call returns the same instance, so observers registered at different times follow one
     * stream.
     */
    MutableLiveData<RentResult> getRentResult() {
        return rentResult;
    }

    MutableLiveData<RentResult> getBeepResult() {
        return beepResult;
    }

    MutableLiveData<DefRateResult> getDefRateResult() {
        return defRateResult;
    }

    MutableLiveData<FinishResult> getFinishResult() {
        return finishResult;
    }

    MutableLiveData<List<Integer>> getInfoAboutRangeTime() {
        return infoAboutRangeTime;
    }

    /**
     * Returns the current snapshot rather than observing it, so the result is null until the
     * repository has been given a user.
     */
    public User getUser() {
        return userRepository.getCurUser().getValue();
    }

    MutableLiveData<Order> getCurrentOrder() {
        return userRepository.currentOrder;
    }

    public void updateUserInfo() {
        userRepository.updateUserInfo();
    }

    public void updateCars() {
        carRepository.updateCars();
    }


    void book(Integer carId, Integer tariffId, Integer abonementId) {
        // Uses the last known location as it stands; if none has been recorded yet the
        // coordinates are sent as null and the server decides.
        Location location = locationManager.getLastLocation().getValue();
        // On success the shown car is cleared and observer mode is switched off before the user is
        // replaced and success is posted; inspect, drive and park do only the last two steps.
        carRepository.book(carId, tariffId, abonementId, location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null).observeForever(userInfoResponseResult -> {
            if (userInfoResponseResult instanceof Result.Success) {
                UserInfoResponse userInfoResponse = ((Result.Success<UserInfoResponse>) userInfoResponseResult).getData();
                carRepository.currentShowCar.setValue(null);
                carRepository.setObserverMode(false);
                userRepository.setCurUser(userInfoResponse.user);
                rentResult.setValue(new RentResult(true));


            } else {
                // Anything that is not Result.Success is cast to Result.Error here and in every
                // handler below, so the repository must return only those two kinds.
                rentResult.setValue(new RentResult(((Result.Error) userInfoResponseResult)));

            }
        });
    }

    void inspect(Integer orderId) {
        carRepository.inspect(orderId).observeForever(userInfoResponseResult -> {
            if (userInfoResponseResult instanceof Result.Success) {

                UserInfoResponse userInfoResponse = ((Result.Success<UserInfoResponse>) userInfoResponseResult).getData();
                userRepository.setCurUser(userInfoResponse.user);
                rentResult.setValue(new RentResult(true));


            } else {
                rentResult.setValue(new RentResult(((Result.Error) userInfoResponseResult)));

            }
        });
    }


    public void finish(Integer orderId) {
        Location location = locationManager.getLastLocation().getValue();
        // Location is handled as in book; the second argument is passed as null, and the outcome
        // goes to finishResult rather than rentResult.
        carRepository.finish(orderId, null, location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null).observeForever(userInfoResponseResult -> {
            if (userInfoResponseResult instanceof Result.Success) {
                FinishRentResponse finishResponse = ((Result.Success<FinishRentResponse>) userInfoResponseResult).getData();
                userRepository.setCurUser(finishResponse.user);
                // The success case carries the ride report from the response, and the user in the
                // same response replaces the current user first.
                finishResult.setValue(new FinishResult(finishResponse.report));


            } else {
                finishResult.setValue(new FinishResult(((Result.Error) userInfoResponseResult)));

            }
        });

    }

    public void drive(Integer orderId) {
        carRepository.drive(orderId).observeForever(userInfoResponseResult -> {
            if (userInfoResponseResult instanceof Result.Success) {
                UserInfoResponse userInfoResponse = ((Result.Success<UserInfoResponse>) userInfoResponseResult).getData();
                userRepository.setCurUser(userInfoResponse.user);
                rentResult.setValue(new RentResult(true));


            } else {
                rentResult.setValue(new RentResult(((Result.Error) userInfoResponseResult)));

            }
        });
    }

    public void park(Integer orderId) {
        carRepository.park(orderId).observeForever(userInfoResponseResult -> {
            if (userInfoResponseResult instanceof Result.Success) {
                UserInfoResponse userInfoResponse = ((Result.Success<UserInfoResponse>) userInfoResponseResult).getData();
                userRepository.setCurUser(userInfoResponse.user);
                rentResult.setValue(new RentResult(true));
            } else {
                rentResult.setValue(new RentResult(((Result.Error) userInfoResponseResult)));
            }
        });
    }

    void getDefRate(int carId) {
        carRepository.getDefRate(carId).observeForever(result -> {
            if (result instanceof Result.Success) {
                DefRateResponse response = ((Result.Success<DefRateResponse>) result).getData();
                // The response's perminute value is what DefRateResult stores as its Rate.
                defRateResult.setValue(new DefRateResult(response.perminute));
            } else {
                defRateResult.setValue(new DefRateResult(((Result.Error) result)));
            }
        });
    }

    /**
     * Unlike the other actions, each call makes its own LiveData, so a caller observes only the
     * outcome of its own signing request.
     */
    public LiveData<RentResult> signDogovor() {
        MutableLiveData<RentResult> rentResultInner = new MutableLiveData<>();
        userRepository.signDogovor().observeForever(result -> {
            if (result instanceof Result.Success) {
                rentResultInner.setValue(new RentResult(true));

            } else {
                rentResultInner.setValue(new RentResult((Result.Error) result));

            }
        });
        return rentResultInner;
    }

    void beep(Integer orderId) {
        carRepository.beep(orderId).observeForever(booleanResult -> {
            if (booleanResult instanceof Result.Success) {
                Boolean result = ((Result.Success<Boolean>) booleanResult).getData();
                // The Boolean from the response is passed through, so a RentResult can report
                // false with no error attached.
                beepResult.setValue(new RentResult(result));
            } else {
                beepResult.setValue(new RentResult(((Result.Error) booleanResult)));
            }
        });
    }

    void light(Integer orderId) {
        carRepository.light(orderId).observeForever(booleanResult -> {
            if (booleanResult instanceof Result.Success) {
                Boolean result = ((Result.Success<Boolean>) booleanResult).getData();
                beepResult.setValue(new RentResult(result));
            } else {
                beepResult.setValue(new RentResult(((Result.Error) booleanResult)));
            }
        });
    }

    void unlock(Integer orderId) {
        carRepository.unlock(orderId).observeForever(booleanResult -> {
            if (booleanResult instanceof Result.Success) {
                Boolean result = ((Result.Success<Boolean>) booleanResult).getData();
                beepResult.setValue(new RentResult(result));
            } else {
                beepResult.setValue(new RentResult(((Result.Error) booleanResult)));
            }
        });
    }

    /**
     * Delegates to the image manager, which supplies the LiveData for the given model id.
     */
    LiveData<Bitmap> getCarImage(int modelId) {
        return imageManager.getCarImage(modelId);
    }
}
