/*
 * Dagger factory for UserRepository: each get() call builds a new repository, pulling a
 * DataManager and a CarRepository from the held providers at that moment. The static create method
 * wraps two providers in a new factory.
 */
package tech.selrilin.kickapp.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  public UserRepository_Factory(Provider<DataManager> dataManagerProvider,
      Provider<CarRepository> carRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    return new UserRepository(dataManagerProvider.get(), carRepositoryProvider.get());
  }

  public static UserRepository_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<CarRepository> carRepositoryProvider) {
    return new UserRepository_Factory(dataManagerProvider, carRepositoryProvider);
  }
}
