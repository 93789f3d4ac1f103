/*
 * Builds the per-screen dependency graph and fills the fields of the app's fragments, activities
 * and filter dialog. The Builder collects an MvpViewModule and an ApplicationComponent, and the
 * private constructor passes it to initialize. initialize wires providers in dependency order:
 * four adapters that pull the bus, Amplitude client, data source and application context from
 * ApplicationComponent, one context from the module, then one presenter provider and one members
 * injector per screen. After that the object keeps no changing state, and each inject overload
 * only hands its target to the matching injector.
 */
package com.callatro.data.ui;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.ApplicationComponent;
import com.callatro.data.LocationManager;
import com.callatro.data.LocationManager_Factory;
import com.callatro.data.data.DataSource;
import com.callatro.data.ui.main.FilterDialog;
import com.callatro.data.ui.main.FilterDialog_MembersInjector;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.ui.main.MainActivity_MembersInjector;
import com.callatro.data.ui.main.MainPresenter;
import com.callatro.data.ui.main.MainPresenter_Factory;
import com.callatro.data.ui.main.apps.AppsAdapter;
import com.callatro.data.ui.main.apps.AppsAdapter_Factory;
import com.callatro.data.ui.main.apps.AppsFragment;
import com.callatro.data.ui.main.apps.AppsFragment_MembersInjector;
import com.callatro.data.ui.main.apps.AppsPresenter;
import com.callatro.data.ui.main.apps.AppsPresenter_Factory;
import com.callatro.data.ui.main.home.HomeFragment;
import com.callatro.data.ui.main.home.HomeFragment_MembersInjector;
import com.callatro.data.ui.main.home.HomePresenter;
import com.callatro.data.ui.main.home.HomePresenter_Factory;
import com.callatro.data.ui.main.location.LocationFragment;
import com.callatro.data.ui.main.location.LocationFragment_MembersInjector;
import com.callatro.data.ui.main.location.LocationPresenter;
import com.callatro.data.ui.main.location.LocationPresenter_Factory;
import com.callatro.data.ui.main.savings.SavingsFragment;
import com.callatro.data.ui.main.savings.SavingsFragment_MembersInjector;
import com.callatro.data.ui.main.savings.SavingsPresenter;
import com.callatro.data.ui.main.savings.SavingsPresenter_Factory;
import com.callatro.data.ui.onboarding.OnboardingActivity;
import com.callatro.data.ui.onboarding.OnboardingActivity_MembersInjector;
import com.callatro.data.ui.onboarding.OnboardingPresenter;
import com.callatro.data.ui.onboarding.OnboardingPresenter_Factory;
import com.callatro.data.ui.onboarding.email.EmailFragment;
import com.callatro.data.ui.onboarding.email.EmailFragment_MembersInjector;
import com.callatro.data.ui.onboarding.email.EmailPresenter;
import com.callatro.data.ui.onboarding.email.EmailPresenter_Factory;
import com.callatro.data.ui.onboarding.plandetails.PlanDetailsFragment;
import com.callatro.data.ui.onboarding.plandetails.PlanDetailsFragment_MembersInjector;
import com.callatro.data.ui.onboarding.plandetails.PlanDetailsPresenter;
import com.callatro.data.ui.onboarding.plandetails.PlanDetailsPresenter_Factory;
import com.callatro.data.ui.settings.alerts.AlertsActivity;
import com.callatro.data.ui.settings.alerts.AlertsActivity_MembersInjector;
import com.callatro.data.ui.settings.alerts.AlertsPresenter;
import com.callatro.data.ui.settings.alerts.AlertsPresenter_Factory;
import com.callatro.data.ui.settings.place.PlaceActivity;
import com.callatro.data.ui.settings.place.PlaceActivity_MembersInjector;
import com.callatro.data.ui.settings.place.PlacePresenter;
import com.callatro.data.ui.settings.place.PlacePresenter_Factory;
import com.callatro.data.ui.settings.plan.PlanActivity;
import com.callatro.data.ui.settings.plan.PlanActivity_MembersInjector;
import com.callatro.data.ui.settings.plan.PlanPresenter;
import com.callatro.data.ui.settings.plan.PlanPresenter_Factory;
import com.callatro.data.ui.settings.settings.SettingsActivity;
import com.callatro.data.ui.settings.settings.SettingsActivity_MembersInjector;
import com.callatro.data.ui.settings.settings.SettingsPresenter;
import com.callatro.data.ui.settings.settings.SettingsPresenter_Factory;
import com.callatro.data.ui.splash.SplashActivity;
import com.callatro.data.ui.splash.SplashActivity_MembersInjector;
import com.callatro.data.ui.splash.SplashPresenter;
import com.callatro.data.ui.splash.SplashPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements every inject method of MvpViewComponent; instances can only come from Builder.build
 * because the constructor is private.
 */
public final class DaggerMvpViewComponent implements MvpViewComponent {
  /**
   * Adapter over ApplicationComponent.bus(). Every presenter factory below and the FilterDialog
   * injector take it, so it is assigned first in initialize.
   */
  private Provider<Bus> busProvider;

  /**
   * Context bound by MvpViewModule under the MvpViewContext qualifier. It is separate from
   * contextProvider and goes to the Home, Email, Apps, Alerts, Plan, Place, Settings, Splash and
   * Main presenters and to AppsAdapter.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Amplitude client from ApplicationComponent, passed only to the Home, Email, Savings, Plan,
   * Place, Splash, Main and Onboarding presenters.
   */
  private Provider<AmplitudeClient> amplitudeProvider;

  /**
   * Yields ApplicationComponent.dataManager() as a DataSource; every presenter factory except
   * PlanDetails takes it.
   */
  private Provider<DataSource> dataManagerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Context from ApplicationComponent.context(), used only by LocationManager and the Location,
   * Savings and Onboarding presenters. It has the same type as provideContextProvider, so swapping
   * the two anywhere below still compiles but hands a class the other context.
   */
  private Provider<Context> contextProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<LocationPresenter> locationPresenterProvider;

  private MembersInjector<LocationFragment> locationFragmentMembersInjector;

  private Provider<EmailPresenter> emailPresenterProvider;

  private MembersInjector<EmailFragment> emailFragmentMembersInjector;

  private Provider<PlanDetailsPresenter> planDetailsPresenterProvider;

  private MembersInjector<PlanDetailsFragment> planDetailsFragmentMembersInjector;

  private Provider<AppsPresenter> appsPresenterProvider;

  private Provider<AppsAdapter> appsAdapterProvider;

  private MembersInjector<AppsFragment> appsFragmentMembersInjector;

  private Provider<SavingsPresenter> savingsPresenterProvider;

  private MembersInjector<SavingsFragment> savingsFragmentMembersInjector;

  private Provider<AlertsPresenter> alertsPresenterProvider;

  private MembersInjector<AlertsActivity> alertsActivityMembersInjector;

  private Provider<PlanPresenter> planPresenterProvider;

  private MembersInjector<PlanActivity> planActivityMembersInjector;

  private Provider<PlacePresenter> placePresenterProvider;

  private MembersInjector<PlaceActivity> placeActivityMembersInjector;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<OnboardingPresenter> onboardingPresenterProvider;

  private MembersInjector<OnboardingActivity> onboardingActivityMembersInjector;

  /**
   * The only injector that is built directly from an application-level provider (the bus) instead
   * of a presenter provider.
   */
  private MembersInjector<FilterDialog> filterDialogMembersInjector;

  /**
   * Private so every instance passes through Builder.build, which has already checked that both
   * inputs are set before initialize reads them.
   */
  private DaggerMvpViewComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both the module and the application component must be given to it
   * before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each field once. The order matters because each create call receives the field's value
   * at that moment: if the contextProvider assignment moved below locationManagerProvider,
   * LocationManager_Factory.create would receive null.
   */
  private void initialize(final Builder builder) {

    // The adapter calls ApplicationComponent.bus() on every get() rather than reading it once
    // here.
    this.busProvider = new BusProvider(builder.applicationComponent);

    // The module's context goes through a factory; the three other application-level values go
    // through the private adapter classes at the end of this class.
    this.provideContextProvider = MvpViewModule_ProvideContextFactory.create(builder.mvpViewModule);

    this.amplitudeProvider = new AmplitudeProvider(builder.applicationComponent);

    this.dataManagerProvider = new DataSourceProvider(builder.applicationComponent);

    // Each presenter factory gets a no-op members injector, so nothing is injected into a
    // presenter's fields after it is built. Its dependencies come only from the providers listed
    // after it, in the positions of that factory's create signature.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            busProvider,
            provideContextProvider,
            amplitudeProvider,
            dataManagerProvider);

    // Built from homePresenterProvider, so that field has to be assigned before this line.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);

    // Assigned here, and not at the top, only because LocationManager is the first binding below
    // that needs it; it still has to come before the next line.
    this.contextProvider = new ContextProvider(builder.applicationComponent);

    // LocationManager is built from the application-level context, not the MvpViewContext one.
    this.locationManagerProvider = LocationManager_Factory.create(contextProvider);

    // Unlike most presenters, Location receives the application-level contextProvider together
    // with the location manager provider, and it takes no Amplitude client.
    this.locationPresenterProvider =
        LocationPresenter_Factory.create(
            MembersInjectors.<LocationPresenter>noOp(),
            busProvider,
            dataManagerProvider,
            locationManagerProvider,
            contextProvider);

    this.locationFragmentMembersInjector =
        LocationFragment_MembersInjector.create(locationPresenterProvider);

    this.emailPresenterProvider =
        EmailPresenter_Factory.create(
            MembersInjectors.<EmailPresenter>noOp(),
            busProvider,
            dataManagerProvider,
            provideContextProvider,
            amplitudeProvider);

    this.emailFragmentMembersInjector = EmailFragment_MembersInjector.create(emailPresenterProvider);

    // PlanDetails presenter depends on the bus alone.
    this.planDetailsPresenterProvider =
        PlanDetailsPresenter_Factory.create(
            MembersInjectors.<PlanDetailsPresenter>noOp(), busProvider);

    this.planDetailsFragmentMembersInjector =
        PlanDetailsFragment_MembersInjector.create(planDetailsPresenterProvider);

    this.appsPresenterProvider =
        AppsPresenter_Factory.create(
            MembersInjectors.<AppsPresenter>noOp(),
            busProvider,
            dataManagerProvider,
            provideContextProvider);

    // AppsFragment is the only target whose injector takes two providers: its presenter and an
    // adapter built from the module context.
    this.appsAdapterProvider =
        AppsAdapter_Factory.create(MembersInjectors.<AppsAdapter>noOp(), provideContextProvider);

    this.appsFragmentMembersInjector =
        AppsFragment_MembersInjector.create(appsPresenterProvider, appsAdapterProvider);

    // Savings receives the application-level context, not the module context.
    this.savingsPresenterProvider =
        SavingsPresenter_Factory.create(
            MembersInjectors.<SavingsPresenter>noOp(),
            busProvider,
            dataManagerProvider,
            contextProvider,
            amplitudeProvider);

    this.savingsFragmentMembersInjector =
        SavingsFragment_MembersInjector.create(savingsPresenterProvider);

    this.alertsPresenterProvider =
        AlertsPresenter_Factory.create(
            MembersInjectors.<AlertsPresenter>noOp(),
            busProvider,
            dataManagerProvider,
            provideContextProvider);

    this.alertsActivityMembersInjector = AlertsActivity_MembersInjector.create(alertsPresenterProvider);

    this.planPresenterProvider =
        PlanPresenter_Factory.create(
            MembersInjectors.<PlanPresenter>noOp(),
            busProvider,
            dataManagerProvider,
            provideContextProvider,
            amplitudeProvider);

    this.planActivityMembersInjector = PlanActivity_MembersInjector.create(planPresenterProvider);

    // Place and Settings take the data source before the bus, the reverse of the other presenters.
    // Swapping these two arguments would not compile because the provider types differ.
    this.placePresenterProvider =
        PlacePresenter_Factory.create(
            MembersInjectors.<PlacePresenter>noOp(),
            dataManagerProvider,
            busProvider,
            provideContextProvider,
            amplitudeProvider);

    this.placeActivityMembersInjector = PlaceActivity_MembersInjector.create(placePresenterProvider);

    this.settingsPresenterProvider =
        SettingsPresenter_Factory.create(
            MembersInjectors.<SettingsPresenter>noOp(),
            dataManagerProvider,
            busProvider,
            provideContextProvider);

    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(settingsPresenterProvider);

    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(),
            busProvider,
            dataManagerProvider,
            amplitudeProvider,
            provideContextProvider);

    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);

    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(),
            busProvider,
            dataManagerProvider,
            provideContextProvider,
            amplitudeProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    // Onboarding, like Location and Savings, receives the application-level context.
    this.onboardingPresenterProvider =
        OnboardingPresenter_Factory.create(
            MembersInjectors.<OnboardingPresenter>noOp(),
            busProvider,
            dataManagerProvider,
            amplitudeProvider,
            contextProvider);

    this.onboardingActivityMembersInjector = OnboardingActivity_MembersInjector.create(onboardingPresenterProvider);

    // FilterDialog has no presenter; its injector receives only the bus.
    this.filterDialogMembersInjector = FilterDialog_MembersInjector.create(busProvider);
  }

  /**
   * Each inject overload forwards to the injector built in initialize. Java picks the overload by
   * the argument's static type, so a target passed as a supertype reference uses that supertype's
   * injector.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(LocationFragment locationFragment) {
    locationFragmentMembersInjector.injectMembers(locationFragment);
  }

  @Override
  public void inject(EmailFragment emailFragment) {
    emailFragmentMembersInjector.injectMembers(emailFragment);
  }

  @Override
  public void inject(PlanDetailsFragment planDetailsFragment) {
    planDetailsFragmentMembersInjector.injectMembers(planDetailsFragment);
  }

  @Override
  public void inject(AppsFragment appsFragment) {
    appsFragmentMembersInjector.injectMembers(appsFragment);
  }

  @Override
  public void inject(SavingsFragment savingsFragment) {
    savingsFragmentMembersInjector.injectMembers(savingsFragment);
  }

  @Override
  public void inject(AlertsActivity activity) {
    alertsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlanActivity activity) {
    planActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlaceActivity activity) {
    placeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    onboardingActivityMembersInjector.injectMembers(onboardingActivity);
  }

  @Override
  public void inject(FilterDialog filterDialog) {
    filterDialogMembersInjector.injectMembers(filterDialog);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with a NullPointerException
   * from Preconditions.checkNotNull, and a second call to the same setter overwrites the first
   * value.
   */
  public static final class Builder {
    private MvpViewModule mvpViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the error names MvpViewModule.
     * For example, builder().mvpViewModule(m).build() throws IllegalStateException with the
     * canonical name of ApplicationComponent followed by " must be set".
     */
    public MvpViewComponent build() {
      if (mvpViewModule == null) {
        throw new IllegalStateException(MvpViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMvpViewComponent(this);
    }

    public Builder mvpViewModule(MvpViewModule mvpViewModule) {
      this.mvpViewModule = Preconditions.checkNotNull(mvpViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.amplitude() to a Provider. Each get() calls the component again,
   * and a null result throws NullPointerException with the given message instead of reaching a
   * presenter.
   */
  private static class AmplitudeProvider implements Provider<AmplitudeClient> {
    private final ApplicationComponent applicationComponent;

    AmplitudeProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
  public AmplitudeClient get() {
      return Preconditions.checkNotNull(
          applicationComponent.amplitude(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for bus(): the component is called on every get(), and a null result
   * fails with NullPointerException.
   */
  private static class BusProvider implements Provider<Bus> {
    private final ApplicationComponent applicationComponent;

    BusProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
  public Bus get() {
      return Preconditions.checkNotNull(
          applicationComponent.bus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for context(). This is the application-level Context, not the MvpViewContext one
   * supplied by the module.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
  public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for dataManager(), returned as a DataSource; null fails with
   * NullPointerException.
   */
  private static class DataSourceProvider implements Provider<DataSource> {
    private final ApplicationComponent applicationComponent;

    DataSourceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
  public DataSource get() {
      return Preconditions.checkNotNull(
          applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
