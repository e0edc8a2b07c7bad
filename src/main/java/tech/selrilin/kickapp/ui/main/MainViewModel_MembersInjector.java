/*
 * Dagger members injector that fills MainViewModel's locationManager field. injectMembers asks the
 * provider for a value on every call and assigns it through the static setter. The setter writes
 * the package-private field directly, so both classes must share a package.
 */
package tech.selrilin.kickapp.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.LocationManager;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<LocationManager> locationManagerProvider;

  public MainViewModel_MembersInjector(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<LocationManager> locationManagerProvider) {
    return new MainViewModel_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // Takes one value from the provider per injected instance, so a provider without a scope may
    // hand each view model its own LocationManager.
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(MainViewModel instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
