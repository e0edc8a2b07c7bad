/*
 * Declares the Dagger component that supplies dependencies from AppModule and DataModule to view
 * models, activities, a service and the cookie jar. It offers only members injection: each inject
 * method fills the @Inject fields and methods of an instance created elsewhere. The caller must
 * therefore call inject before using those members. Because the component is @Singleton, bindings
 * with that scope are created once per component instance and shared among every object injected
 * through it.
 */
package tech.selrilin.kickapp.di;

import dagger.Component;

import javax.inject.Singleton;

import tech.selrilin.kickapp.ui.carinfo.CarInfoViewModel;
import tech.selrilin.kickapp.ui.detailing.DetailingViewModel;
import tech.selrilin.kickapp.ui.filters.FiltersViewModel;
import tech.selrilin.kickapp.ui.getsms.GetSmsViewModel;
import tech.selrilin.kickapp.ui.history.HistoryViewModel;
import tech.selrilin.kickapp.ui.inspection.BeforeFinishInpsectionViewModel;
import tech.selrilin.kickapp.ui.inspection.FinishInspectViewModel;
import tech.selrilin.kickapp.ui.inspection.InspectionViewModel;
import tech.selrilin.kickapp.ui.main.IntroActivityV2;
import tech.selrilin.kickapp.ui.main.MainViewModel;
import tech.selrilin.kickapp.ui.main.SplashActivity;
import tech.selrilin.kickapp.ui.main.StartInfoActivity;
import tech.selrilin.kickapp.ui.map.MapViewModel;
import tech.selrilin.kickapp.ui.map.RadarService;
import tech.selrilin.kickapp.ui.needdocs.NeedDocsViewModel;
import tech.selrilin.kickapp.ui.payment.FondViewModel;
import tech.selrilin.kickapp.ui.payment.InsuranceViewModel;
import tech.selrilin.kickapp.ui.payment.PaymentViewModel;
import tech.selrilin.kickapp.ui.prime.PrimeCarViewModel;
import tech.selrilin.kickapp.ui.prime.PrimeOrderViewModel;
import tech.selrilin.kickapp.ui.prime.PrimeViewModel;
import tech.selrilin.kickapp.ui.profile.ProfileViewModel;
import tech.selrilin.kickapp.ui.registration.AddCardAfterRegViewModel;
import tech.selrilin.kickapp.ui.registration.RegViewModel;
import tech.selrilin.kickapp.ui.sendsms.SendSmsViewModel;
import tech.selrilin.kickapp.ui.support.SupportViewModel;
import tech.selrilin.kickapp.ui.tariff.TariffsViewModel;
import tech.selrilin.kickapp.utils.SessionCookieJar;

@Component(modules = {AppModule.class, DataModule.class})
@Singleton
public interface AppComponent {
    // Each overload takes a concrete class, and Dagger injects only the members declared by that
    // parameter type and its supertypes. Passing a subclass through one of these methods leaves
    // the subclass's own @Inject members unset.
    void inject(CarInfoViewModel carInfoViewModel);
    void inject(DetailingViewModel detailingViewModel);
    void inject(FiltersViewModel filtersViewModel);
    void inject(GetSmsViewModel getSmsViewModel);
    void inject(HistoryViewModel historyViewModel);
    void inject(BeforeFinishInpsectionViewModel beforeFinishInpsectionViewModel);
    void inject(FinishInspectViewModel finishInspectViewModel);
    void inject(InspectionViewModel inspectionViewModel);
    // Activities are injected through the same component as the view models. A @Singleton binding
    // they receive is therefore the same instance the view models see, as long as one component
    // instance serves both.
    void inject(IntroActivityV2 introActivity);
    void inject(MainViewModel mainViewModel);
    void inject(SplashActivity splashActivity);
    void inject(StartInfoActivity startInfoActivity);
    void inject(MapViewModel mapViewModel);
    void inject(RadarService radarService);
    void inject(NeedDocsViewModel needDocsViewModel);
    void inject(FondViewModel fondViewModel);
    void inject(InsuranceViewModel insuranceViewModel);
    void inject(PaymentViewModel paymentViewModel);
    void inject(PrimeCarViewModel primeCarViewModel);
    void inject(PrimeOrderViewModel primeOrderViewModel);
    void inject(PrimeViewModel primeViewModel);
    void inject(ProfileViewModel profileViewModel);
    void inject(AddCardAfterRegViewModel addCardAfterRegViewModel);
    void inject(RegViewModel regViewModel);
    void inject(SendSmsViewModel sendSmsViewModel);
    void inject(SupportViewModel supportViewModel);
    void inject(TariffsViewModel tariffsViewModel);
    // SessionCookieJar is filled by members injection like the UI classes, so its injected members
    // stay unset until this method is called on it.
    void inject(SessionCookieJar sessionCookieJar);
}
