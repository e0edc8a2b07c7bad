/*
 * Adapts DataModule.provideFilterRepository to a Provider. get() reads a DataManager and a
 * CarRepository from their providers, passes both to the module and rejects a null result. The
 * component passes its cached DataManager and CarRepository providers and wraps this factory in
 * DoubleCheck, so the FilterRepository shares those instances with every other consumer.
 */
package tech.selrilin.kickapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.FilterRepository;

public final class DataModule_ProvideFilterRepositoryFactory implements Factory<FilterRepository> {
  private final DataModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  /**
   * Keeps the providers themselves, not instances, so nothing is built until get() runs.
   */
  public DataModule_ProvideFilterRepositoryFactory(
      DataModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CarRepository> carRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  /**
   * Reads the DataManager before the CarRepository. With cached providers the CarRepository ends
   * up holding that same DataManager; with uncached ones, each call could pair different
   * instances. A null from the module throws a NullPointerException carrying the message below.
   */
  @Override
  public FilterRepository get() {
    return Preconditions.checkNotNull(
        module.provideFilterRepository(dataManagerProvider.get(), carRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideFilterRepositoryFactory create(
      DataModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CarRepository> carRepositoryProvider) {
    // Static equivalent of the constructor, and the form the component calls.
    return new DataModule_ProvideFilterRepositoryFactory(
        module, dataManagerProvider, carRepositoryProvider);
  }

  /** Proxies {@link DataModule#provideFilterRepository(DataManager, CarRepository)}. */
  public static FilterRepository proxyProvideFilterRepository(
      DataModule instance, DataManager dataManager, CarRepository carRepository) {
    // Uses the caller's own DataManager and CarRepository with the same null check, so the two are
    // not forced to match the component's instances.
    return Preconditions.checkNotNull(
        instance.provideFilterRepository(dataManager, carRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
