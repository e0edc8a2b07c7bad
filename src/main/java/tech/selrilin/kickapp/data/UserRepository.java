/*
 * Wraps remote user-account calls made through DataManager and reports each outcome as a Result in
 * a new LiveData, so a screen observes exactly one answer per request. Most callbacks map the
 * Retrofit response the same way. A parsed body becomes Result.Success, and an error body is
 * parsed by getError into Result.Error. Any other response becomes the shared incorrect-data
 * error, and a transport failure becomes the shared connection error. Calls that return a user
 * pass it to setCurUser, which keeps curUser, currentOrder and the car held by CarRepository in
 * step. getSms stores the phone number that sendSms later sends, so the two must run in that
 * order.
 */
package tech.selrilin.kickapp.data;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.selrilin.kickapp.model.Config;
import tech.selrilin.kickapp.model.Error;
import tech.selrilin.kickapp.model.ErrorCode;
import tech.selrilin.kickapp.model.Order;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.response.BankCardsResponse;
import tech.selrilin.kickapp.model.response.BonusPacksResponse;
import tech.selrilin.kickapp.model.response.FAQResponse;
import tech.selrilin.kickapp.model.response.GetSmsResponse;
import tech.selrilin.kickapp.model.response.HistoryResponse;
import tech.selrilin.kickapp.model.response.InsuranceItemsResponse;
import tech.selrilin.kickapp.model.response.InsuranceResponse;
import tech.selrilin.kickapp.model.response.OrderResponse;
import tech.selrilin.kickapp.model.response.SendSmsResponse;
import tech.selrilin.kickapp.model.response.SupportInfoResponse;
import tech.selrilin.kickapp.model.response.UserInfoResponse;
import tech.selrilin.kickapp.ui.registration.RegModel;

import timber.log.Timber;

/**
 * Keeps the session only in memory: nothing in this class saves the user, so a new instance starts
 * with no user and no current order.
 */
public class UserRepository {
    /**
     * Used only by logResponse; the other logging in this class goes through Timber.
     */
    private static final String TAG = "UserRepository";
    private DataManager dataManager;
    private CarRepository carRepository;

    /**
     * Written by getSms and read by sendSms. It stays null until getSms has run once, and a later
     * getSms call overwrites it.
     */
    private String phoneNum;

    /**
     * These two results are built once and reused for every failed call, so the same instance can
     * be posted to many LiveData objects at once; any change to one would show in every later
     * result that reuses it.
     */
    private Result connectionError = new Result.Error(ErrorCode.CONNECTION_ERROR, "Не удалось подключиться к серверу");
    /**
     * Posted when a response carries neither a parsed body nor an error body.
     */
    private Result incorrectDataError = new Result.Error(ErrorCode.INCORRECT_DATA, "Получены некорректные данные");

    /**
     * Created once in the constructor and never replaced. It has no value until the first
     * setCurUser, so getValue() returns null before then.
     */
    private MutableLiveData<User> curUser;
    /**
     * Within this class, only setCurUser writes this, and it chooses the order from the user's
     * order list. Callers observe it to follow the selected order.
     */
    public MutableLiveData<Order> currentOrder = new MutableLiveData<>();

    /**
     * Built by a javax.inject container. Because curUser is created here and never reassigned,
     * observers attached through getCurUser keep receiving every later user.
     */
    @Inject
    public UserRepository(DataManager dataManager, CarRepository carRepository) {
        this.dataManager = dataManager;
        this.carRepository = carRepository;
        curUser = new MutableLiveData<>();
    }

    /**
     * Returns the same live object on every call. The type is mutable, so a caller that sets a
     * value here skips the order and car syncing done in setCurUser.
     */
    public MutableLiveData<User> getCurUser() {
        return curUser;
    }

    /**
     * Stores a new user, picks the current order from its orders and updates the car in
     * CarRepository. It uses setValue, which LiveData accepts only on the main thread, and the
     * callbacks below call it directly.
     */
    public void setCurUser(User curUser) {
        Timber.d("setCurUser");
        // The parameter shadows the field. A null user means logged out and is replaced by a fresh
        // NO_AUTHED user, so curUser never holds null once this method has run.
        if (curUser == null) {
            curUser = new User();
            curUser.status = User.UserStatus.NO_AUTHED;
        }

        ArrayList<Order> oldOrders = null;

        // On the first call curUser has no value, so getValue() is null and the dereference
        // throws. The catch leaves oldOrders null, which turns off the one-new-order check below.
        try {
            oldOrders = this.curUser.getValue().orders;
        } catch (Exception e) {
            // no previous user yet
        }


        Order newCurrOrder = null;
        // Choosing an order needs a non-empty list. A null or empty list goes to the else branch
        // and clears both the order and the car.
        if (curUser.orders != null && curUser.orders.size() > 0) {
            if (currentOrder.getValue() != null) {
                // Exactly one more order than before counts as a new order, and the last element
                // is taken. For example, 2 old orders and 3 new ones give a difference of 1, so
                // index 2 is chosen. A difference of 0 or 2 falls through to the search by id.
                if (oldOrders != null && curUser.orders.size() - oldOrders.size() == 1) {
                    newCurrOrder = curUser.orders.get(curUser.orders.size() - 1);
                } else {
                    // Looks for the order whose id equals the id of the order selected before.
                    // This needs the current order's id to be non-null, because equals is called
                    // on it.
                    for (Order o : curUser.orders) {
                        if (currentOrder.getValue().id.equals(o.id)) {
                            newCurrOrder = o;
                            break;
                        }
                    }
                }
            }
            // Falls back to the first order when no order was selected yet or the previous id is
            // no longer in the list. For example, if order 7 was current and the new list holds
            // only 8 and 9, order 8 is chosen.
            if (newCurrOrder == null) {
                newCurrOrder = curUser.orders.get(0);
            }
            // The order and the car are set before curUser, so when curUser observers run,
            // currentOrder already matches the new user.
            currentOrder.setValue(newCurrOrder);

            // The order's car is passed on as it is, including null, so CarRepository follows the
            // selected order.
            carRepository.setCurrentOrderCar(newCurrOrder.car);
        } else {
            // Clearing both values here means no order or car from a previous user survives a
            // logout or an account with no orders.
            currentOrder.setValue(null);
            carRepository.setCurrentOrderCar(null);
        }

        // Set last, after the order state it depends on has been updated.
        this.curUser.setValue(curUser);
    }

    /**
     * Writes Retrofit's Response.toString() to the debug log. Each callback calls this after
     * posting its result, on every response path.
     */
    private void logResponse(Response response) {
        Log.d(TAG, "logResponse: " + response.toString());
    }

    /**
     * Parses a server error body into Error. Any failure in reading or parsing, such as a non-JSON
     * body, yields INCORRECT_DATA with a generic server message. The caller always gets a non-null
     * object.
     */
    private Error getError(ResponseBody errorBody) {
        Gson gson = new Gson();
        Error errors;
        try {
            // Gson returns null for an empty body instead of throwing, so null is turned into the
            // fallback too.
            errors = Objects.requireNonNull(gson.fromJson(errorBody.charStream(), Error.class));
        } catch (Exception ex) {
            errors = new Error();
            errors.code = ErrorCode.INCORRECT_DATA;
            errors.codeMessage = "Ошибка сервера";
        }
        return errors;
    }

    /**
     * Asks the server to send a code to the phone number. The number is kept for sendSms whether
     * or not the request succeeds.
     */
    public MutableLiveData<Result> getSms(String phoneNum) {
        // The number is stored before the request goes out, so even a call that fails replaces the
        // number that sendSms will use.
        this.phoneNum = phoneNum;
        // A new LiveData for each call, so observers see only this request's result. It is still
        // empty when returned and gets exactly one value from the callback.
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getSms(phoneNum).enqueue(new Callback<GetSmsResponse>() {
            @Override
            public void onResponse(Call<GetSmsResponse> call, Response<GetSmsResponse> response) {
                GetSmsResponse getSmsResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                // Retrofit fills body() only for a 2xx response that parsed. For other status
                // codes body() is null and errorBody() holds the raw reply, which is what the next
                // branch reads.
                if (getSmsResponse != null) {
                    Result.Success<GetSmsResponse> result =
                            new Result.Success<>(getSmsResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    // Reached, for example, when a 2xx response has no content, such as a 204, so
                    // both body() and errorBody() are null.
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<GetSmsResponse> call, Throwable t) {
                // Called for transport or conversion failures. The cause is only printed;
                // observers get the shared connectionError with no detail about what failed.
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Checks the code against the phone number saved by the last getSms. Without a prior getSms
     * call, the phone sent is null.
     */
    public MutableLiveData<Result> sendSms(String code) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.sendSms(phoneNum, code).enqueue(new Callback<SendSmsResponse>() {
            @Override
            public void onResponse(Call<SendSmsResponse> call, Response<SendSmsResponse> response) {
                SendSmsResponse sendSmsResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (sendSmsResponse != null) {
                    // The user is stored before the success result is posted. postValue delivers
                    // later on the main thread, so observers of the result already find curUser
                    // updated. A null user in the response is stored as a NO_AUTHED user.
                    setCurUser(sendSmsResponse.user);
                    Result.Success<SendSmsResponse> result =
                            new Result.Success<>(sendSmsResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<SendSmsResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Reloads the user from the server and stores it. Any HTTP error or empty reply logs the
     * session out locally, while a transport failure keeps the last known user.
     */
    public MutableLiveData<Result> updateUserInfo() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getUserInfo().enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (userInfoResponse != null) {
                    setCurUser(userInfoResponse.user);
                    Result.Success<UserInfoResponse> result =
                            new Result.Success<>(userInfoResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    // Any HTTP error, for example 401 or 500, resets the session to NO_AUTHED and
                    // clears the current order and car before the error is posted.
                    setCurUser(null);
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    setCurUser(null);
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                // A transport failure does not touch curUser, so an offline device keeps showing
                // the user it had.
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Fetches the same user info as updateUserInfo but only returns it to the observer; a
     * successful reply is not passed to setCurUser, so curUser and currentOrder stay as they were.
     */
    public MutableLiveData<Result> updateUserInfoForRangeTime() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getUserInfo().enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (userInfoResponse != null) {
                    Result.Success<UserInfoResponse> result =
                            new Result.Success<>(userInfoResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    // Unlike updateUserInfo, an HTTP error here leaves the stored user in place.
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    // Only a reply with neither body nor error body resets the session here.
                    setCurUser(null);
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
     * Read-only request: the result goes to the observer and no field of the repository changes.
     */
    public MutableLiveData<Result> getHistory() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getHistory().enqueue(new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                HistoryResponse historyResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (historyResponse != null) {
                    Result.Success<HistoryResponse> result =
                            new Result.Success<>(historyResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Logs out on the server and, only when the server confirms, clears the local session.
     */
    public MutableLiveData<Result> logout() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.logout().enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                // Success is decided by the 2xx status, not by a non-null body, so a success reply
                // with no content still logs out. The posted Success may then wrap null.
                if (response.isSuccessful()) {
                    // The local reset happens only after the server confirms. On an HTTP error or
                    // a transport failure the user stays logged in locally.
                    setCurUser(null);
                    Result.Success<UserInfoResponse> result =
                            new Result.Success<>(userInfoResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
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
     * Fetches the cards each time; nothing is cached here, so every call goes to the server.
     */
    public MutableLiveData<Result> getBankCards() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getBankCards().enqueue(new Callback<BankCardsResponse>() {
            @Override
            public void onResponse(Call<BankCardsResponse> call, Response<BankCardsResponse> response) {
                BankCardsResponse bankCardsResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (bankCardsResponse != null) {
                    Result.Success<BankCardsResponse> result =
                            new Result.Success<>(bankCardsResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<BankCardsResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Returns the same response type as getBankCards, so one observer can handle the reply of
     * either call the same way. The stored user is not refreshed.
     */
    public MutableLiveData<Result> setMainCard(int cardId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.setMainCard(cardId).enqueue(new Callback<BankCardsResponse>() {
            @Override
            public void onResponse(Call<BankCardsResponse> call, Response<BankCardsResponse> response) {
                BankCardsResponse bankCardsResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (bankCardsResponse != null) {
                    Result.Success<BankCardsResponse> result =
                            new Result.Success<>(bankCardsResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<BankCardsResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Shares the response type and the result mapping of setMainCard; the card id is passed
     * through unchecked.
     */
    public MutableLiveData<Result> deleteCard(int cardId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.deleteCard(cardId).enqueue(new Callback<BankCardsResponse>() {
            @Override
            public void onResponse(Call<BankCardsResponse> call, Response<BankCardsResponse> response) {
                BankCardsResponse bankCardsResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (bankCardsResponse != null) {
                    Result.Success<BankCardsResponse> result =
                            new Result.Success<>(bankCardsResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<BankCardsResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * On success the user returned by the server replaces the stored one, which also reselects the
     * current order. An HTTP error leaves the stored user as it was.
     */
    public MutableLiveData<Result> payDebt() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.payDebt().enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (userInfoResponse != null) {
                    setCurUser(userInfoResponse.user);
                    Result.Success<UserInfoResponse> result =
                            new Result.Success<>(userInfoResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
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
     * Sends the registration form. On success the returned user becomes the stored user; any HTTP
     * error or empty reply resets the session to NO_AUTHED.
     */
    public MutableLiveData<Result> registration(RegModel regModel) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.registration(regModel).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (userInfoResponse != null) {
                    setCurUser(userInfoResponse.user);
                    Result.Success<UserInfoResponse> result =
                            new Result.Success<>(userInfoResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    // The reset runs before the error is posted, so the error observer already
                    // sees a logged-out user.
                    setCurUser(null);
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    setCurUser(null);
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
     * Follows the same state rules as registration: the returned user is stored on success, and
     * the session is reset on any HTTP error or empty reply.
     */
    public MutableLiveData<Result> uploadDocs(RegModel regModel) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.uploadDocs(regModel).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (userInfoResponse != null) {
                    setCurUser(userInfoResponse.user);
                    Result.Success<UserInfoResponse> result =
                            new Result.Success<>(userInfoResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    setCurUser(null);
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    setCurUser(null);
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
     * Returned as read-only LiveData. The fetched order is not merged into currentOrder or the
     * stored user's orders.
     */
    public LiveData<Result> getOrder(int id) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getOrder(id).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                OrderResponse orderResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (orderResponse != null) {
                    Result.Success<OrderResponse> result =
                            new Result.Success<>(orderResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Like logout, success here depends on the status code, so the Success value may wrap null.
     * curUser is not refreshed; it changes only when another call passes a user to setCurUser.
     */
    public MutableLiveData<Result> signDogovor() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.signDogovor().enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (response.isSuccessful()) {
                    Result.Success<UserInfoResponse> result =
                            new Result.Success<>(userInfoResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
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
     * The body is parsed straight into Config, with no wrapper response type.
     */
    public MutableLiveData<Result> getConfig() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getConfigRemote().enqueue(new Callback<Config>() {
            @Override
            public void onResponse(Call<Config> call, Response<Config> response) {
                Config configResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (configResponse != null) {
                    Result.Success<Config> result =
                            new Result.Success<>(configResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }

                logResponse(response);
            }

            @Override
            public void onFailure(Call<Config> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Sends the token and ignores the result: both callbacks are empty, so nothing is logged and
     * the caller cannot learn whether the token arrived.
     */
    public void sendFirebaseToken(String token) {
        dataManager.sendFirebaseToken(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Read-only request with the usual three-way mapping; the repository's state is not touched.
     */
    public LiveData<Result> getBonusPacks() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getBonusPacks().enqueue(new Callback<BonusPacksResponse>() {
            @Override
            public void onResponse(Call<BonusPacksResponse> call, Response<BonusPacksResponse> response) {
                BonusPacksResponse bonusPacksResponse = response.body();
                ResponseBody errorBody = response.errorBody();
                if (bonusPacksResponse != null) {

                    Result.Success<BonusPacksResponse> result =
                            new Result.Success<>(bonusPacksResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }

                logResponse(response);
            }

            @Override
            public void onFailure(Call<BonusPacksResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * A successful purchase returns the user, which replaces the stored one so balances and orders
     * shown from curUser follow the server.
     */
    public MutableLiveData<Result> buyBonusPacks(int packId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.buyBonusPacks(packId).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (userInfoResponse != null) {
                    setCurUser(userInfoResponse.user);
                    Result.Success<UserInfoResponse> result =
                            new Result.Success<>(userInfoResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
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
     * The Success value carries the parsed InsuranceResponse; no repository state changes.
     */
    public LiveData<Result> getInsurance() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getInsurance().enqueue(new Callback<InsuranceResponse>() {
            @Override
            public void onResponse(Call<InsuranceResponse> call, Response<InsuranceResponse> response) {
                InsuranceResponse insuranceResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (insuranceResponse != null) {
                    Result.Success<InsuranceResponse> result =
                            new Result.Success<>(insuranceResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }

                logResponse(response);
            }

            @Override
            public void onFailure(Call<InsuranceResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });

        return retResult;
    }

    /**
     * The Integer is passed to DataManager as it is; this method does not check it for null.
     */
    public LiveData<Result> buyInsurance(Integer insuranceId) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.buyInsurance(insuranceId).enqueue(new Callback<InsuranceResponse>() {
            @Override
            public void onResponse(Call<InsuranceResponse> call, Response<InsuranceResponse> response) {
                InsuranceResponse insuranceResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                // The reply has the same type as getInsurance, so one observer can handle both the
                // same way.
                if (insuranceResponse != null) {
                    Result.Success<InsuranceResponse> result =
                            new Result.Success<>(insuranceResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }

                logResponse(response);
            }

            @Override
            public void onFailure(Call<InsuranceResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Cancelling uses the same response type and mapping as buying; the stored user is not
     * refreshed.
     */
    public LiveData<Result> cancelInsurance() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.cancelInsurance().enqueue(new Callback<InsuranceResponse>() {
            @Override
            public void onResponse(Call<InsuranceResponse> call, Response<InsuranceResponse> response) {
                InsuranceResponse insuranceResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (insuranceResponse != null) {
                    Result.Success<InsuranceResponse> result =
                            new Result.Success<>(insuranceResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }

                logResponse(response);
            }

            @Override
            public void onFailure(Call<InsuranceResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * The reply is kept as a raw ResponseBody and is not parsed here; the observer receives the
     * unread body as the Success value.
     */
    public LiveData<Result> donate(int amount) {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.donate(amount).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody donateResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (donateResponse != null) {
                    Result.Success<ResponseBody> result =
                            new Result.Success<>(donateResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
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
     * Read-only request; the result goes only to the returned LiveData.
     */
    public LiveData<Result> getInsuranceItems() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getInsuranceItems().enqueue(new Callback<InsuranceItemsResponse>() {
            @Override
            public void onResponse(Call<InsuranceItemsResponse> call, Response<InsuranceItemsResponse> response) {
                InsuranceItemsResponse insuranceItemsResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (insuranceItemsResponse != null) {
                    Result.Success<InsuranceItemsResponse> result =
                            new Result.Success<>(insuranceItemsResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<InsuranceItemsResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Read-only request with the standard mapping; no fields change.
     */
    public LiveData<Result> getFAQ() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getFAQ().enqueue(new Callback<FAQResponse>() {
            @Override
            public void onResponse(Call<FAQResponse> call, Response<FAQResponse> response) {
                FAQResponse faqResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (faqResponse != null) {
                    Result.Success<FAQResponse> result =
                            new Result.Success<>(faqResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }
                logResponse(response);
            }

            @Override
            public void onFailure(Call<FAQResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Unlike the other callbacks, this one does not call logResponse, so support-info replies are
     * not logged.
     */
    public LiveData<Result> getSupInfo() {
        MutableLiveData<Result> retResult = new MutableLiveData<>();
        dataManager.getSupInfo().enqueue(new Callback<SupportInfoResponse>() {
            @Override
            public void onResponse(Call<SupportInfoResponse> call, Response<SupportInfoResponse> response) {
                SupportInfoResponse supportInfoResponse = response.body();
                ResponseBody errorBody = response.errorBody();

                if (supportInfoResponse != null) {
                    Result.Success<SupportInfoResponse> result =
                            new Result.Success<>(supportInfoResponse);
                    retResult.postValue(result);
                } else if (errorBody != null) {
                    Error error = getError(errorBody);
                    Result.Error result = new Result.Error(error.code, error.codeMessage);
                    retResult.postValue(result);
                } else {
                    retResult.postValue(incorrectDataError);
                }
            }

            @Override
            public void onFailure(Call<SupportInfoResponse> call, Throwable t) {
                t.printStackTrace();
                retResult.postValue(connectionError);
            }
        });
        return retResult;
    }

    /**
     * Returns at once from DataManager, with no callback and no LiveData, unlike the remote calls
     * above.
     */
    public int getCitySupport() {
        return dataManager.getCitySupport();
    }

    /**
     * Stores the id through DataManager and returns nothing; no Result is produced for this call.
     */
    public void saveCitySupport(int citySupportId) {
        dataManager.saveCitySupport(citySupportId);
    }
}
