/*
 * Builds a FilterRepository for the injector by taking a DataManager and a CarRepository from
 * their providers on each get(). Since the constructor subscribes with observeForever, every
 * instance made here stays subscribed, and get() must run on the main thread.
 */
package tech.selrilin.kickapp.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRepository_Factory implements Factory<FilterRepository> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  public FilterRepository_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<CarRepository> carRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public FilterRepository get() {
    return new FilterRepository(dataManagerProvider.get(), carRepositoryProvider.get());
  }

  public static FilterRepository_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<CarRepository> carRepositoryProvider) {
    return new FilterRepository_Factory(dataManagerProvider, carRepositoryProvider);
  }
}
