/*
 * Fills HistoryViewModel's userRepository field from a provider, taking a fresh value from get()
 * on every injectMembers call.
 */
package tech.selrilin.kickapp.ui.history;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.UserRepository;

public final class HistoryViewModel_MembersInjector implements MembersInjector<HistoryViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public HistoryViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<HistoryViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new HistoryViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(HistoryViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(
      HistoryViewModel instance, UserRepository userRepository) {
    // The field is package-private, so this assignment works only because the class sits in the
    // same package as HistoryViewModel.
    instance.userRepository = userRepository;
  }
}
