/*
 * Fills the four injected fields of a CarInfoViewModel from providers supplied at construction.
 * injectMembers asks each provider for an instance once per call, in the order user repository,
 * car repository, image manager, location manager. It then hands each instance to a static helper
 * that writes the matching package-visible field.
 */
package tech.selrilin.kickapp.ui.carinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.ImageManager;
import tech.selrilin.kickapp.data.LocationManager;
import tech.selrilin.kickapp.data.UserRepository;

public final class CarInfoViewModel_MembersInjector implements MembersInjector<CarInfoViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public CarInfoViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider, Provider<ImageManager> imageManagerProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Same as the constructor; the providers are stored and not queried until injectMembers runs.
   */
  public static MembersInjector<CarInfoViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider, Provider<ImageManager> imageManagerProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new CarInfoViewModel_MembersInjector(userRepositoryProvider, carRepositoryProvider, imageManagerProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(CarInfoViewModel instance) {
    // Each injection calls get() again, so whether two view models share an instance depends on
    // how each provider is scoped.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCarRepository(instance, carRepositoryProvider.get());
    injectImageManager(instance, imageManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * The static helpers can set a single field directly, without a provider or the other three
   * fields.
   */
  public static void injectUserRepository(CarInfoViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectCarRepository(CarInfoViewModel instance,
      CarRepository carRepository) {
    instance.carRepository = carRepository;
  }

  public static void injectImageManager(CarInfoViewModel instance, ImageManager imageManager) {
    instance.imageManager = imageManager;
  }

  public static void injectLocationManager(CarInfoViewModel instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
