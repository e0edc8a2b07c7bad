package tech.selrilin.kickapp.ui.prime;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.response.PrimeCitiesResponse;
import tech.selrilin.kickapp.model.response.PrimeModelsResponse;

/**
 * Loads the prime cities and the prime models of a city, publishing each outcome through its own
 * LiveData; the last successful responses are kept for the screen to fall back on after an error.
 */
public class PrimeViewModel extends ViewModel {

    /**
     * These are filled by field injection and stay null until the component's inject runs.
     */
    @Inject
    public CarRepository carRepository;

    @Inject
    public UserRepository userRepository;

    /**
     * Created once per view model, so observers keep the same LiveData across configuration
     * changes.
     */
    private MutableLiveData<PrimeCitiesResult> citiesResult = new MutableLiveData<>();
    private MutableLiveData<PrimeModelsResult> modelsResult = new MutableLiveData<>();

    /**
     * Null until the first successful response arrives.
     */
    private PrimeCitiesResponse lastCities;
    private PrimeModelsResponse lastModels;

    public MutableLiveData<PrimeCitiesResult> getCitiesResult() {
        return citiesResult;
    }

    public MutableLiveData<PrimeModelsResult> getModelsResult() {
        return modelsResult;
    }

    /**
     * This keeps the last successful cities even after a later error.
     */
    public PrimeCitiesResponse getLastCities() {
        return lastCities;
    }

    public PrimeModelsResponse getLastModels() {
        return lastModels;
    }

    /**
     * Returns null until the repository's LiveData holds a value.
     */
    public User getCurUser() {
        return userRepository.getCurUser().getValue();
    }

    /**
     * Each call adds a permanent observer; results arrive through getCitiesResult.
     */
    public void getCities() {
        // Each call makes a new request. An earlier one is not cancelled, so every answer that
        // arrives is published.
        LiveData<Result> result = carRepository.getPrimeCities();
        result.observeForever(
                res -> {
                    if (res instanceof Result.Success) {
                        PrimeCitiesResponse data = (PrimeCitiesResponse) ((Result.Success) res).getData();
                        // Stored before the LiveData is set, so the observer already reads it.
                        lastCities = data;
                        citiesResult.setValue(new PrimeCitiesResult(data));
                    } else {
                        // Anything that is not Success is cast to Error, so Result must have only
                        // these two kinds.
                        citiesResult.setValue(new PrimeCitiesResult((Result.Error) res));
                    }
                }
        );
    }

    /**
     * Each call adds a permanent observer; results arrive through getModelsResult.
     */
    public void getModels(int cityId) {
        // The models are asked for the given city only.
        LiveData<Result> result = carRepository.getPrimeModels(cityId);
        result.observeForever(
                res -> {
                    if (res instanceof Result.Success) {
                        PrimeModelsResponse data = (PrimeModelsResponse) ((Result.Success) res).getData();
                        // As with lastCities, this is stored before setValue so an observer can
                        // already read it.
                        lastModels = data;
                        modelsResult.setValue(new PrimeModelsResult(data));
                    } else {
                        modelsResult.setValue(new PrimeModelsResult((Result.Error) res));
                    }
                }
        );
    }
}
