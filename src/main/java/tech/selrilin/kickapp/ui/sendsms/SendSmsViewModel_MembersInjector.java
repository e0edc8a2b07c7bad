/*
 * Fills the two injected fields of a SendSmsViewModel from providers, asking each provider for a
 * value on every injectMembers call. The static inject methods assign the fields directly, so
 * those fields must stay visible to this class.
 */
package tech.selrilin.kickapp.ui.sendsms;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.UserRepository;

public final class SendSmsViewModel_MembersInjector implements MembersInjector<SendSmsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SendSmsViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<DataManager> dataManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SendSmsViewModel> create(
      Provider<UserRepository> userRepositoryProvider, Provider<DataManager> dataManagerProvider) {
    return new SendSmsViewModel_MembersInjector(userRepositoryProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(SendSmsViewModel instance) {
    // The repository is set before the data manager. Injection only assigns fields and the view
    // model reads neither one here, so the order has no effect.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectUserRepository(SendSmsViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectDataManager(SendSmsViewModel instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
