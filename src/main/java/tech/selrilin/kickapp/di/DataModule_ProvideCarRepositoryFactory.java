/*
 * Adapts DataModule.provideCarRepository to a Provider. get() asks the DataManager provider for an
 * instance, passes it to the module method and rejects a null result. The component wraps this
 * factory in DoubleCheck, so the result of its first successful get() is reused.
 */
package tech.selrilin.kickapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.DataManager;

public final class DataModule_ProvideCarRepositoryFactory implements Factory<CarRepository> {
  private final DataModule module;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Stores the module and the provider without checking either, so a null shows up only when get()
   * runs.
   */
  public DataModule_ProvideCarRepositoryFactory(
      DataModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Each call makes a new CarRepository through the module; a null return throws a
   * NullPointerException carrying the message below.
   */
  @Override
  public CarRepository get() {
    return Preconditions.checkNotNull(
        module.provideCarRepository(dataManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideCarRepositoryFactory create(
      DataModule module, Provider<DataManager> dataManagerProvider) {
    return new DataModule_ProvideCarRepositoryFactory(module, dataManagerProvider);
  }

  /** Proxies {@link DataModule#provideCarRepository(DataManager)}. */
  public static CarRepository proxyProvideCarRepository(DataModule instance, DataManager dataManager) {
    // Applies the same null check as get(), but to objects the caller supplies, with no provider
    // lookup or caching involved.
    return Preconditions.checkNotNull(
        instance.provideCarRepository(dataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
