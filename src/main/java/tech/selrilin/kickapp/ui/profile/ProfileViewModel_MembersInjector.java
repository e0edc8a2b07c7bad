/*
 * Sets the userRepository field of an existing ProfileViewModel. create and the constructor only
 * store the provider, and the repository is fetched when injectMembers runs.
 */
package tech.selrilin.kickapp.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.UserRepository;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    public ProfileViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<ProfileViewModel> create(Provider<UserRepository> userRepositoryProvider) {
        return new ProfileViewModel_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(ProfileViewModel instance) {
        // The provider is asked again on each injection, so its scope decides whether view models
        // share one UserRepository.
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectUserRepository(ProfileViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
