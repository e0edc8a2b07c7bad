/*
 * Adapts DataModule.provideDataManager to a Provider. get() fetches an ApiClient and a
 * PreferencesHelper from their providers, passes both to the module and rejects a null result. In
 * the component this factory sits inside DoubleCheck, so both inner providers are consulted only
 * while the single DataManager is being built.
 */
package tech.selrilin.kickapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.local.PreferencesHelper;
import tech.selrilin.kickapp.data.remote.ApiClient;

public final class DataModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final DataModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Stores all three references unchecked; the component passes an uncached ApiClient factory and
   * an uncached PreferencesHelper factory here.
   */
  public DataModule_ProvideDataManagerFactory(
      DataModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Fetches the ApiClient and then the PreferencesHelper on every call, so without the component's
   * cache each call could build a new DataManager on new dependencies. A null from the module
   * throws a NullPointerException with the message below.
   */
  @Override
  public DataManager get() {
    return Preconditions.checkNotNull(
        module.provideDataManager(apiClientProvider.get(), preferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideDataManagerFactory create(
      DataModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Static equivalent of the constructor, and the form the component calls.
    return new DataModule_ProvideDataManagerFactory(
        module, apiClientProvider, preferencesHelperProvider);
  }

  /** Proxies {@link DataModule#provideDataManager(ApiClient, PreferencesHelper)}. */
  public static DataManager proxyProvideDataManager(
      DataModule instance, ApiClient apiClient, PreferencesHelper preferencesHelper) {
    // Builds directly from instances the caller supplies, bypassing the providers but keeping the
    // same non-null rule.
    return Preconditions.checkNotNull(
        instance.provideDataManager(apiClient, preferencesHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
