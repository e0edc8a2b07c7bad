/*
 * Wraps the DataManager network calls for the UI layer and turns each Retrofit response into a
 * Result held in LiveData. The car list and the current order car live in long-lived LiveData
 * fields that the repository owns. Every other request creates a fresh LiveData per call and
 * returns it at once with no value. One Result is posted to it later from the Retrofit callback.
 * Responses map in a fixed order: a parsed body becomes Success, an error body is parsed by
 * getError into an Error, and otherwise a shared preset error is posted. No retries or caching are
 * done here.
 */
package tech.selrilin.kickapp.data;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.selrilin.kickapp.model.Car;
import tech.selrilin.kickapp.model.ErrorCode;
import tech.selrilin.kickapp.model.FinishRequestModel;
import tech.selrilin.kickapp.model.PrimeRentModel;
import tech.selrilin.kickapp.model.RentRequestModel;
import tech.selrilin.kickapp.model.response.CarsResponse;
import tech.selrilin.kickapp.model.response.DefRateResponse;
import tech.selrilin.kickapp.model.response.DotsResponse;
import tech.selrilin.kickapp.model.response.FinishRentResponse;
import tech.selrilin.kickapp.model.response.GeoZonesResponse;
import tech.selrilin.kickapp.model.response.ModelsResponse;
import tech.selrilin.kickapp.model.response.PrimeCitiesResponse;
import tech.selrilin.kickapp.model.response.PrimeModelsResponse;
import tech.selrilin.kickapp.model.response.PrimeOptionsResponse;
import tech.selrilin.kickapp.model.response.TariffsResponse;
import tech.selrilin.kickapp.model.response.UserInfoResponse;

/**
 * Built with one DataManager and holds no lock. Its LiveData fields are the only shared state:
 * request callbacks write them through postValue, and callers write them through setValue.
 */
public class CarRepository {

    private static final String TAG = "CarRepository";
    private DataManager dataManager;
    /**
     * Latest car list from updateCars. It stays null until the first successful fetch and keeps
     * its old value when a fetch fails. It is returned as MutableLiveData, so callers can also
     * write it.
     */
    private MutableLiveData<ArrayList<Car>> cars;
    /**
     * Public and read or written by no method in this class, so whoever shows a car sets and
     * observes it directly.
     */
    public MutableLiveData<Car> currentShowCar = new MutableLiveData<>();
    /**
     * Car of the current order, written through setCurrentOrderCar. Because it is created in the
     * constructor, getCurrentOrderCar never returns null.
     */
    private MutableLiveData<Car> currentOrderCar;

    /**
     * Only stored and returned here, and no request in this class reads it, so callers decide what
     * it means. It is a boxed Boolean, so setObserverMode(null) is accepted and getObserverMode
     * then returns null.
     */
    private Boolean observerMode = false;

    //Объекты результата мы не меняем. Если результат запроса известен заранее, то делаем пост в LiveData
    private Result connectionError = new Result.Error(ErrorCode.CONNECTION_ERROR, "Не удалось подключиться к серверу");
    /**
     * The same two instances are posted to every request's LiveData, so an observer that changed a
     * received Error would change it for all later requests. connectionError comes from onFailure,
     * and from beep, light and unlock for a non-2xx reply with no error body. incorrectDataError
     * covers a reply with neither body nor error body.
     */
    private Result incorrectDataError = new Result.Error(ErrorCode.INCORRECT_DATA, "Получены некорректные данные");

    @Inject
    public CarRepository(DataManager dataManager) {
        // cars and currentOrderCar are created here and currentShowCar at its declaration, so all
        // three holders exist before any request runs.
        this.dataManager = dataManager;
        cars = new MutableLiveData<>();
        currentOrderCar = new MutableLiveData<>();
    }

    public void setObserverMode(Boolean observerMode) {
        this.observerMode = observerMode;
    }

    public Boolean getObserverMode() {
        return observerMode;
    }

    /**
     * Returns the same instance every time, so an observer attached once sees each later result
     * posted by updateCars.
     */
    public MutableLiveData<ArrayList<Car>> getCars() {
        return cars;
    }

    public MutableLiveData<Car> getCurrentOrderCar() {
        return currentOrderCar;
    }

    public void setCurrentOrderCar(Car car) {
        // setValue dispatches synchronously and must be called on the main thread, because
        // LiveData throws otherwise. The request callbacks in this class use postValue instead,
        // which may be called from any thread.
        this.currentOrderCar.setValue(car);
    }

    /**
     * Выбрасывает сообщение лога с информацией об ответе сервера
     * @param response Response из которого будет выцеплена инфа
     */
    private void logResponse(Response response) {
        // Response.toString in Retrofit prints the raw response line (protocol, code, message and
        // URL) and not the body, so payloads do not reach the log.
        Log.d(TAG, "logResponse: " + response.toString());
    }

    /**
     * Возвращает ошибку из сообщения.
     * @param body ResponseBody из которого берутся данные
     * @return Возвращает модель ошибки. Ошибка разбирается в момент получения сообщения
     */
    private tech.selrilin.kickapp.model.Error getError(ResponseBody body) {
        // Parses the whole error stream with Gson. An empty or non-JSON body, as a proxy may send,
        // gives INCORRECT_DATA with a generic server message, so the caller always gets an error.
        tech.selrilin.kickapp.model.Error error;
        try {
            // charStream reads the error body to its end, so each error body can be parsed only
            // once. A JSON object that lacks code or codeMessage still parses and leaves those
            // fields at their defaults, and they are passed on as they are.
            error = Objects.requireNonNull(new Gson().fromJson(body.charStream(), tech.selrilin.kickapp.model.Error.class));
        } catch (Exception ex) {
            // Fallback filled field by field. codeMessage is text for the user and is copied
            // unchanged into Result.Error by every caller.
            error = new tech.selrilin.kickapp.model.Error();
            error.code = ErrorCode.INCORRECT_DATA;
            error.codeMessage = "Ошибка сервера";
        }
        return error;
    }

    //Далее идут различные запросы на сервер
    /**
     * Обновляет список автомобилей
     */
    public void updateCars() {
        // Unlike the other requests, the result goes into the shared cars LiveData instead of a
        // per-call one, and a failure produces no Result at all.
        dataManager.getCars().enqueue(new Callback<CarsResponse>() {
            @Override
            public void onResponse(Call<CarsResponse> call, Response<CarsResponse> response) {
                CarsResponse body = response.body();
                // Only a reply that has a parsed body and a 2xx status updates the list. For
                // example, a 500, or a 204 whose body Retrofit leaves null, keeps the previous
                // list. body.cars is posted as is, so a response with a null cars field sets the
                // list to null.
                if (body!= null && response.isSuccessful()) {
                    cars.postValue(body.cars);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<CarsResponse> call, Throwable t) {
                // A network error, or a body the converter cannot parse, is only printed, and
                // observers of cars get no signal.
                t.printStackTrace();
            }
        });
    }

    /**
     * Бронирует автомобиль
     * @param vehicleId ID авто
     * @return LiveData с результатом. Может содержать модель или ошибку
     */
    public LiveData<Result> book(Integer vehicleId, Integer rateId, Integer abonementId, Double latitude, Double longitude) {
        // A new LiveData per call that holds no value when returned. The caller must observe this
        // exact instance to see the posted Result. Calling book twice sends two requests whose
        // results arrive in two independent LiveData.
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Retrofit fills body only for 2xx and errorBody only otherwise, so the order of checks
        // below picks the outcome. For example, 200 with JSON gives Success(UserInfoResponse), and
        // 409 with an error JSON gives Error(code, codeMessage). A 500 with an HTML page makes
        // getError fall back to INCORRECT_DATA, and a 204 with no body gives incorrectDataError.
        dataManager.book(vehicleId, rateId, abonementId, latitude, longitude).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                t.printStackTrace();
                // A timeout, a DNS error, or a 2xx body that the converter cannot parse all end
                // here, so the observer sees the same connection error for each of them.
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Завершает поездку
     * @param rentId ID поездки
     * @param finishRequestModel Фото самоката и повреждений
     * @param latitude Координаты широта, долгота
     * @return LiveData с информацией о счетах (либо ошибка)
     */
    public LiveData<Result> finish(Integer rentId, FinishRequestModel finishRequestModel, Double latitude, Double longitude) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // finishRequestModel and the coordinates are passed through unchanged. On success the
        // Result holds a FinishRentResponse, otherwise the same error mapping as book applies.
        dataManager.finish(rentId, finishRequestModel,  latitude, longitude).enqueue(new Callback<FinishRentResponse>() {
            @Override
            public void onResponse(Call<FinishRentResponse> call, Response<FinishRentResponse> response) {
                FinishRentResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<FinishRentResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Запрос на начало поездки
     * @param rentId ID поездки
     * @return Модель ошибки или модель результата
     */
    public LiveData<Result> drive(Integer rentId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Only the rent id is sent. The mapping matches book, so the observer tells the outcomes
        // apart by receiving Result.Success or Result.Error.
        dataManager.drive(rentId).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Запрос на парковку авто
     * @param rentId ID поездки
     * @return Модель ошибки или модель результата
     */
    public LiveData<Result> park(Integer rentId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Same request shape and mapping as drive, on the park call of DataManager. A success
        // again wraps a UserInfoResponse.
        dataManager.park(rentId).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Запрос на инспект авто
     * @param rentId ID поездки
     * @return Модель ошибки или модель результата
     */
    public LiveData<Result> inspect(Integer rentId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Same request shape and mapping as drive, on the inspect call. Each call returns its own
        // LiveData.
        dataManager.inspect(rentId).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Запрос на начало аренды с инспекта. Отсылает данные о местоположении авто
     * @param rentId ID поездки
     * @return Модель ошибки или модель результата
     */
    public LiveData<Result> initDrive(Integer rentId, RentRequestModel position) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Sends the position model together with the rent id. The response maps as in book, and
        // success wraps a UserInfoResponse.
        dataManager.initDrive(rentId, position).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Получает список тарифов по умочанию
     * @return Модель ошибки или модель результата
     */
    public LiveData<Result> getDefRate(int carId) {
        // carId is a primitive int, so unlike the Integer ids of the booking calls it cannot be
        // null when it reaches DataManager.
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Same mapping as book, for the given car id.
        dataManager.getDefRate(carId).enqueue(new Callback<DefRateResponse>() {
            @Override
            public void onResponse(Call<DefRateResponse> call, Response<DefRateResponse> response) {
                DefRateResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<DefRateResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Получает список тарифов
     * @return Модель ошибки или модель результата
     */
    public LiveData<Result> getTariffs(int carId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Same mapping as book, for the given car id.
        dataManager.getTariffs(carId).enqueue(new Callback<TariffsResponse>() {
            @Override
            public void onResponse(Call<TariffsResponse> call, Response<TariffsResponse> response) {
                // Success wraps the TariffsResponse as received. No filtering happens here beyond
                // the car id sent in the request.
                TariffsResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<TariffsResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Запрашивает модели авто
     * @return Модель ошибки или модель результата
     */
    public LiveData<Result> getModels() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Takes no parameters and caches nothing, so each call sends a new request and gets a new
        // LiveData. A caller that wants one copy must keep the returned instance.
        dataManager.getModels().enqueue(new Callback<ModelsResponse>() {
            @Override
            public void onResponse(Call<ModelsResponse> call, Response<ModelsResponse> response) {
                ModelsResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<ModelsResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Запрашивает список гео зон
     * @return Модель ошибки или модель результата
     */
    public LiveData<Result> getGeoZones() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Like getModels, this is a parameterless fetch with no caching. The zones arrive wrapped
        // in Success as a GeoZonesResponse.
        dataManager.getGeoZones().enqueue(new Callback<GeoZonesResponse>() {
            @Override
            public void onResponse(Call<GeoZonesResponse> call, Response<GeoZonesResponse> response) {
                GeoZonesResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<GeoZonesResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Подает сигнал автомобилю
     * @return Модель ошибки или true
     */
    public LiveData<Result> beep(Integer rentId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // The call is typed to a raw ResponseBody, so only the outcome counts. A success carries
        // Boolean true, not the body.
        dataManager.beep(rentId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Checks the error body first, unlike the typed requests. For example, 200 or 204
                // gives Success(true), and 403 with an error JSON gives the parsed Error. A
                // non-2xx reply without an error body gives connectionError rather than
                // incorrectDataError.
                ResponseBody body = response.errorBody();
                if (body == null) {
                    if (response.isSuccessful()) {
                        Result.Success success = new Result.Success<>(true);
                        retResult.postValue(success);
                    } else {
                        retResult.postValue(connectionError);
                    }
                } else {
                    tech.selrilin.kickapp.model.Error error = getError(body);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Мигает автомобилю
     * @return Модель ошибки или true
     */
    public LiveData<Result> light(Integer rentId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Same branching as beep: an error body is parsed, and otherwise isSuccessful chooses
        // between Success(true) and connectionError.
        dataManager.light(rentId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.errorBody();
                if (body == null) {
                    if (response.isSuccessful()) {
                        Result.Success success = new Result.Success<>(true);
                        retResult.postValue(success);
                    } else {
                        retResult.postValue(connectionError);
                    }
                } else {
                    tech.selrilin.kickapp.model.Error error = getError(body);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Открывает авто
     * @return true либо модель ошибки
     */
    public LiveData<Result> unlock(Integer rentId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Same outcome mapping as beep. The body of a successful unlock is not read, only its
        // status.
        dataManager.unlock(rentId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.errorBody();
                if (body == null) {
                    if (response.isSuccessful()) {
                        Result.Success success = new Result.Success<>(true);
                        retResult.postValue(success);
                    } else {
                        retResult.postValue(connectionError);
                    }
                } else {
                    tech.selrilin.kickapp.model.Error error = getError(body);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Отправит запрос для получения прайм моделей
     */
    public LiveData<Result> getPrimeModels(int cityId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();

        // From here through getPrimeCities the response is logged before the Result is posted. The
        // mapping is otherwise the one in book.
        dataManager.getPrimeModels(cityId).enqueue(new Callback<PrimeModelsResponse>() {
            @Override
            public void onResponse(Call<PrimeModelsResponse> call, Response<PrimeModelsResponse> response) {
                logResponse(response);
                PrimeModelsResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
            }

            @Override
            public void onFailure(Call<PrimeModelsResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Вернет список прайм опций
     */
    public LiveData<Result> getPrimeOptions(int modelId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();

        // modelId is sent as given. The mapping is as in book, with success wrapping a
        // PrimeOptionsResponse.
        dataManager.getPrimeOptions(modelId).enqueue(new Callback<PrimeOptionsResponse>() {
            @Override
            public void onResponse(Call<PrimeOptionsResponse> call, Response<PrimeOptionsResponse> response) {
                logResponse(response);
                PrimeOptionsResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
            }

            @Override
            public void onFailure(Call<PrimeOptionsResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Запрос на начало брони
     * @param model Модель с данными о броне
     * @return Либо ошибка либо данные
     */
    public LiveData<Result> startPrimeRent(PrimeRentModel model) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();

        // The callback is typed to ResponseBody, so Success holds the unparsed body and the
        // observer must read and parse it itself. An OkHttp ResponseBody can be consumed only
        // once, so only one reader gets its content.
        dataManager.startPrimeRent(model).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                logResponse(response);
                ResponseBody body = response.body();
                ResponseBody errBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Вернет список городов в которых доступны прайм тарифы
     * @return Либо ошибка либо список городов
     */
    public LiveData<Result> getPrimeCities() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Takes no parameters and returns a new LiveData per call. Success wraps a
        // PrimeCitiesResponse.
        dataManager.getPrimeCities().enqueue(new Callback<PrimeCitiesResponse>() {
            @Override
            public void onResponse(Call<PrimeCitiesResponse> call, Response<PrimeCitiesResponse> response) {
                logResponse(response);
                PrimeCitiesResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
            }

            @Override
            public void onFailure(Call<PrimeCitiesResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Отправит запрос на список точек
     * @return Либо точки, либо ошибка
     */
    public LiveData<Result> getDots() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        // Logs after posting, like the earlier typed requests, and maps the reply as in book.
        dataManager.getDots().enqueue(new Callback<DotsResponse>() {
            @Override
            public void onResponse(Call<DotsResponse> call, Response<DotsResponse> response) {
                DotsResponse body = response.body();
                ResponseBody errorBody = response.errorBody();
                if (body != null) {
                    Result.Success success = new Result.Success(body);
                    retResult.postValue(success);
                } else if (errorBody!= null){
                    tech.selrilin.kickapp.model.Error error = getError(errorBody);
                    Result.Error err = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(err);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<DotsResponse> call, Throwable t) {
                t.printStackTrace();
                // Failures in this class go to printStackTrace rather than Log, so they carry no
                // TAG and do not appear under the CarRepository log filter.
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }
}
