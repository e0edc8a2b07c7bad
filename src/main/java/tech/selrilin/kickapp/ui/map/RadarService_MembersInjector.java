/*
 * Sets RadarService's package-private carRepository field from a Dagger Provider, calling get()
 * once per injectMembers. RadarService.onCreate requests injection through the app component, and
 * the field must be set before onStartCommand uses it.
 */
package tech.selrilin.kickapp.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;

public final class RadarService_MembersInjector implements MembersInjector<RadarService> {
  private final Provider<CarRepository> carRepositoryProvider;

  public RadarService_MembersInjector(Provider<CarRepository> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  public static MembersInjector<RadarService> create(
      Provider<CarRepository> carRepositoryProvider) {
    return new RadarService_MembersInjector(carRepositoryProvider);
  }

  @Override
  public void injectMembers(RadarService instance) {
    injectCarRepository(instance, carRepositoryProvider.get());
  }

  public static void injectCarRepository(RadarService instance, CarRepository carRepository) {
    instance.carRepository = carRepository;
  }
}
