/*
 * Fills the two injected fields of DetailingViewModel from providers. injectMembers asks each
 * provider for a value at injection time, first the user repository and then the image manager.
 * The static per-field methods set one field each, which works because the fields are
 * package-private in the same package.
 */
package tech.selrilin.kickapp.ui.detailing;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.ImageManager;
import tech.selrilin.kickapp.data.UserRepository;

public final class DetailingViewModel_MembersInjector implements MembersInjector<DetailingViewModel> {
  /**
   * Kept unresolved until injectMembers runs, so each injection takes whatever the provider
   * returns at that moment.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ImageManager> imageManagerProvider;

  public DetailingViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.imageManagerProvider = imageManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DetailingViewModel> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ImageManager> imageManagerProvider) {
    return new DetailingViewModel_MembersInjector(userRepositoryProvider, imageManagerProvider);
  }

  @Override
  public void injectMembers(DetailingViewModel instance) {
    // Runs in a fixed order: the user repository is set first, then the image manager.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectImageManager(instance, imageManagerProvider.get());
  }

  public static void injectUserRepository(DetailingViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectImageManager(DetailingViewModel instance, ImageManager imageManager) {
    instance.imageManager = imageManager;
  }
}
