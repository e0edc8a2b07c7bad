/*
 * Sets the public imageManager field of an existing PrimeCarViewModel. The value comes from a
 * Provider that create or the constructor stores and injectMembers reads.
 */
package tech.selrilin.kickapp.ui.prime;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.ImageManager;

public final class PrimeCarViewModel_MembersInjector implements MembersInjector<PrimeCarViewModel> {
    private final Provider<ImageManager> imageManagerProvider;

    public PrimeCarViewModel_MembersInjector(Provider<ImageManager> imageManagerProvider) {
        this.imageManagerProvider = imageManagerProvider;
    }

    public static MembersInjector<PrimeCarViewModel> create(Provider<ImageManager> imageManagerProvider) {
        return new PrimeCarViewModel_MembersInjector(imageManagerProvider);
    }

    @Override
    public void injectMembers(PrimeCarViewModel instance) {
        // The provider is asked again on each injection, so the provider's scope decides whether
        // view models share one ImageManager.
        injectImageManager(instance, imageManagerProvider.get());
    }

    public static void injectImageManager(PrimeCarViewModel instance, ImageManager imageManager) {
        instance.imageManager = imageManager;
    }
}
