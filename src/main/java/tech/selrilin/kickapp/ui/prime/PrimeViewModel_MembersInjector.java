/*
 * Fills the two repository fields of an existing PrimeViewModel, carRepository and userRepository,
 * each from its own Provider. The providers are stored at construction and read only when
 * injectMembers runs. The two static inject methods also let a caller set either field alone with
 * a value it already has.
 */
package tech.selrilin.kickapp.ui.prime;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.UserRepository;

public final class PrimeViewModel_MembersInjector implements MembersInjector<PrimeViewModel> {
  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PrimeViewModel_MembersInjector(
      Provider<CarRepository> carRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PrimeViewModel> create(
      Provider<CarRepository> carRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PrimeViewModel_MembersInjector(carRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PrimeViewModel instance) {
    // Both providers are asked again on each injection, so their scopes decide whether instances
    // are shared between view models.
    injectCarRepository(instance, carRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectCarRepository(PrimeViewModel instance, CarRepository carRepository) {
    instance.carRepository = carRepository;
  }

  public static void injectUserRepository(PrimeViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
