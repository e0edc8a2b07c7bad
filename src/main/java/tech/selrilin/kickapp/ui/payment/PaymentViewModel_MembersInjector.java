/*
 * Assigns PaymentViewModel's @Inject repository field for Dagger: create wraps a UserRepository
 * provider, and each injectMembers call takes a repository from that provider and stores it
 * through injectUserRepository.
 */
package tech.selrilin.kickapp.ui.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.UserRepository;

public final class PaymentViewModel_MembersInjector implements MembersInjector<PaymentViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PaymentViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PaymentViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PaymentViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static, so the field can be filled directly with an existing repository instance, without
   * needing a provider.
   */
  public static void injectUserRepository(PaymentViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
