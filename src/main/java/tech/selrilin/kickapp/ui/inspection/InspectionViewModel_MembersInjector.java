/*
 * Fills InspectionViewModel's three injected fields from providers, following Dagger's
 * MembersInjector contract. injectMembers calls get() on each provider once per instance, in user,
 * car and then location order, and hands each value to a static setter. The setters write the
 * package-private fields directly, so they can also be called one at a time, and this class has to
 * stay in the view model's package.
 */
package tech.selrilin.kickapp.ui.inspection;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.LocationManager;
import tech.selrilin.kickapp.data.UserRepository;

public final class InspectionViewModel_MembersInjector implements MembersInjector<InspectionViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public InspectionViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor from the three providers.
   */
  public static MembersInjector<InspectionViewModel> create(
      Provider<UserRepository> userRepositoryProvider, Provider<CarRepository> carRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new InspectionViewModel_MembersInjector(userRepositoryProvider, carRepositoryProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(InspectionViewModel instance) {
    // Whether get() returns a shared or a new object is decided by the provider's scope, not by
    // this injector.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCarRepository(instance, carRepositoryProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectUserRepository(InspectionViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectCarRepository(InspectionViewModel instance,
      CarRepository carRepository) {
    instance.carRepository = carRepository;
  }

  public static void injectLocationManager(InspectionViewModel instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
