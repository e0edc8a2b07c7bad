/*
 * Keeps a filtered view of the car list: it subscribes to CarRepository's cars and, on each
 * update, publishes to filteredCars only the cars whose model is not disabled and whose fuel is at
 * least the filter's minimum. The current Filter starts from the one saved through DataManager, or
 * a new Filter if none is saved, and setFilter both re-runs the filtering on the latest cars and
 * saves the new filter.
 */
package tech.selrilin.kickapp.data;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import tech.selrilin.kickapp.model.Car;
import tech.selrilin.kickapp.model.Error;
import tech.selrilin.kickapp.model.ErrorCode;
import tech.selrilin.kickapp.model.Filter;

public class FilterRepository {

    private static final String TAG = "FilterRepository";

    private DataManager dataManager;
    private CarRepository carRepository;

    private Filter filter = new Filter();
    private MutableLiveData<ArrayList<Car>> filteredCars;
    private Result connectionError = new Result.Error(ErrorCode.CONNECTION_ERROR, "Не удалось подключиться к серверу");
    private Result incorrectDataError = new Result.Error(ErrorCode.INCORRECT_DATA, "Получены некорректные данные");

    @Inject
    public FilterRepository(DataManager dataManager,
            CarRepository carRepository) {
        this.dataManager = dataManager;
        filteredCars = new MutableLiveData<>();
        this.carRepository = carRepository;
        // The saved filter is loaded before the observer is registered, so cars already present
        // are filtered with it. observeForever is never removed, so this repository stays
        // subscribed for its whole life.
        if (dataManager.getFilterLocal() != null) {
            this.filter = dataManager.getFilterLocal();
        }
        carRepository.getCars().observeForever(cars -> filter(cars));
    }

    /**
     * Returns the held Filter object itself; changing its fields alters what the next filtering
     * pass uses but does not re-filter, so call setFilter to apply a change at once.
     */
    public Filter getFilter() {
        return filter;
    }

    /**
     * A null list returns early and leaves the previous result in filteredCars. The fuel test is
     * inclusive: with minFuel 20, a car at 20 is kept and one at 19 is dropped.
     */
    private void filter(ArrayList<Car> cars) {
        if (cars == null) return;
        ArrayList<Car> filteredCars = new ArrayList<>();
        for (Car c : cars) {
            if (!filter.disabledModels.contains(c.model.id)) {
                if (filter.minFuel <= c.fuel) {
                    filteredCars.add(c);
                }
            }
        }
        // setValue must run on the main thread, so setFilter has to be called there too.
        this.filteredCars.setValue(filteredCars);
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
        filter(carRepository.getCars().getValue());
        dataManager.saveFilterLocal(filter);
    }

    public MutableLiveData<ArrayList<Car>> getFilteredCars() {
        return filteredCars;
    }


    private void logResponse(Response response) {
        Log.d(TAG, "logResponse: " + response.toString());
    }

    private Error getError(ResponseBody err) {
        return new Gson().fromJson(err.charStream(), Error.class);
    }
}
