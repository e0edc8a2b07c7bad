package tech.selrilin.kickapp.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import tech.selrilin.kickapp.App;

/**
 * Supplies the application itself as the Context, so nothing built from it holds an activity.
 */
@Module
public class AppModule {

    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app;
    }

}
