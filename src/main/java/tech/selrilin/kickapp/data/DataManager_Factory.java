/*
 * Builds a DataManager for the dependency injector: each get() asks the two providers for an
 * ApiClient and a PreferencesHelper and passes them to the constructor. It keeps no instance
 * itself, so whether DataManagers are shared depends on how the injector scopes this factory and
 * its providers.
 */
package tech.selrilin.kickapp.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.local.PreferencesHelper;
import tech.selrilin.kickapp.data.remote.ApiClient;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DataManager_Factory(Provider<ApiClient> apiClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    return new DataManager(apiClientProvider.get(), preferencesHelperProvider.get());
  }

  public static DataManager_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DataManager_Factory(apiClientProvider, preferencesHelperProvider);
  }
}
