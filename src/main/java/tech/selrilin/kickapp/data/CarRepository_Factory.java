/*
 * Dagger Factory for CarRepository: create wraps a DataManager provider, and each get() builds a
 * new CarRepository from the provider's current DataManager, with no caching at this level.
 */
package tech.selrilin.kickapp.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarRepository_Factory implements Factory<CarRepository> {
  private final Provider<DataManager> dataManagerProvider;

  public CarRepository_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CarRepository get() {
    return new CarRepository(dataManagerProvider.get());
  }

  public static CarRepository_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CarRepository_Factory(dataManagerProvider);
  }
}
