/*
 * Loads tariffs for a car from the injected CarRepository and republishes each repository emission
 * as a TariffsResult on tariffsResult, which the activity observes. carRepository must be injected
 * before getTariffs is called.
 */
package tech.selrilin.kickapp.ui.tariff;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.TariffsResponse;

public class TariffsViewModel extends ViewModel {
    @Inject public CarRepository carRepository;
    private MutableLiveData<TariffsResult> tariffsResult = new MutableLiveData<>();

    public MutableLiveData<TariffsResult> getTariffsResult() {
        return tariffsResult;
    }

    public void getTariffs(int carId) {
        // Each call adds one observer with observeForever, and every emission of that LiveData is
        // forwarded.
        LiveData<Result<TariffsResponse>> liveData = (LiveData) carRepository.getTariffs(carId);

        liveData.observeForever((Result<TariffsResponse> result) -> {
            if (result instanceof Result.Success) {
                @SuppressWarnings("unchecked")
                Result.Success<TariffsResponse> tariffsData = ((Result.Success<TariffsResponse>) result);

                tariffsResult.setValue(new TariffsResult(tariffsData.getData()));
            } else {
                // Any result that is not a Success is cast to Result.Error. A null result gives a
                // TariffsResult with both fields null, which hides the activity's spinner without
                // adding rows or showing an alert.
                tariffsResult.setValue(new TariffsResult((Result.Error) result));
            }
        });
    }
}
