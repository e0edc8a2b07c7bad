/*
 * Holds the car-model list and the current filter for the filter screen. getFilter and setFilter
 * pass straight through to the injected filter repository. getModels wraps each repository
 * response in a ModelsResult and puts it into a single LiveData that observers get from
 * getModelsResult.
 */
package tech.selrilin.kickapp.ui.filters;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.FilterRepository;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.Filter;
import tech.selrilin.kickapp.model.response.ModelsResponse;

public class FiltersViewModel extends ViewModel {

    /**
     * One LiveData lives for the whole ViewModel, so every getModels call delivers into the same
     * stream.
     */
    private MutableLiveData<ModelsResult> modelsResult = new MutableLiveData<>();

    @Inject
    public CarRepository carRepository;

    @Inject
    public FilterRepository filterRepository;

    public MutableLiveData<ModelsResult> getModelsResult() {
        return modelsResult;
    }

    public Filter getFilter() {
        return filterRepository.getFilter();
    }

    public void setFilter(Filter filter) {
        filterRepository.setFilter(filter);
    }

    public void getModels() {
        // Each call adds another permanent observer on a fresh repository LiveData. Any response
        // that is not a Success is treated as a Result.Error.
        carRepository.getModels().observeForever(response -> {
            ModelsResult result;
            if (response instanceof Result.Success) {
                ModelsResponse data = ((Result.Success<ModelsResponse>) response).getData();
                result = new ModelsResult(data);
            } else {
                result = new ModelsResult((Result.Error) response);
            }
            this.modelsResult.setValue(result);
        });
    }
}
