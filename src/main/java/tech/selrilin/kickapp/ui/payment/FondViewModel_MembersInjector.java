/*
 * Fills FondViewModel's @Inject repository field for Dagger: create wraps a UserRepository
 * provider, and each injectMembers call asks that provider for a repository and assigns it through
 * injectUserRepository.
 */
package tech.selrilin.kickapp.ui.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.UserRepository;

public final class FondViewModel_MembersInjector implements MembersInjector<FondViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public FondViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FondViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new FondViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(FondViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can set the field directly without a
   * provider.
   */
  public static void injectUserRepository(FondViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
