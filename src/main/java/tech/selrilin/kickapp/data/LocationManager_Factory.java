package tech.selrilin.kickapp.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: builds a new LocationManager on every get(); the single shared instance comes
 * from the DoubleCheck wrapper in the component.
 */
public final class LocationManager_Factory implements Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  public LocationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // Asks the provider on every call. Only the component's DoubleCheck wrapper makes the
    // LocationManager shared.
    return new LocationManager(contextProvider.get());
  }

  /**
   * Holds the provider rather than a Context, so nothing is built until the first get().
   */
  public static LocationManager_Factory create(Provider<Context> contextProvider) {
    return new LocationManager_Factory(contextProvider);
  }
}
