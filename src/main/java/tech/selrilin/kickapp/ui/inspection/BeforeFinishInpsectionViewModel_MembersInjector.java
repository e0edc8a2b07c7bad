/*
 * Dagger MembersInjector that fills the car and user repository fields of a
 * BeforeFinishInpsectionViewModel from two providers. Each injectMembers call asks every provider
 * for a value and assigns the fields in a fixed order, car first and then user. It assigns them
 * through static helpers that can also be called directly with ready values.
 */
package tech.selrilin.kickapp.ui.inspection;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.UserRepository;

public final class BeforeFinishInpsectionViewModel_MembersInjector implements MembersInjector<BeforeFinishInpsectionViewModel> {
    private final Provider<CarRepository> carRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public BeforeFinishInpsectionViewModel_MembersInjector(Provider<CarRepository> carRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.carRepositoryProvider = carRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Matches the constructor. No provider is asked for a value until injectMembers runs.
     */
    public static MembersInjector<BeforeFinishInpsectionViewModel> create(Provider<CarRepository> carRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new BeforeFinishInpsectionViewModel_MembersInjector(carRepositoryProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(BeforeFinishInpsectionViewModel instance) {
        injectCarRepository(instance, this.carRepositoryProvider.get());
        injectUserRepository(instance, this.userRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, so the field must not be private to the view model.
     */
    public static void injectCarRepository(BeforeFinishInpsectionViewModel instance, CarRepository carRepository) {
        instance.carRepository = carRepository;
    }

    public static void injectUserRepository(BeforeFinishInpsectionViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
