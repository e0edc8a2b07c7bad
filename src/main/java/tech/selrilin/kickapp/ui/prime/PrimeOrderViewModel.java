/*
 * Runs two repository calls for the prime order screen, fetching options for a model id and
 * starting a rent. It republishes each outcome on a LiveData that lives as long as the view model.
 * Each call observes the repository's LiveData with no lifecycle. A Result.Success becomes a
 * success wrapper and anything else becomes an error wrapper.
 */
package tech.selrilin.kickapp.ui.prime;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.PrimeRentModel;
import tech.selrilin.kickapp.model.response.PrimeOptionsResponse;

public class PrimeOrderViewModel extends ViewModel {

    @Inject
    public CarRepository carRepository;

    /**
     * These fields outlive configuration changes along with the view model, so a screen that
     * observes them again gets the latest result.
     */
    private MutableLiveData<PrimeOptinsResult> optionsResult = new MutableLiveData<>();
    private MutableLiveData<PrimeOrderResult> primeOrderResult = new MutableLiveData<>();

    public MutableLiveData<PrimeOptinsResult> getOptionsResult() {
        return optionsResult;
    }
    public MutableLiveData<PrimeOrderResult> getPrimeOrderResult() {
        return primeOrderResult;
    }

    public void getOptions(int modelId) {
        LiveData<Result> result = carRepository.getPrimeOptions(modelId);
        result.observeForever(
                res -> {
                    if (res instanceof Result.Success) {
                        PrimeOptionsResponse data = (PrimeOptionsResponse) ((Result.Success) res).getData();
                        // setValue is allowed here because LiveData delivers observeForever
                        // callbacks on the main thread.
                        optionsResult.setValue(new PrimeOptinsResult(data));
                    } else {
                        // Any result that is not a Success is treated as an error and cast to
                        // Result.Error.
                        optionsResult.setValue(new PrimeOptinsResult((Result.Error) res));
                    }
                }
        );
    }

    public void startPrimeRent(PrimeRentModel model) {
        LiveData<Result> result = carRepository.startPrimeRent(model);
        result.observeForever(
                res -> {
                    if (res instanceof Result.Success) {
                        ResponseBody data = (ResponseBody) ((Result.Success) res).getData();
                        primeOrderResult.setValue(new PrimeOrderResult(data));
                    } else {
                        primeOrderResult.setValue(new PrimeOrderResult((Result.Error) res));
                    }
                }
        );
    }

}
