/*
 * Fills GetSmsViewModel's public userRepository field with a value taken from a provider.
 */
package tech.selrilin.kickapp.ui.getsms;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.UserRepository;

public final class GetSmsViewModel_MembersInjector implements MembersInjector<GetSmsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetSmsViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<GetSmsViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetSmsViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(GetSmsViewModel instance) {
    // A new get() call is made for every injected instance, so whether instances share one
    // repository depends on the provider's scope.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(
      GetSmsViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
