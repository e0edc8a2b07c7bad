/*
 * Sets InsuranceViewModel's @Inject repository field for Dagger: create wraps a UserRepository
 * provider, and each injectMembers call pulls a repository from that provider and assigns it
 * through injectUserRepository.
 */
package tech.selrilin.kickapp.ui.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.UserRepository;

public final class InsuranceViewModel_MembersInjector implements MembersInjector<InsuranceViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InsuranceViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InsuranceViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new InsuranceViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(InsuranceViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static, so the field can be set directly from a repository already in hand, without going
   * through a provider.
   */
  public static void injectUserRepository(InsuranceViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
