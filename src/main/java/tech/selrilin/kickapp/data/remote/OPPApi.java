/*
 * Retrofit interface declaring the server's HTTP endpoints; Retrofit generates the implementation,
 * and ApiClient's forwarding calls match these methods. Paths starting with a slash resolve from
 * the root of the base URL's host, and most sit under the versioned /api/v6 prefix. Requests take
 * three forms: URL-encoded forms built from @Field arguments, multipart bodies that ApiClient
 * assembles and passes whole through @Body, and bodiless POSTs whose only input is an id in the
 * path. ResponseBody returns reach the caller unparsed.
 */
package tech.selrilin.kickapp.data.remote;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.selrilin.kickapp.model.Config;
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

public interface OPPApi {

    /**
     * apiVer is sent as the value of the Accept header, not as a version number; the shown caller
     * passes application/json.
     */
    @GET("/api/v6/clientInfo")
    Call<UserInfoResponse> getUserInfo(@Header("Accept") String apiVer);

    @FormUrlEncoded
    @POST("/api/v6/sendSmsToken")
    Call<GetSmsResponse> getSms(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("/api/v6/login")
    Call<SendSmsResponse> sendSms(@Field("phone") String phone, @Field("sms_code") String code, @Header("Accept") String apiVer);

    @GET("/api/v6/orders")
    Call<HistoryResponse> ordersHistory();

    @GET("/api/v6/avaliableCars")
    Call<CarsResponse> getCars();

    /**
     * carId is appended as a carId query parameter; being an int, it is always present.
     */
    @GET("/api/v6/getPerminute")
    Call<DefRateResponse> getDefRate(@Query("carId") int carId);

    /**
     * Null Integer fields are left out of the form entirely. The coordinates arrive as text
     * already converted by the caller, while os_ver is a number.
     */
    @FormUrlEncoded
    @POST("/api/v6/order/book")
    Call<UserInfoResponse> book(
            @Field("carId") Integer carId,
            @Field("tariffId") Integer tariffId,
            @Field("abonementId") Integer abonementId,
            @Field("start_lat") String lat,
            @Field("start_lon") String lon,
            @Field("app_ver") String appVer,
            @Field("os_type") String osType,
            @Field("os_ver") Integer osVer
    );

    /**
     * A null orderId fails when Retrofit builds the URL, since path values must not be null.
     */
    @POST("/api/v6/order/{id}/finish")
    Call<FinishRentResponse> finish(@Path("id") Integer orderId, @Body MultipartBody body);

    /**
     * These state-changing calls post no body; the order is identified by the path alone.
     */
    @POST("/api/v6/order/{id}/drive")
    Call<UserInfoResponse> drive(@Path("id") Integer orderId);

    @POST("/api/v6/order/{id}/park")
    Call<UserInfoResponse> park(@Path("id") Integer orderId);

    @POST("/api/v6/order/{id}/inspect")
    Call<UserInfoResponse> inspect(@Path("id") Integer orderId);

    @POST("/api/v6/order/{id}/initdrive")
    Call<UserInfoResponse> initdrive(@Path("id") Integer orderId);

    @POST("/api/v6/registration")
    Call<UserInfoResponse> registration(@Body MultipartBody body);

    @POST("/api/v6/uploadDocs")
    Call<UserInfoResponse> uploadDocs(@Body MultipartBody body);

    @POST("/api/v6/logout")
    Call<UserInfoResponse> logout();

    @GET("/api/v6/bankcards")
    Call<BankCardsResponse> bankCards();

    @POST("/api/v6/bankcards/{id}/setmain")
    Call<BankCardsResponse> setMainCard(@Path("id") Integer cardId);

    /**
     * Uses DELETE on the card resource itself rather than a POST action path.
     */
    @DELETE("/api/v6/bankcards/{id}")
    Call<BankCardsResponse> deleteCard(@Path("id") Integer cardId);

    @POST("/api/v6/tryPayDebts")
    Call<UserInfoResponse> payDebt();

    @GET("/api/v6/avaliableTariffs")
    Call<TariffsResponse> getTariffs(@Query("carId") int carId);

    @GET("/api/v6/orders/{id}")
    Call<OrderResponse> getOrder(@Path("id") int id);

    @POST("/api/v6/signDogovor")
    Call<UserInfoResponse> signDogovor();

    /**
     * Lives outside the /api/v6 prefix, so it does not follow the version used by the other paths.
     */
    @GET("/api/config.json")
    Call<Config> getConfig();

    @POST("/api/v6/renewFirebaseTokenAndroid")
    Call<ResponseBody> sendFirebaseToken(@Body MultipartBody body);

    @GET("/api/v6/bonusPacks")
    Call<BonusPacksResponse> getBonusPacks();

    @POST("/api/v6/bonusPacks/{id}/buy")
    Call<UserInfoResponse> buyBonusPacks(@Path("id") int id);

    @GET("/api/v6/getCarModels")
    Call<ModelsResponse> getModels();

    @GET("/api/v6/geozones")
    Call<GeoZonesResponse> getGeoZones();

    @POST("/api/v6/order/{id}/beep")
    Call<ResponseBody> beep(@Path("id") Integer id);

    @POST("/api/v6/order/{id}/light")
    Call<ResponseBody> light(@Path("id") Integer id);

    @POST("/api/v6/order/{id}/unlock")
    Call<ResponseBody> unlock(@Path("id") Integer id);

    /**
     * Image endpoints return ResponseBody so the bytes reach the caller without conversion.
     */
    @GET("/api/v6/modelImage/{modelId}")
    Call<ResponseBody> getCarImage(@Path("modelId") int id);

    @GET("/api/v6/rentalCarImage/{modelId}")
    Call<ResponseBody> getPrimeCarImage(@Path("modelId") int id);

    @GET("/api/v6/insurance")
    Call<InsuranceResponse> getInsurance();

    @POST("/api/v6/insurance/{id}/buy")
    Call<InsuranceResponse> buyInsurance(@Path("id") Integer id);

    @POST("/api/v6/insurance/cancel")
    Call<InsuranceResponse> cancelInsurance();

    /**
     * Query names here use snake case (city_id, car_id), unlike carId above.
     */
    @GET("/api/v6/rent/car_models")
    Call<PrimeModelsResponse> getPrimeModels(@Query("city_id") int cityId);

    @GET("/api/v6/rent/options")
    Call<PrimeOptionsResponse> getPrimeOptions(@Query("car_id") int carId);

    @POST("/api/v6/rent/start")
    Call<ResponseBody> startPrimeRent(@Body MultipartBody body);

    /**
     * sum goes as a URL-encoded form field, and a null sum would omit it.
     */
    @FormUrlEncoded
    @POST("/api/v6/donate")
    Call<ResponseBody> donate(@Field("sum") Integer sum);

    @GET("/api/v6/insurance/items")
    Call<InsuranceItemsResponse> getInsuranceItems();

    @GET("/api/v6/rent/cities")
    Call<PrimeCitiesResponse> getPrimeCities();

    @GET("/api/v6/faq")
    Call<FAQResponse> getFAQ();

    @GET("/api/v6/map/dots")
    Call<DotsResponse> getDots();

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than from the host root.
     */
    @GET("api/v6/contacts")
    Call<SupportInfoResponse> getSupInfo();
}
