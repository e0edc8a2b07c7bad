/*
 * Sets the six @Inject fields of a MapViewModel from Dagger Providers. injectMembers takes one
 * instance from each provider per call, in a fixed order, and hands each to a static setter that
 * writes the package-private field directly. This works only because the injector sits in the same
 * package as MapViewModel. The static setters can also be called alone to set a single dependency.
 */
package tech.selrilin.kickapp.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.FilterRepository;
import tech.selrilin.kickapp.data.ImageManager;
import tech.selrilin.kickapp.data.LocationManager;
import tech.selrilin.kickapp.data.UserRepository;

public final class MapViewModel_MembersInjector implements MembersInjector<MapViewModel> {
  /**
   * Providers are stored rather than resolved, so each injectMembers call asks them again; whether
   * that yields a shared or a new instance depends on how the provider is scoped.
   */
  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MapViewModel_MembersInjector(Provider<CarRepository> carRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ImageManager> imageManagerProvider, Provider<DataManager> dataManagerProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Factory that matches the constructor and returns the injector under the MembersInjector
   * interface.
   */
  public static MembersInjector<MapViewModel> create(
      Provider<CarRepository> carRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ImageManager> imageManagerProvider, Provider<DataManager> dataManagerProvider) {
    return new MapViewModel_MembersInjector(carRepositoryProvider, userRepositoryProvider, filterRepositoryProvider, locationManagerProvider, imageManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(MapViewModel instance) {
    // Each get() runs once per injection; once this returns, every dependency field is set, which
    // MapViewModel's methods assume before they use them.
    injectCarRepository(instance, carRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFilterRepository(instance, filterRepositoryProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectImageManager(instance, imageManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectCarRepository(MapViewModel instance, CarRepository carRepository) {
    instance.carRepository = carRepository;
  }

  public static void injectUserRepository(MapViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectFilterRepository(MapViewModel instance,
      FilterRepository filterRepository) {
    instance.filterRepository = filterRepository;
  }

  public static void injectLocationManager(MapViewModel instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectImageManager(MapViewModel instance, ImageManager imageManager) {
    instance.imageManager = imageManager;
  }

  public static void injectDataManager(MapViewModel instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
