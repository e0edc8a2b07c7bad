/*
 * Dagger members injector that fills NeedDocsViewModel's userRepository field. injectMembers takes
 * a repository from the provider on every call and assigns it through injectUserRepository, so
 * whether instances are shared depends on how that provider is scoped.
 */
package tech.selrilin.kickapp.ui.needdocs;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.UserRepository;

public final class NeedDocsViewModel_MembersInjector implements MembersInjector<NeedDocsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public NeedDocsViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<NeedDocsViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new NeedDocsViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(NeedDocsViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(NeedDocsViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
