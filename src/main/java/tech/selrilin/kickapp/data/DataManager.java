/*
 * Gives the rest of the app one object for both server requests and locally stored settings, by
 * implementing IApiClient and IPreferencesHelper and forwarding each call unchanged to the
 * injected ApiClient or PreferencesHelper. Network methods return a Retrofit Call that has not
 * been started; the caller decides whether to enqueue or execute it and handles the response.
 * Storage methods read or write values straight away through PreferencesHelper. The class keeps no
 * state apart from these two collaborators, so its behaviour is theirs; getSupInfo alone goes
 * through App.getInstance().getApi() instead of the injected client.
 */
package tech.selrilin.kickapp.data;

import android.util.Log;

import com.google.android.gms.maps.model.CameraPosition;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.data.local.IPreferencesHelper;
import tech.selrilin.kickapp.data.local.PreferencesHelper;
import tech.selrilin.kickapp.data.remote.ApiClient;
import tech.selrilin.kickapp.data.remote.IApiClient;
import tech.selrilin.kickapp.model.Config;
import tech.selrilin.kickapp.model.Filter;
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
import tech.selrilin.kickapp.model.response.SupportInfoResponse;
import tech.selrilin.kickapp.model.response.TariffsResponse;
import tech.selrilin.kickapp.model.response.UserInfoResponse;
import tech.selrilin.kickapp.ui.registration.RegModel;

public class DataManager implements IApiClient, IPreferencesHelper {

    /**
     * Set once in the constructor; every overriding method here that returns a Call forwards to
     * it.
     */
    private ApiClient apiClient;
    /**
     * Set once in the constructor; every overriding method that reads or writes local settings
     * forwards to it, and none of them add caching or checks on top.
     */
    private PreferencesHelper preferencesHelper;


    /**
     * Both collaborators come from the injector through DataManager_Factory; the constructor only
     * stores them and starts no request or read.
     */
    @Inject
    public DataManager(ApiClient apiClient, PreferencesHelper preferencesHelper) {
        this.apiClient = apiClient;
        this.preferencesHelper = preferencesHelper;
    }


    /**
     * Not an override and not routed through apiClient: the Call comes from the API object held by
     * the App singleton, so it depends on what App.getInstance() returns rather than on what was
     * injected.
     */
    public Call<SupportInfoResponse> getSupInfo() {
        return App.getInstance().getApi().getSupInfo();
    }


    @Override
    public int getCitySupport() {
        return preferencesHelper.getCitySupport();
    }

    @Override
    public void saveCitySupport(int id) {
        preferencesHelper.saveCitySupport(id);
    }

    @Override
    public void saveIntroWasShown() {
        // Writes a debug log entry before and after the save, so the log shows whether the call
        // into PreferencesHelper returned.
        Log.d("from cancel button", "ПЕРЕД сохранением информации");
        preferencesHelper.saveIntroWasShown();
        Log.d("from cancel button", "ПОСЛЕ сохранения информации");
    }

    @Override
    public boolean getIntroWasShown() {
        return preferencesHelper.getIntroWasShown();
    }


    /**
     * Paired with saveSessId below; both delegate to PreferencesHelper without changing the value.
     */
    @Override
    public String getSessId() {
        return preferencesHelper.getSessId();
    }

    @Override
    public void saveRC(String rc) {
        preferencesHelper.saveRC(rc);
    }

    @Override
    public String getRC() {
        return preferencesHelper.getRC();
    }

    @Override
    public void saveRCName(String name) {
        preferencesHelper.saveRCName(name);
    }

    @Override
    public String getRCName() {
        return preferencesHelper.getRCName();
    }

    @Override
    public void saveConfig(Config config) {
        preferencesHelper.saveConfig(config);
    }

    /**
     * Reads the stored config only. Nothing in this class copies the result of getConfigRemote
     * into storage, so a caller that wants this to return a fresh server config must pass it to
     * saveConfig first.
     */
    @Override
    public Config getConfig() {
        return preferencesHelper.getConfig();
    }

    @Override
    public boolean wasMessageShown(String id) {
        return preferencesHelper.wasMessageShown(id);
    }

    @Override
    public void addMessageId(String id) {
        preferencesHelper.addMessageId(id);
    }

    /**
     * FilterRepository.setFilter calls this after re-filtering, and its constructor reads
     * getFilterLocal back, treating null as no saved filter and keeping a new Filter.
     */
    @Override
    public void saveFilterLocal(Filter filter) {
        preferencesHelper.saveFilterLocal(filter);
    }

    @Override
    public Filter getFilterLocal() {
        return preferencesHelper.getFilterLocal();
    }

    /**
     * Stores a map camera position; getCameraPosition below returns it through the same
     * PreferencesHelper.
     */
    @Override
    public void saveCameraPosition(CameraPosition pos) {
        preferencesHelper.saveCameraPosition(pos);
    }

    @Override
    public CameraPosition getCameraPosition() {
        return preferencesHelper.getCameraPosition();
    }

    @Override
    public void saveSessId(String sessId) {
        preferencesHelper.saveSessId(sessId);
    }

    /**
     * From here on each method returns a Retrofit Call that has not run yet. A Call can be
     * enqueued or executed only once; to retry, use clone() on it.
     */
    @Override
    public Call<UserInfoResponse> getUserInfo() {
        return apiClient.getUserInfo();
    }

    @Override
    public Call<GetSmsResponse> getSms(String phone) {
        return apiClient.getSms(phone);
    }

    @Override
    public Call<SendSmsResponse> sendSms(String phone, String code) {
        return apiClient.sendSms(phone, code);
    }

    @Override
    public Call<HistoryResponse> getHistory() {
        return apiClient.getHistory();
    }

    @Override
    public Call<CarsResponse> getCars() {
        return apiClient.getCars();
    }

    @Override
    public Call<DefRateResponse> getDefRate(int id) {
        return apiClient.getDefRate(id);
    }

    /**
     * The boxed Integer and Double arguments may be null and are passed on unchanged; this class
     * adds no validation, so any check on ids or coordinates is left to ApiClient.
     */
    @Override
    public Call<UserInfoResponse> book(Integer carId, Integer tariffId, Integer abonementId, Double latitude, Double longitude) {
        return apiClient.book(carId, tariffId, abonementId, latitude, longitude);
    }

    /**
     * Sends the rent id, the request model and the coordinates together in one call; like book, it
     * forwards boxed values without checking them.
     */
    @Override
    public Call<FinishRentResponse> finish(Integer rentId, FinishRequestModel finishRequestModel, Double latitude, Double longitude) {
        return apiClient.finish(rentId, finishRequestModel, latitude, longitude);
    }

    /**
     * drive, park and inspect take the same rent id and answer with UserInfoResponse, so a caller
     * can handle their results with the same code.
     */
    @Override
    public Call<UserInfoResponse> drive(Integer rentId) {
        return apiClient.drive(rentId);
    }

    @Override
    public Call<UserInfoResponse> park(Integer rentId) {
        return apiClient.park(rentId);
    }

    @Override
    public Call<UserInfoResponse> inspect(Integer rentId) {
        return apiClient.inspect(rentId);
    }

    @Override
    public Call<UserInfoResponse> initDrive(Integer id, RentRequestModel model) {
        return apiClient.initDrive(id, model);
    }

    @Override
    public Call<UserInfoResponse> registration(RegModel regModel) {
        return apiClient.registration(regModel);
    }

    @Override
    public Call<UserInfoResponse> uploadDocs(RegModel regModel) {
        return apiClient.uploadDocs(regModel);
    }

    @Override
    public Call<UserInfoResponse> logout() {
        return apiClient.logout();
    }

    /**
     * getBankCards, setMainCard and deleteCard share the BankCardsResponse type, so a caller can
     * read the result of a change with the same code as a fetch.
     */
    @Override
    public Call<BankCardsResponse> getBankCards() {
        return apiClient.getBankCards();
    }

    @Override
    public Call<BankCardsResponse> setMainCard(Integer cardId) {
        return apiClient.setMainCard(cardId);
    }

    @Override
    public Call<BankCardsResponse> deleteCard(Integer cardId) {
        return apiClient.deleteCard(cardId);
    }

    @Override
    public Call<UserInfoResponse> payDebt() {
        return apiClient.payDebt();
    }


    @Override
    public Call<TariffsResponse> getTariffs(int carId) {
        return apiClient.getTariffs(carId);
    }

    @Override
    public Call<OrderResponse> getOrder(int rentId) {
        return apiClient.getOrder(rentId);
    }

    @Override
    public Call<UserInfoResponse> signDogovor() {
        return apiClient.signDogovor();
    }

    @Override
    public Call<Config> getConfigRemote() {
        return apiClient.getConfigRemote();
    }

    /**
     * Answers with a raw ResponseBody rather than a parsed model; the same holds for beep, light,
     * unlock, the two car image calls, startPrimeRent and donate, so callers read the body
     * themselves.
     */
    @Override
    public Call<ResponseBody> sendFirebaseToken(String token) {
        return apiClient.sendFirebaseToken(token);
    }

    @Override
    public Call<BonusPacksResponse> getBonusPacks() {
        return apiClient.getBonusPacks();
    }

    @Override
    public Call<UserInfoResponse> buyBonusPacks(int id) {
        return apiClient.buyBonusPacks(id);
    }

    @Override
    public Call<ModelsResponse> getModels() {
        return apiClient.getModels();
    }

    @Override
    public Call<GeoZonesResponse> getGeoZones() {
        return apiClient.getGeoZones();
    }

    @Override
    public Call<ResponseBody> beep(Integer rentId) {
        return apiClient.beep(rentId);
    }

    @Override
    public Call<ResponseBody> light(Integer rentId) {
        return apiClient.light(rentId);
    }

    @Override
    public Call<ResponseBody> unlock(Integer rentId) {
        return apiClient.unlock(rentId);
    }

    /**
     * ImageManager.getCarImage enqueues this and decodes the body into a Bitmap, caching it per
     * modelId.
     */
    @Override
    public Call<ResponseBody> getCarImage(int modelId) {
        return apiClient.getCarImage(modelId);
    }

    /**
     * Used by ImageManager.getPrimeCarImage, which caches its result in a map separate from the
     * one for getCarImage.
     */
    @Override
    public Call<ResponseBody> getPrimeCarImage(int modelId) {
        return apiClient.getPrimeCarImage(modelId);
    }

    @Override
    public Call<InsuranceResponse> getInsurance() {
        return apiClient.getInsurance();
    }

    @Override
    public Call<InsuranceResponse> buyInsurance(Integer id) {
        return apiClient.buyInsurance(id);
    }

    @Override
    public Call<InsuranceResponse> cancelInsurance() {
        return apiClient.cancelInsurance();
    }

    @Override
    public Call<PrimeModelsResponse> getPrimeModels(int cityId) {
        return apiClient.getPrimeModels(cityId);
    }

    @Override
    public Call<PrimeOptionsResponse> getPrimeOptions(int modelId) {
        return apiClient.getPrimeOptions(modelId);
    }

    @Override
    public Call<ResponseBody> startPrimeRent(PrimeRentModel model) {
        return apiClient.startPrimeRent(model);
    }

    @Override
    public Call<ResponseBody> donate(Integer sum) {
        return apiClient.donate(sum);
    }

    @Override
    public Call<InsuranceItemsResponse> getInsuranceItems() {
        return apiClient.getInsuranceItems();
    }

    @Override
    public Call<PrimeCitiesResponse> getPrimeCities() {
        return apiClient.getPrimeCities();
    }

    @Override
    public Call<FAQResponse> getFAQ() {
        return apiClient.getFAQ();
    }

    @Override
    public Call<DotsResponse> getDots() {
        return apiClient.getDots();
    }


}
