/*
 * Fills the two public injected fields of FiltersViewModel from providers. injectMembers asks each
 * provider for a value at injection time and sets the car repository before the filter repository.
 * The static per-field methods let a single field be set on its own.
 */
package tech.selrilin.kickapp.ui.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.FilterRepository;

public final class FiltersViewModel_MembersInjector implements MembersInjector<FiltersViewModel> {
  /**
   * Providers are stored and resolved only when injectMembers runs, not when the injector is
   * built.
   */
  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public FiltersViewModel_MembersInjector(Provider<CarRepository> carRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<FiltersViewModel> create(
      Provider<CarRepository> carRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new FiltersViewModel_MembersInjector(carRepositoryProvider, filterRepositoryProvider);
  }

  @Override
  public void injectMembers(FiltersViewModel instance) {
    // The car repository is assigned first, then the filter repository.
    injectCarRepository(instance, carRepositoryProvider.get());
    injectFilterRepository(instance, filterRepositoryProvider.get());
  }

  public static void injectCarRepository(FiltersViewModel instance, CarRepository carRepository) {
    instance.carRepository = carRepository;
  }

  public static void injectFilterRepository(FiltersViewModel instance,
      FilterRepository filterRepository) {
    instance.filterRepository = filterRepository;
  }
}
