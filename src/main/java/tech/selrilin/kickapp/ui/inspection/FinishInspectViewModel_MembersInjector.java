/*
 * Dagger MembersInjector that fills the user repository, car repository and location manager
 * fields of FinishInspectViewModel. Each injectMembers call takes one value from each provider and
 * assigns it through the matching static helper, in the order user, car, location. The screens
 * call the app component's inject on the view model right after obtaining it, before using its
 * methods.
 */
package tech.selrilin.kickapp.ui.inspection;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.LocationManager;
import tech.selrilin.kickapp.data.UserRepository;

public final class FinishInspectViewModel_MembersInjector implements MembersInjector<FinishInspectViewModel> {
    private final Provider<CarRepository> carRepositoryProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Parameters come in the order user, car, location, which differs from the field order.
     * Callers of this constructor and create must pass providers in this order.
     */
    public FinishInspectViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<CarRepository> carRepositoryProvider, Provider<LocationManager> locationManagerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.carRepositoryProvider = carRepositoryProvider;
        this.locationManagerProvider = locationManagerProvider;
    }

    public static MembersInjector<FinishInspectViewModel> create(Provider<UserRepository> userRepositoryProvider, Provider<CarRepository> carRepositoryProvider, Provider<LocationManager> locationManagerProvider) {
        return new FinishInspectViewModel_MembersInjector(userRepositoryProvider, carRepositoryProvider, locationManagerProvider);
    }

    @Override
    public void injectMembers(FinishInspectViewModel instance) {
        // This class keeps no values between calls. Whether get() returns a new or shared instance
        // depends on how the provider is bound.
        injectUserRepository(instance, this.userRepositoryProvider.get());
        injectCarRepository(instance, this.carRepositoryProvider.get());
        injectLocationManager(instance, this.locationManagerProvider.get());
    }

    /**
     * Static, so a value can be assigned without going through the providers.
     */
    public static void injectUserRepository(FinishInspectViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectCarRepository(FinishInspectViewModel instance, CarRepository carRepository) {
        instance.carRepository = carRepository;
    }

    public static void injectLocationManager(FinishInspectViewModel instance, LocationManager locationManager) {
        instance.locationManager = locationManager;
    }
}
