/*
 * Declares the remote operations the rest of the app uses, each returning an unexecuted Retrofit
 * Call that callers can enqueue, execute or cancel. ApiClient implements it by forwarding to the
 * HTTP endpoints and building request bodies from model objects where needed. Typed calls yield
 * parsed response models. Calls typed ResponseBody give the raw response, which the caller must
 * read and close.
 */
package tech.selrilin.kickapp.data.remote;

import okhttp3.ResponseBody;

import retrofit2.Call;

import tech.selrilin.kickapp.model.Config;
import tech.selrilin.kickapp.model.FinishRequestModel;
import tech.selrilin.kickapp.model.PrimeRentModel;
import tech.selrilin.kickapp.model.RentRequestModel;
import tech.selrilin.kickapp.model.response.BankCardsResponse;
import tech.selrilin.kickapp.model.response.BonusPacksResponse;
import tech.selrilin.kickapp.model.response.CarsResponse;
import tech.selrilin.kickapp.model.response.DefRateResponse;
import tech.selrilin.kickapp.model.response.DotsResponse;
import tech.selrilin.kickapp.model.response.FAQResponse;
import tech.selrilin.kickapp.model.response.FinishRentResponse;
import tech.selrilin.kickapp.model.response.GeoZonesResponse;
import tech.selrilin.kickapp.model.response.GetSmsResponse;
import tech.selrilin.kickapp.model.response.HistoryResponse;
import tech.selrilin.kickapp.model.response.InsuranceItemsResponse;
import tech.selrilin.kickapp.model.response.InsuranceResponse;
import tech.selrilin.kickapp.model.response.ModelsResponse;
import tech.selrilin.kickapp.model.response.OrderResponse;
import tech.selrilin.kickapp.model.response.PrimeCitiesResponse;
import tech.selrilin.kickapp.model.response.PrimeModelsResponse;
import tech.selrilin.kickapp.model.response.PrimeOptionsResponse;
import tech.selrilin.kickapp.model.response.SendSmsResponse;
import tech.selrilin.kickapp.model.response.TariffsResponse;
import tech.selrilin.kickapp.model.response.UserInfoResponse;
import tech.selrilin.kickapp.ui.registration.RegModel;

public interface IApiClient {
    /**
     * The implementation requests this with Accept set to application/json.
     */
    Call<UserInfoResponse> getUserInfo();

    Call<GetSmsResponse> getSms(String phone);

    /**
     * Posts phone and smsCode as login form fields, with Accept fixed to application/json.
     */
    Call<SendSmsResponse> sendSms(String phone, String smsCode);

    Call<HistoryResponse> getHistory();

    Call<CarsResponse> getCars();

    Call<DefRateResponse> getDefRate(int carId);

    /**
     * tariffId and abonementId are boxed, so null can be passed; form encoding then omits those
     * fields rather than sending them.
     */
    Call<UserInfoResponse> book(Integer carId, Integer tariffId, Integer abonementId, Double lat, Double lon);

    /**
     * finishRequestModel may be null, in which case only the coordinates are posted; otherwise its
     * scooter photo and every damage photo are uploaded.
     */
    Call<FinishRentResponse> finish(Integer orderId, FinishRequestModel finishRequestModel, Double lat, Double lon);

    Call<UserInfoResponse> drive(Integer orderId);

    Call<UserInfoResponse> park(Integer orderId);

    Call<UserInfoResponse> inspect(Integer orderId);

    Call<UserInfoResponse> initDrive(Integer orderId, RentRequestModel model);

    /**
     * Sends only the name and birth date; the document photos go through uploadDocs.
     */
    Call<UserInfoResponse> registration(RegModel regModel);

    /**
     * The implementation sends one image part per document photo that regModel holds.
     */
    Call<UserInfoResponse> uploadDocs(RegModel regModel);

    Call<UserInfoResponse> logout();

    Call<BankCardsResponse> getBankCards();

    Call<BankCardsResponse> setMainCard(Integer cardId);

    Call<BankCardsResponse> deleteCard(Integer cardId);

    Call<UserInfoResponse> payDebt();

    Call<TariffsResponse> getTariffs(int carId);

    Call<OrderResponse> getOrder(int orderId);

    Call<UserInfoResponse> signDogovor();

    Call<Config> getConfigRemote();

    Call<ResponseBody> sendFirebaseToken(String newToken);

    Call<BonusPacksResponse> getBonusPacks();

    Call<UserInfoResponse> buyBonusPacks(int bonusPackId);

    Call<ModelsResponse> getModels();

    Call<GeoZonesResponse> getGeoZones();

    /**
     * beep, light and unlock send only the order id in the path and return the raw response.
     */
    Call<ResponseBody> beep(Integer orderId);

    Call<ResponseBody> light(Integer orderId);

    Call<ResponseBody> unlock(Integer orderId);

    /**
     * Returns the raw image bytes for a model id, unparsed.
     */
    Call<ResponseBody> getCarImage(int modelId);

    Call<ResponseBody> getPrimeCarImage(int modelId);

    Call<InsuranceResponse> getInsurance();

    Call<InsuranceResponse> buyInsurance(Integer insuranceId);

    Call<InsuranceResponse> cancelInsurance();

    Call<PrimeModelsResponse> getPrimeModels(int cityId);

    Call<PrimeOptionsResponse> getPrimeOptions(int carId);

    /**
     * Each selected option becomes its own form part, and both dates are sent as formatted text.
     */
    Call<ResponseBody> startPrimeRent(PrimeRentModel primeRentModel);

    Call<ResponseBody> donate(Integer sum);

    Call<InsuranceItemsResponse> getInsuranceItems();

    Call<PrimeCitiesResponse> getPrimeCities();

    Call<FAQResponse> getFAQ();

    Call<DotsResponse> getDots();
}
