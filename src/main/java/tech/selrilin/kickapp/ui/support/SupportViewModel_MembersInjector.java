/*
 * Sets the single injected userRepository field of a SupportViewModel, asking the provider for a
 * value on each injectMembers call. injectUserRepository assigns the field directly and can also
 * be called on its own with a ready repository.
 */
package tech.selrilin.kickapp.ui.support;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.UserRepository;

public final class SupportViewModel_MembersInjector implements MembersInjector<SupportViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SupportViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SupportViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SupportViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SupportViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(SupportViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
