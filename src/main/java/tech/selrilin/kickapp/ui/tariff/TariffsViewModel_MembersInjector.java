/*
 * Fills TariffsViewModel's public carRepository field from a Dagger Provider. The provider is kept
 * by create or the constructor. Each injectMembers call asks it for a CarRepository and assigns it
 * through injectCarRepository, replacing any earlier value.
 */
package tech.selrilin.kickapp.ui.tariff;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;

public final class TariffsViewModel_MembersInjector implements MembersInjector<TariffsViewModel> {
  private final Provider<CarRepository> carRepositoryProvider;

  public TariffsViewModel_MembersInjector(Provider<CarRepository> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  public static MembersInjector<TariffsViewModel> create(
      Provider<CarRepository> carRepositoryProvider) {
    return new TariffsViewModel_MembersInjector(carRepositoryProvider);
  }

  @Override
  public void injectMembers(TariffsViewModel instance) {
    injectCarRepository(instance, carRepositoryProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance, using a repository the caller
   * already holds.
   */
  public static void injectCarRepository(
      TariffsViewModel instance, CarRepository carRepository) {
    instance.carRepository = carRepository;
  }
}
