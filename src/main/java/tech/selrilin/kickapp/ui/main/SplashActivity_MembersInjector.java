/*
 * Holds one Provider for each of SplashActivity's two injected fields. create only wraps the
 * providers, and injectMembers reads both and hands the values to the two static inject methods.
 * Those methods can also be called on their own to set just one field.
 */
package tech.selrilin.kickapp.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.UserRepository;

/**
 * Copies the two providers' values into SplashActivity's fields; injectMembers fetches a fresh
 * value from each provider on every call.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SplashActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<DataManager> dataManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<DataManager> dataManagerProvider) {
    return new SplashActivity_MembersInjector(userRepositoryProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The user repository is written before the data manager. Whether each get returns a new or a
    // shared instance is up to the provider passed in.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectUserRepository(SplashActivity instance,
      UserRepository userRepository) {
    // Writes the field directly, so it must be visible from this package. A null argument is
    // stored as it is.
    instance.userRepository = userRepository;
  }

  public static void injectDataManager(SplashActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
