/*
 * Supplies a UserRepository for Dagger by taking a DataManager and a CarRepository from their
 * providers and passing both to DataModule.provideUserManager. Instances come from create, which
 * stores the module and the two providers; get then resolves both dependencies on each call. The
 * static proxy method does the same work for callers that already hold built dependencies.
 */
package tech.selrilin.kickapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.UserRepository;

public final class DataModule_ProvideUserManagerFactory
    implements Factory<UserRepository> {
  private final DataModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  public DataModule_ProvideUserManagerFactory(
      DataModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CarRepository> carRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  /**
   * Asks both providers again on every call; if the module returns null, checkNotNull throws a
   * NullPointerException carrying the message instead of handing null on.
   */
  @Override
  public UserRepository get() {
    return Preconditions.checkNotNull(
        module.provideUserManager(dataManagerProvider.get(), carRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideUserManagerFactory create(
      DataModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CarRepository> carRepositoryProvider) {
    return new DataModule_ProvideUserManagerFactory(
        module, dataManagerProvider, carRepositoryProvider);
  }

  /**
   * Applies the same null check as get, but to a module and dependencies the caller supplies
   * directly, with no providers involved.
   */
  public static UserRepository proxyProvideUserManager(
      DataModule instance, DataManager dataManager, CarRepository carRepository) {
    return Preconditions.checkNotNull(
        instance.provideUserManager(dataManager, carRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
