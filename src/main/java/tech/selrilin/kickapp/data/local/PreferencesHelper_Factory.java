/*
 * Dagger factory for PreferencesHelper: get() builds a new helper from the context its provider
 * supplies at call time, and newPreferencesHelper does the same from a given context. Since the
 * helper's preferences field is static, each construction reassigns it for all instances.
 */
package tech.selrilin.kickapp.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<Context> appContextProvider;

  public PreferencesHelper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return new PreferencesHelper(appContextProvider.get());
  }

  public static PreferencesHelper_Factory create(Provider<Context> appContextProvider) {
    return new PreferencesHelper_Factory(appContextProvider);
  }

  public static PreferencesHelper newPreferencesHelper(Context appContext) {
    return new PreferencesHelper(appContext);
  }
}
