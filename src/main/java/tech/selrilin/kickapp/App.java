/*
 * Sets up app-wide state once, when the process starts. It forces the light theme, publishes this
 * object as a static singleton, and builds a Dagger component. It also builds one Retrofit client
 * aimed at APP_SERVER, whose API proxy getApi returns. getInstance, getComponent and getApi return
 * null until onCreate has run.
 */
package tech.selrilin.kickapp;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tech.selrilin.kickapp.data.remote.OPPApi;
import tech.selrilin.kickapp.di.AppComponent;
import tech.selrilin.kickapp.di.AppModule;
import tech.selrilin.kickapp.di.DaggerAppComponent;
import tech.selrilin.kickapp.utils.SessionCookieJar;

public class App extends Application {
    private AppComponent appComponent;

    private OPPApi oppApi;
    private Retrofit retrofit;

    /**
     * realServer is a compile-time constant, so APP_SERVER already holds it here; the forward
     * reference is only legal because it is qualified with App.
     */
    public static String APP_SERVER = App.realServer;
    public static String testServer = "https://platform.dev.service.example";
    private static final String realServer = "https://scooter.service.example";

    /**
     * Assigned in onCreate, so it stays null until the Application is created.
     */
    protected static App instance;
    public AppComponent getComponent() {
        return appComponent;
    }
    public static App getInstance() {
        return instance;
    }
    public OPPApi getApi() { return oppApi; }

    @Override
    public void onCreate() {
        super.onCreate();

        // Forces the light theme whatever the system setting is. It runs before any activity is
        // created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        instance = this;

        appComponent = buildComponent();

        // Maps Java field names to snake_case JSON keys; for example, a field named userName
        // becomes user_name.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();

        // Full request/response bodies may carry credentials and session cookies; log them only in debug builds.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);


        // APP_SERVER is read only here, so changing it later does not affect this client. All API
        // calls share one OkHttp client, which means one cookie jar and a 60-second read timeout.
        retrofit = new Retrofit.Builder()
                .client(new OkHttpClient().newBuilder()
                        .addInterceptor(interceptor)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .cookieJar(new SessionCookieJar())
                        .build()
                )
                .baseUrl(APP_SERVER)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        oppApi = retrofit.create(OPPApi.class);
    }

    /**
     * Protected, so a subclass can return a different component.
     */
    protected AppComponent buildComponent() {
        return DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }
}
