/*
 * Sets the userRepository field of an AddCardAfterRegViewModel from a Provider, following Dagger's
 * members-injection contract. create wraps the provider. injectMembers pulls a repository from it
 * and passes it to the static setter, which can also be called directly with a ready repository.
 */
package tech.selrilin.kickapp.ui.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.UserRepository;

public final class AddCardAfterRegViewModel_MembersInjector implements MembersInjector<AddCardAfterRegViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AddCardAfterRegViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AddCardAfterRegViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AddCardAfterRegViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(AddCardAfterRegViewModel instance) {
    // get() runs on every injection, so whether view models share one repository depends on the
    // provider's scope.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(AddCardAfterRegViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
