/*
 * Declares how the four shared data objects are built: DataManager from an ApiClient and a
 * PreferencesHelper, CarRepository from the DataManager, and UserRepository and FilterRepository
 * from the DataManager plus the CarRepository. @Singleton marks each one for a single instance per
 * component, which DaggerAppComponent enforces by wrapping these methods' factories in
 * DoubleCheck.
 */
package tech.selrilin.kickapp.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.FilterRepository;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.data.local.PreferencesHelper;
import tech.selrilin.kickapp.data.remote.ApiClient;

@Module
public class DataModule {

    @Provides
    @Singleton
    public DataManager provideDataManager(ApiClient client, PreferencesHelper preferencesHelper){
        return new DataManager(client, preferencesHelper);
    }

    /**
     * Despite the method name, this returns a UserRepository, and that is the name the component
     * uses for its provider.
     */
    @Provides
    @Singleton
    public UserRepository provideUserManager(DataManager dataManager, CarRepository carRepository){
        return new UserRepository(dataManager, carRepository);
    }

    @Provides
    @Singleton
    public CarRepository provideCarRepository(DataManager dataManager){
        return new CarRepository(dataManager);
    }

    @Provides
    @Singleton
    public FilterRepository provideFilterRepository(DataManager dataManager, CarRepository carRepository){
        return new FilterRepository(dataManager, carRepository);
    }

}
