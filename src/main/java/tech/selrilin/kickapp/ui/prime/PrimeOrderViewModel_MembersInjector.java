/*
 * Sets the carRepository field of an existing PrimeOrderViewModel. create and the constructor only
 * store the provider, and the repository is fetched when injectMembers runs.
 */
package tech.selrilin.kickapp.ui.prime;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;

public final class PrimeOrderViewModel_MembersInjector implements MembersInjector<PrimeOrderViewModel> {
    private final Provider<CarRepository> carRepositoryProvider;

    public PrimeOrderViewModel_MembersInjector(Provider<CarRepository> carRepositoryProvider) {
        this.carRepositoryProvider = carRepositoryProvider;
    }

    public static MembersInjector<PrimeOrderViewModel> create(Provider<CarRepository> carRepositoryProvider) {
        return new PrimeOrderViewModel_MembersInjector(carRepositoryProvider);
    }

    @Override
    public void injectMembers(PrimeOrderViewModel instance) {
        // The provider is asked again on each injection, so its scope decides whether view models
        // share one CarRepository.
        injectCarRepository(instance, carRepositoryProvider.get());
    }

    public static void injectCarRepository(PrimeOrderViewModel instance, CarRepository carRepository) {
        instance.carRepository = carRepository;
    }
}
