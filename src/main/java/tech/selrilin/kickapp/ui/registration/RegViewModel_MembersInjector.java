/*
 * Sets the userRepository field of a RegViewModel from a Provider, following Dagger's
 * members-injection contract. injectMembers takes a repository from the provider and hands it to
 * the static setter, which callers can also use directly.
 */
package tech.selrilin.kickapp.ui.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.UserRepository;

public final class RegViewModel_MembersInjector implements MembersInjector<RegViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RegViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RegViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RegViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(RegViewModel instance) {
    // A new get() call on every injection. Whether instances are shared depends on how the
    // provider is scoped.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(RegViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
