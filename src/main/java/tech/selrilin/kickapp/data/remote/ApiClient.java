/*
 * Adapts the app-facing IApiClient operations to the Retrofit endpoints. Each method fetches the
 * API object from App.getInstance() on every call and returns its unexecuted Call, so the caller
 * chooses whether to run it synchronously or enqueue it. Most methods pass their arguments
 * straight through. The ones that post files or structured data first assemble a
 * multipart/form-data body from a model object, turning dates and numbers into text and files into
 * streamed parts. The class holds no state besides a log tag, so one instance can be shared or a
 * fresh one built by the injector.
 */
package tech.selrilin.kickapp.data.remote;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.BuildConfig;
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

public class ApiClient implements IApiClient {

    private static final String TAG = "ApiClient";

    /**
     * Empty constructor marked for injection, so the dependency graph can create ApiClient with no
     * arguments; the generated factory calls it directly.
     */
    @Inject
    public ApiClient(){

    }

    @Override
    public Call<UserInfoResponse> getUserInfo() {
        // The Accept header is fixed to application/json here, so callers cannot vary it; only
        // this call and sendSms send an explicit Accept value.
        return App.getInstance().getApi().getUserInfo("application/json");
    }

    @Override
    public Call<GetSmsResponse> getSms(String phone) {
        return App.getInstance().getApi().getSms(phone);
    }

    @Override
    public Call<SendSmsResponse> sendSms(String phone, String smsCode) {
        // Posts the phone and the entered code as login form fields, with the same fixed Accept
        // value as getUserInfo.
        return App.getInstance().getApi().sendSms(phone, smsCode, "application/json");
    }

    @Override
    public Call<HistoryResponse> getHistory() {
        return App.getInstance().getApi().ordersHistory();
    }

    @Override
    public Call<CarsResponse> getCars() {
        return App.getInstance().getApi().getCars();
    }

    @Override
    public Call<DefRateResponse> getDefRate(int carId) {
        return App.getInstance().getApi().getDefRate(carId);
    }

    /**
     * lat and lon are posted as text through String.valueOf, so a null Double goes out as the
     * literal "null" rather than failing here. app_ver is the build's version name. os_ver is the
     * device API level, for example 29 on Android 10.
     */
    @Override
    public Call<UserInfoResponse> book(Integer carId, Integer tariffId, Integer abonementId, Double lat, Double lon) {
        return App.getInstance().getApi().book(
                carId,
                tariffId,
                abonementId,
                String.valueOf(lat),
                String.valueOf(lon),
                BuildConfig.VERSION_NAME,
                "android",
                Build.VERSION.SDK_INT
        );
    }

    @Override
    public Call<FinishRentResponse> finish(Integer orderId, FinishRequestModel finishRequestModel, Double lat, Double lon) {

        // FORM sets the multipart/form-data content type; without it OkHttp's builder would
        // default to multipart/mixed.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The coordinates go first as text parts, and a null Double becomes the text null, as in
        // book.
        builder.addFormDataPart("finish_lat", String.valueOf(lat));
        builder.addFormDataPart("finish_lon", String.valueOf(lon));
        // With no photo model the request carries only the two coordinate parts.
        if(finishRequestModel != null){
            // The file is not read here: OkHttp streams it when the request is written, so it has
            // to exist until the call runs.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), finishRequestModel.scooter);
            // All photos share the finish_photos[] name so the server receives them as one array.
            // The scooter photo is added before each damage photo, which follow in list order. For
            // example, one scooter photo and two damages give three finish_photos[] parts plus the
            // two coordinates, five parts in all.
            builder.addFormDataPart("finish_photos[]", finishRequestModel.scooter.getName(), requestFile);
            // An empty damages list adds nothing beyond the scooter photo.
            for(int i = 0; i< finishRequestModel.damages.size(); i++){
                File file = finishRequestModel.damages.get(i);
                RequestBody body =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("finish_photos[]", file.getName(), body);
            }
        }
        MultipartBody body = builder.build();
        // orderId fills the URL path; everything else travels in the multipart body.
        return App.getInstance().getApi().finish(orderId, body);
    }

    @Override
    public Call<UserInfoResponse> drive(Integer orderId) {
        return App.getInstance().getApi().drive(orderId);
    }

    @Override
    public Call<UserInfoResponse> park(Integer orderId) {
        return App.getInstance().getApi().park(orderId);
    }

    @Override
    public Call<UserInfoResponse> inspect(Integer orderId) {
        return App.getInstance().getApi().inspect(orderId);
    }

    @Override
    public Call<UserInfoResponse> initDrive(Integer orderId, RentRequestModel rentRequestModel) {
        return App.getInstance().getApi().initdrive(orderId);
    }

    /**
     * Formats in the device's default time zone with a fixed US locale, so digits stay ASCII
     * whatever the user's language. The pattern gives a four-digit year, then month and day, then
     * 24-hour time to the second. A new formatter per call avoids sharing a SimpleDateFormat,
     * which is not thread-safe.
     */
    private String getStrDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return format.format(date);
    }

    @Override
    public Call<UserInfoResponse> registration(RegModel regModel) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // String.valueOf turns a null name into the text null instead of failing.
        builder.addFormDataPart("name", String.valueOf(regModel.name));
        // A null birthDate throws while formatting, before any Call exists.
        builder.addFormDataPart("birth_date", getStrDate(regModel.birthDate));
        // Writes the formatted birth date to logcat at debug level under TAG.
        Log.d(TAG, "registration: " + getStrDate(regModel.birthDate));
        MultipartBody body = builder.build();
        return App.getInstance().getApi().registration(body);
    }

    @Override
    public Call<UserInfoResponse> uploadDocs(RegModel regModel) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        addPhotoPart(builder, "PASSPORT_1", regModel.passPhoto1);
        addPhotoPart(builder, "PASSPORT_2", regModel.passPhoto2);
        addPhotoPart(builder, "SELFIE", regModel.passPhotoSelf);
        // Each photo goes under its document code, and missing ones are skipped by addPhotoPart.
        // If all three are null the builder has no parts and build() throws, because OkHttp
        // refuses an empty multipart body.
        MultipartBody body = builder.build();
        return App.getInstance().getApi().uploadDocs(body);
    }

    /**
     * Adds the photo as an image part named by its document code; a null file adds nothing.
     */
    private void addPhotoPart(MultipartBody.Builder builder, String name, File photo) {
        if (photo != null) {
            // The part is declared image/jpeg whatever the file's actual format, and the file is
            // streamed when the request is sent.
            builder.addFormDataPart(name, photo.getName(), RequestBody.create(MediaType.parse("image/jpeg"), photo));
        }
    }

    @Override
    public Call<UserInfoResponse> logout() {
        return App.getInstance().getApi().logout();
    }

    @Override
    public Call<BankCardsResponse> getBankCards(){
        return App.getInstance().getApi().bankCards();
    }

    @Override
    public Call<BankCardsResponse> setMainCard(Integer cardId) {
        return App.getInstance().getApi().setMainCard(cardId);
    }

    @Override
    public Call<BankCardsResponse> deleteCard(Integer cardId) {
        return App.getInstance().getApi().deleteCard(cardId);
    }

    @Override
    public Call<UserInfoResponse> payDebt() {
        return App.getInstance().getApi().payDebt();
    }

    @Override
    public Call<TariffsResponse> getTariffs(int carId) {
        return App.getInstance().getApi().getTariffs(carId);
    }

    @Override
    public Call<OrderResponse> getOrder(int orderId) {
        return App.getInstance().getApi().getOrder(orderId);
    }

    @Override
    public Call<UserInfoResponse> signDogovor() {
        return App.getInstance().getApi().signDogovor();
    }

    @Override
    public Call<Config> getConfigRemote() {
        // The config comes from a path outside the versioned v6 API.
        return App.getInstance().getApi().getConfig();
    }

    @Override
    public Call<ResponseBody> sendFirebaseToken(String newToken) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The token travels as a single multipart form field named token, not URL-encoded.
        builder.addFormDataPart("token", newToken);
        MultipartBody body = builder.build();
        return App.getInstance().getApi().sendFirebaseToken(body);
    }

    @Override
    public Call<BonusPacksResponse> getBonusPacks() {
        return App.getInstance().getApi().getBonusPacks();
    }

    @Override
    public Call<UserInfoResponse> buyBonusPacks(int bonusPackId) {
        return App.getInstance().getApi().buyBonusPacks(bonusPackId);
    }

    @Override
    public Call<ModelsResponse> getModels() {
        return App.getInstance().getApi().getModels();
    }

    @Override
    public Call<GeoZonesResponse> getGeoZones() {
        return App.getInstance().getApi().getGeoZones();
    }

    @Override
    public Call<ResponseBody> beep(Integer orderId) {
        return App.getInstance().getApi().beep(orderId);
    }

    @Override
    public Call<ResponseBody> light(Integer orderId) {
        return App.getInstance().getApi().light(orderId);
    }

    @Override
    public Call<ResponseBody> unlock(Integer orderId) {
        return App.getInstance().getApi().unlock(orderId);
    }

    @Override
    public Call<ResponseBody> getCarImage(int modelId) {
        return App.getInstance().getApi().getCarImage(modelId);
    }

    @Override
    public Call<ResponseBody> getPrimeCarImage(int modelId) {
        return App.getInstance().getApi().getPrimeCarImage(modelId);
    }

    @Override
    public Call<InsuranceResponse> getInsurance() {
        return App.getInstance().getApi().getInsurance();
    }

    @Override
    public Call<InsuranceResponse> buyInsurance(Integer insuranceId) {
        return App.getInstance().getApi().buyInsurance(insuranceId);
    }

    @Override
    public Call<InsuranceResponse> cancelInsurance() {
        return App.getInstance().getApi().cancelInsurance();
    }

    @Override
    public Call<PrimeModelsResponse> getPrimeModels(int cityId) {
        return App.getInstance().getApi().getPrimeModels(cityId);
    }

    @Override
    public Call<PrimeOptionsResponse> getPrimeOptions(int carId) {
        return App.getInstance().getApi().getPrimeOptions(carId);
    }

    @Override
    public Call<ResponseBody> startPrimeRent(PrimeRentModel primeRentModel) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // carModelId goes through String.valueOf, so null becomes the text null.
        builder.addFormDataPart("car_model_id", String.valueOf(primeRentModel.carModelId));
        // Each chosen option is its own options[] part; for example, options 3 and 7 give two
        // parts with values 3 and 7. An empty list adds none, and a null list throws.
        for (Integer option : primeRentModel.options) {
            builder.addFormDataPart("options[]", String.valueOf(option));
        }
        // Both rental dates use the same pattern and locale as the registration birth_date.
        builder.addFormDataPart("start_date", getFormattedDate(primeRentModel.startDate));
        builder.addFormDataPart("finish_date", getFormattedDate(primeRentModel.finishDate));
        // A null address is sent as the text null.
        builder.addFormDataPart("delivery_addr", String.valueOf(primeRentModel.deliveryAddr));
        MultipartBody body = builder.build();
        return App.getInstance().getApi().startPrimeRent(body);
    }

    @Override
    public Call<ResponseBody> donate(Integer sum) {
        return App.getInstance().getApi().donate(sum);
    }

    @Override
    public Call<InsuranceItemsResponse> getInsuranceItems() {
        return App.getInstance().getApi().getInsuranceItems();
    }

    @Override
    public Call<PrimeCitiesResponse> getPrimeCities() {
        return App.getInstance().getApi().getPrimeCities();
    }

    @Override
    public Call<FAQResponse> getFAQ() {
        return App.getInstance().getApi().getFAQ();
    }

    @Override
    public Call<DotsResponse> getDots() {
        return App.getInstance().getApi().getDots();
    }

    /**
     * Same pattern, locale and per-call formatter as getStrDate; a null date throws.
     */
    private String getFormattedDate(Date date) {
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return spf.format(date);
    }
}
