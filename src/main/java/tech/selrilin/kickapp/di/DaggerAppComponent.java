/*
 * Builds one shared set of data objects and injects it into the app's view models, activities, a
 * service and a cookie jar. The Builder collects a required AppModule and an optional DataModule,
 * and the private constructor then runs initialize. Initialize chains providers so that each one
 * pulls its dependencies from providers created before it. Nothing is built up front: each object
 * is created on the first get() of its provider, and the DoubleCheck wrappers keep that one
 * instance for the component's life. Each public inject overload forwards to a private helper that
 * writes fields through the matching MembersInjector.
 */
package tech.selrilin.kickapp.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.FilterRepository;
import tech.selrilin.kickapp.data.ImageManager;
import tech.selrilin.kickapp.data.ImageManager_Factory;
import tech.selrilin.kickapp.data.LocationManager;
import tech.selrilin.kickapp.data.LocationManager_Factory;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.data.local.PreferencesHelper_Factory;
import tech.selrilin.kickapp.data.remote.ApiClient_Factory;
import tech.selrilin.kickapp.ui.carinfo.CarInfoViewModel;
import tech.selrilin.kickapp.ui.carinfo.CarInfoViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.detailing.DetailingViewModel;
import tech.selrilin.kickapp.ui.detailing.DetailingViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.filters.FiltersViewModel;
import tech.selrilin.kickapp.ui.filters.FiltersViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.getsms.GetSmsViewModel;
import tech.selrilin.kickapp.ui.getsms.GetSmsViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.history.HistoryViewModel;
import tech.selrilin.kickapp.ui.history.HistoryViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.inspection.BeforeFinishInpsectionViewModel;
import tech.selrilin.kickapp.ui.inspection.BeforeFinishInpsectionViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.inspection.FinishInspectViewModel;
import tech.selrilin.kickapp.ui.inspection.FinishInspectViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.inspection.InspectionViewModel;
import tech.selrilin.kickapp.ui.inspection.InspectionViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.main.IntroActivityV2;
import tech.selrilin.kickapp.ui.main.IntroActivityV2_MembersInjector;
import tech.selrilin.kickapp.ui.main.MainViewModel;
import tech.selrilin.kickapp.ui.main.MainViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.main.SplashActivity;
import tech.selrilin.kickapp.ui.main.SplashActivity_MembersInjector;
import tech.selrilin.kickapp.ui.main.StartInfoActivity;
import tech.selrilin.kickapp.ui.main.StartInfoActivity_MembersInjector;
import tech.selrilin.kickapp.ui.map.MapViewModel;
import tech.selrilin.kickapp.ui.map.MapViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.map.RadarService;
import tech.selrilin.kickapp.ui.map.RadarService_MembersInjector;
import tech.selrilin.kickapp.ui.needdocs.NeedDocsViewModel;
import tech.selrilin.kickapp.ui.needdocs.NeedDocsViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.payment.FondViewModel;
import tech.selrilin.kickapp.ui.payment.FondViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.payment.InsuranceViewModel;
import tech.selrilin.kickapp.ui.payment.InsuranceViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.payment.PaymentViewModel;
import tech.selrilin.kickapp.ui.payment.PaymentViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.prime.PrimeCarViewModel;
import tech.selrilin.kickapp.ui.prime.PrimeCarViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.prime.PrimeOrderViewModel;
import tech.selrilin.kickapp.ui.prime.PrimeOrderViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.prime.PrimeViewModel;
import tech.selrilin.kickapp.ui.prime.PrimeViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.profile.ProfileViewModel;
import tech.selrilin.kickapp.ui.profile.ProfileViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.registration.AddCardAfterRegViewModel;
import tech.selrilin.kickapp.ui.registration.AddCardAfterRegViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.registration.RegViewModel;
import tech.selrilin.kickapp.ui.registration.RegViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.sendsms.SendSmsViewModel;
import tech.selrilin.kickapp.ui.sendsms.SendSmsViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.support.SupportViewModel;
import tech.selrilin.kickapp.ui.support.SupportViewModel_MembersInjector;
import tech.selrilin.kickapp.ui.tariff.TariffsViewModel;
import tech.selrilin.kickapp.ui.tariff.TariffsViewModel_MembersInjector;
import tech.selrilin.kickapp.utils.SessionCookieJar;
import tech.selrilin.kickapp.utils.SessionCookieJar_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the Context that AppModule supplies, cached; the PreferencesHelper factory and
   * LocationManager both read from it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Kept as the bare factory rather than wrapped in DoubleCheck, so this class does not cache a
   * PreferencesHelper; its only reader here is the DataManager factory, whose result is cached.
   */
  private PreferencesHelper_Factory preferencesHelperProvider;

  /**
   * The one DataManager that every repository, the ImageManager and every direct DataManager
   * injection share.
   */
  private Provider<DataManager> provideDataManagerProvider;

  /**
   * The one CarRepository; the UserRepository and the FilterRepository are both built around this
   * same instance.
   */
  private Provider<CarRepository> provideCarRepositoryProvider;

  /**
   * Named after the module method provideUserManager; it yields the UserRepository.
   */
  private Provider<UserRepository> provideUserManagerProvider;

  private Provider<FilterRepository> provideFilterRepositoryProvider;

  /**
   * Built from its own factory with the cached Context, outside DataModule.
   */
  private Provider<LocationManager> locationManagerProvider;

  /**
   * Built from its own factory on top of the shared DataManager.
   */
  private Provider<ImageManager> imageManagerProvider;

  /**
   * Private, so the only way to get a component is Builder.build(), which ensures appModule is set
   * and dataModule is non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Obtaining a component always starts here, and appModule must be supplied before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory captures the provider fields passed to it at that
   * moment, so a field used before its own line would be captured as null and fail only later, on
   * get(). The order is Context, PreferencesHelper, DataManager, CarRepository, and then the two
   * repositories that need CarRepository.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first Context that AppModule returns, so later reads do not go back to
    // the module.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.preferencesHelperProvider = PreferencesHelper_Factory.create(provideContextProvider);
    // ApiClient_Factory.create() is passed without caching, but the DataManager wrapper keeps its
    // first result. An ApiClient and a PreferencesHelper are therefore fetched only when that
    // first DataManager is built.
    this.provideDataManagerProvider = DoubleCheck.provider(DataModule_ProvideDataManagerFactory.create(builder.dataModule, ApiClient_Factory.create(), preferencesHelperProvider));
    this.provideCarRepositoryProvider = DoubleCheck.provider(DataModule_ProvideCarRepositoryFactory.create(builder.dataModule, provideDataManagerProvider));
    // Both arguments are cached providers, so the UserRepository shares the component's single
    // DataManager and single CarRepository with every other consumer.
    this.provideUserManagerProvider = DoubleCheck.provider(DataModule_ProvideUserManagerFactory.create(builder.dataModule, provideDataManagerProvider, provideCarRepositoryProvider));
    // Like the UserRepository, the FilterRepository receives the same cached DataManager and
    // CarRepository.
    this.provideFilterRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFilterRepositoryFactory.create(builder.dataModule, provideDataManagerProvider, provideCarRepositoryProvider));
    // Needs only the Context, so reading it never triggers the DataManager chain.
    this.locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create(provideContextProvider));
    // Reading this builds the DataManager first if nothing has built it yet.
    this.imageManagerProvider = DoubleCheck.provider(ImageManager_Factory.create(provideDataManagerProvider));
  }

  /**
   * Every public overload below is a thin entry point that hands the instance to a private inject
   * helper; the helper also returns the instance, which these overloads ignore.
   */
  @Override
  public void inject(MapViewModel mapViewModel) {
    injectMapViewModel(mapViewModel);
  }

  @Override
  public void inject(MainViewModel mainViewModel) {
    injectMainViewModel(mainViewModel);
  }

  @Override
  public void inject(GetSmsViewModel getSmsViewModel) {
    injectGetSmsViewModel(getSmsViewModel);
  }

  @Override
  public void inject(SendSmsViewModel sendSmsViewModel) {
    injectSendSmsViewModel(sendSmsViewModel);
  }

  /**
   * The cookie jar receives the same DataManager as the view models; if it is the first object
   * injected, this call is what builds the DataManager.
   */
  @Override
  public void inject(SessionCookieJar sessionCookieJar) {
    injectSessionCookieJar(sessionCookieJar);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(CarInfoViewModel carInfoViewModel) {
    injectCarInfoViewModel(carInfoViewModel);
  }

  @Override
  public void inject(InspectionViewModel inspectionViewModel) {
    injectInspectionViewModel(inspectionViewModel);
  }

  @Override
  public void inject(ProfileViewModel profileViewModel) {
    injectProfileViewModel(profileViewModel);
  }

  @Override
  public void inject(HistoryViewModel historyViewModel) {
    injectHistoryViewModel(historyViewModel);
  }

  @Override
  public void inject(PaymentViewModel paymentViewModel) {
    injectPaymentViewModel(paymentViewModel);
  }

  @Override
  public void inject(RegViewModel regViewModel) {
    injectRegViewModel(regViewModel);
  }

  @Override
  public void inject(TariffsViewModel tariffsViewModel) {
    injectTariffsViewModel(tariffsViewModel);
  }

  @Override
  public void inject(NeedDocsViewModel needDocsViewModel) {
    injectNeedDocsViewModel(needDocsViewModel);
  }

  @Override
  public void inject(DetailingViewModel detailingViewModel) {
    injectDetailingViewModel(detailingViewModel);
  }

  @Override
  public void inject(StartInfoActivity startInfoActivity) {
    injectStartInfoActivity(startInfoActivity);
  }

  /**
   * The one service injected here gets the same CarRepository instance that the view models
   * receive.
   */
  @Override
  public void inject(RadarService radarService) {
    injectRadarService(radarService);
  }

  @Override
  public void inject(FiltersViewModel filtersViewModel) {
    injectFiltersViewModel(filtersViewModel);
  }

  @Override
  public void inject(InsuranceViewModel insuranceViewModel) {
    injectInsuranceViewModel(insuranceViewModel);
  }

  @Override
  public void inject(PrimeViewModel primeViewModel) {
    injectPrimeViewModel(primeViewModel);
  }

  @Override
  public void inject(PrimeCarViewModel primeCarViewModel) {
    injectPrimeCarViewModel(primeCarViewModel);
  }

  @Override
  public void inject(PrimeOrderViewModel primeOrderViewModel) {
    injectPrimeOrderViewModel(primeOrderViewModel);
  }

  @Override
  public void inject(FondViewModel fondViewModel) {
    injectFondViewModel(fondViewModel);
  }

  @Override
  public void inject(FinishInspectViewModel finishInspectViewModel) {
    injectFinishInspectViewModel(finishInspectViewModel);
  }

  @Override
  public void inject(IntroActivityV2 introActivityV2) {
    injectIntroActivityV2(introActivityV2);
  }

  @Override
  public void inject(BeforeFinishInpsectionViewModel beforeFinishInpsectionViewModel) {
    injectBeforeFinishInpsectionViewModel(beforeFinishInpsectionViewModel);
  }

  @Override
  public void inject(AddCardAfterRegViewModel addCardAfterRegViewModel) {
    injectAddCardAfterRegViewModel(addCardAfterRegViewModel);
  }

  @Override
  public void inject(SupportViewModel supportViewModel) {
    injectSupportViewModel(supportViewModel);
  }

  /**
   * On a fresh component, the first line builds the whole base chain: CarRepository asks for
   * DataManager, which asks for ApiClient and PreferencesHelper, which in turn asks for Context.
   * The UserRepository and FilterRepository reads that follow reuse that DataManager and
   * CarRepository, and the last line hands the same DataManager over directly.
   */
  private MapViewModel injectMapViewModel(MapViewModel instance) {
    MapViewModel_MembersInjector.injectCarRepository(instance, provideCarRepositoryProvider.get());
    MapViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    MapViewModel_MembersInjector.injectFilterRepository(instance, provideFilterRepositoryProvider.get());
    MapViewModel_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    MapViewModel_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
    MapViewModel_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  /**
   * Needs only LocationManager, so injecting this first builds the Context and LocationManager but
   * no DataManager or repositories.
   */
  private MainViewModel injectMainViewModel(MainViewModel instance) {
    MainViewModel_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  /**
   * UserRepository takes both DataManager and CarRepository, so on a fresh component this single
   * read builds both of them as well.
   */
  private GetSmsViewModel injectGetSmsViewModel(GetSmsViewModel instance) {
    GetSmsViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * UserRepository is read first, so by the second line the DataManager is already cached, and it
   * is the same object that the repository holds.
   */
  private SendSmsViewModel injectSendSmsViewModel(SendSmsViewModel instance) {
    SendSmsViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    SendSmsViewModel_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private SessionCookieJar injectSessionCookieJar(SessionCookieJar instance) {
    SessionCookieJar_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  /**
   * Gets the same pair as SendSmsViewModel, in the same order and as the same cached instances.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    SplashActivity_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  /**
   * Four objects. The ImageManager and both repositories sit on one DataManager, while
   * LocationManager depends only on the Context.
   */
  private CarInfoViewModel injectCarInfoViewModel(CarInfoViewModel instance) {
    CarInfoViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    CarInfoViewModel_MembersInjector.injectCarRepository(instance, provideCarRepositoryProvider.get());
    CarInfoViewModel_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
    CarInfoViewModel_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  /**
   * Gets the same three objects, in the same order, as FinishInspectViewModel.
   */
  private InspectionViewModel injectInspectionViewModel(InspectionViewModel instance) {
    InspectionViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    InspectionViewModel_MembersInjector.injectCarRepository(instance, provideCarRepositoryProvider.get());
    InspectionViewModel_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    ProfileViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  private HistoryViewModel injectHistoryViewModel(HistoryViewModel instance) {
    HistoryViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
    PaymentViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  private RegViewModel injectRegViewModel(RegViewModel instance) {
    RegViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Gets only CarRepository; a DataManager is built underneath it but is not injected here.
   */
  private TariffsViewModel injectTariffsViewModel(TariffsViewModel instance) {
    TariffsViewModel_MembersInjector.injectCarRepository(instance, provideCarRepositoryProvider.get());
    return instance;
  }

  private NeedDocsViewModel injectNeedDocsViewModel(NeedDocsViewModel instance) {
    NeedDocsViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * The ImageManager shares its DataManager with the UserRepository injected on the line before.
   */
  private DetailingViewModel injectDetailingViewModel(DetailingViewModel instance) {
    DetailingViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    DetailingViewModel_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
    return instance;
  }

  /**
   * Gets only the DataManager, so no repository is created by this injection.
   */
  private StartInfoActivity injectStartInfoActivity(StartInfoActivity instance) {
    StartInfoActivity_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private RadarService injectRadarService(RadarService instance) {
    RadarService_MembersInjector.injectCarRepository(instance, provideCarRepositoryProvider.get());
    return instance;
  }

  /**
   * The FilterRepository injected here holds the same CarRepository that the previous line
   * injects.
   */
  private FiltersViewModel injectFiltersViewModel(FiltersViewModel instance) {
    FiltersViewModel_MembersInjector.injectCarRepository(instance, provideCarRepositoryProvider.get());
    FiltersViewModel_MembersInjector.injectFilterRepository(instance, provideFilterRepositoryProvider.get());
    return instance;
  }

  private InsuranceViewModel injectInsuranceViewModel(InsuranceViewModel instance) {
    InsuranceViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * CarRepository is read before UserRepository. The order does not change which objects arrive,
   * because both come from cached providers.
   */
  private PrimeViewModel injectPrimeViewModel(PrimeViewModel instance) {
    PrimeViewModel_MembersInjector.injectCarRepository(instance, provideCarRepositoryProvider.get());
    PrimeViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Gets only the ImageManager, which still forces the DataManager to be built underneath it.
   */
  private PrimeCarViewModel injectPrimeCarViewModel(PrimeCarViewModel instance) {
    PrimeCarViewModel_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
    return instance;
  }

  private PrimeOrderViewModel injectPrimeOrderViewModel(PrimeOrderViewModel instance) {
    PrimeOrderViewModel_MembersInjector.injectCarRepository(instance, provideCarRepositoryProvider.get());
    return instance;
  }

  private FondViewModel injectFondViewModel(FondViewModel instance) {
    FondViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  private FinishInspectViewModel injectFinishInspectViewModel(FinishInspectViewModel instance) {
    FinishInspectViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    FinishInspectViewModel_MembersInjector.injectCarRepository(instance, provideCarRepositoryProvider.get());
    FinishInspectViewModel_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  /**
   * Like StartInfoActivity, gets only the shared DataManager.
   */
  private IntroActivityV2 injectIntroActivityV2(IntroActivityV2 instance) {
    IntroActivityV2_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  /**
   * Gets the same two repositories as PrimeViewModel, also with CarRepository read first.
   */
  private BeforeFinishInpsectionViewModel injectBeforeFinishInpsectionViewModel(
      BeforeFinishInpsectionViewModel instance) {
    BeforeFinishInpsectionViewModel_MembersInjector.injectCarRepository(instance, provideCarRepositoryProvider.get());
    BeforeFinishInpsectionViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  private AddCardAfterRegViewModel injectAddCardAfterRegViewModel(AddCardAfterRegViewModel instance) {
    AddCardAfterRegViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Gets only the UserRepository, as several other screens do, and it is the same instance they
   * receive.
   */
  private SupportViewModel injectSupportViewModel(SupportViewModel instance) {
    SupportViewModel_MembersInjector.injectUserRepository(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Collects the two modules. Each setter rejects null with a NullPointerException from
   * Preconditions.checkNotNull, so a null field means that setter was never called.
   */
  public static final class Builder {
    /**
     * Optional: build() substitutes a new DataModule when none was given.
     */
    private DataModule dataModule;

    /**
     * Required: build() throws if this was never set.
     */
    private AppModule appModule;

    private Builder() {
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Checks appModule before defaulting dataModule, so a missing AppModule fails with an
     * IllegalStateException naming AppModule's canonical class name and leaves the builder
     * unchanged.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        // The default is stored in the builder, so a second build() reuses this DataModule,
        // although each component still creates its own singleton instances.
        this.dataModule = new DataModule();
      }
      // Every call creates a new component with its own providers, so objects are not shared
      // across components.
      return new DaggerAppComponent(this);
    }
  }
}
