package com.callatro.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.DataSourceModule;
import com.callatro.data.data.DataSourceModule_ProvideAmplitudeFactory;
import com.callatro.data.data.DataSourceModule_ProvideBusFactory;
import com.callatro.data.data.DataSourceModule_ProvideContextFactory;
import com.callatro.data.data.DataSourceModule_ProvideDataSourceFactory;
import com.callatro.data.data.DataSourceModule_ProvideDatabaseManagerFactory;
import com.callatro.data.data.DataSourceModule_ProvideFranklinApiFactory;
import com.callatro.data.data.DataSourceModule_ProvideGoogleApiFactory;
import com.callatro.data.data.DataSourceModule_ProvideLocalDataSourceFactory;
import com.callatro.data.data.DataSourceModule_ProvidePeriodicDataUsagesSourceFactory;
import com.callatro.data.data.DataSourceModule_ProvideRemoteDataSourceFactory;
import com.callatro.data.data.DataSourceModule_ProvideSharedPreferencesFactory;
import com.callatro.data.data.FranklinDataSource;
import com.callatro.data.data.FranklinDataSource_Factory;
import com.callatro.data.data.local.DatabaseManager;
import com.callatro.data.data.local.LocalDataSource;
import com.callatro.data.data.local.PeriodicDataUsageSource;
import com.callatro.data.data.remote.RemoteDataSource;
import com.callatro.data.data.remote.api.FranklinApi;
import com.callatro.data.data.remote.api.GoogleApi;
import com.callatro.data.receiver.HotspotStatusReceiver;
import com.callatro.data.receiver.HotspotStatusReceiver_MembersInjector;
import com.callatro.data.service.marshmallow.LocationUsageCollectingService;
import com.callatro.data.service.marshmallow.LocationUsageCollectingService_MembersInjector;
import com.callatro.data.worker.AppsDataProcessingWorker;
import com.callatro.data.worker.AppsDataProcessingWorker_MembersInjector;
import com.callatro.data.worker.CitySetupWorker;
import com.callatro.data.worker.CitySetupWorker_MembersInjector;
import com.callatro.data.worker.SavingsUploadingWorker;
import com.callatro.data.worker.SavingsUploadingWorker_MembersInjector;
import com.callatro.data.worker.SettingsUploadingWorker;
import com.callatro.data.worker.SettingsUploadingWorker_MembersInjector;
import com.callatro.data.worker.NotificationsCheckWorker;
import com.callatro.data.worker.NotificationsCheckWorker_MembersInjector;
import com.callatro.data.worker.PersistentNotificationWorker;
import com.callatro.data.worker.PersistentNotificationWorker_MembersInjector;
import com.callatro.data.worker.NonPersistentNotificationWorker;
import com.callatro.data.worker.NonPersistentNotificationWorker_MembersInjector;
import com.callatro.data.receiver.OnBootReceiver;
import com.callatro.data.receiver.OnBootReceiver_MembersInjector;
import com.callatro.data.service.legacy.LegacyLocationUsageCollectingService;
import com.callatro.data.service.legacy.LegacyLocationUsageCollectingService_MembersInjector;
import com.callatro.data.service.UsageCollectingService;
import com.callatro.data.service.UsageCollectingService_MembersInjector;
import com.callatro.data.service.DataUploadingService;
import com.callatro.data.service.DataUploadingService_MembersInjector;
import com.callatro.data.service.LegacyDataUploadingService;
import com.callatro.data.service.LegacyDataUploadingService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Bus> provideBusProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AmplitudeClient> provideAmplitudeProvider;

  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<PeriodicDataUsageSource> providePeriodicDataUsagesSourceProvider;

  private Provider<LocalDataSource> provideLocalDataSourceProvider;

  private Provider<FranklinApi> provideFranklinApiProvider;

  private Provider<GoogleApi> provideGoogleApiProvider;

  private Provider<RemoteDataSource> provideRemoteDataSourceProvider;

  private Provider<FranklinDataSource> franklinDataSourceProvider;

  private Provider<DataSource> provideDataSourceProvider;

  private MembersInjector<HotspotStatusReceiver> hotspotStatusReceiverMembersInjector;

  private Provider<LocationManager> locationManagerProvider;

  private MembersInjector<LocationUsageCollectingService>
      locationUsageCollectingServiceMembersInjector;

  private MembersInjector<AppsDataProcessingWorker> appsDataProcessingWorkerMembersInjector;

  private MembersInjector<CitySetupWorker> citySetupWorkerMembersInjector;

  private MembersInjector<SavingsUploadingWorker> savingsUploadingWorkerMembersInjector;

  private MembersInjector<SettingsUploadingWorker> settingsUploadingWorkerMembersInjector;

  private MembersInjector<OnBootReceiver> onBootReceiverMembersInjector;

  private MembersInjector<LegacyLocationUsageCollectingService>
      legacyLocationUsageCollectingServiceMembersInjector;

  private MembersInjector<UsageCollectingService> usageCollectingServiceMembersInjector;

  private MembersInjector<DataUploadingService> dataUploadingServiceMembersInjector;

  private MembersInjector<LegacyDataUploadingService> legacyDataUploadingServiceMembersInjector;

  private MembersInjector<NotificationsCheckWorker> notificationsCheckWorkerMembersInjector;

  private MembersInjector<PersistentNotificationWorker> persistentNotificationWorkerMembersInjector;

  private MembersInjector<NonPersistentNotificationWorker>
      nonPersistentNotificationWorkerMembersInjector;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideBusProvider =
        DoubleCheck.provider(DataSourceModule_ProvideBusFactory.create(builder.dataSourceModule));

    this.provideContextProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideContextFactory.create(builder.dataSourceModule));

    this.provideAmplitudeProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideAmplitudeFactory.create(builder.dataSourceModule));

    this.provideDatabaseManagerProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideDatabaseManagerFactory.create(
                builder.dataSourceModule, provideContextProvider));

    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideSharedPreferencesFactory.create(
                builder.dataSourceModule, provideContextProvider));

    this.providePeriodicDataUsagesSourceProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvidePeriodicDataUsagesSourceFactory.create(
                builder.dataSourceModule,
                provideContextProvider,
                provideDatabaseManagerProvider,
                provideSharedPreferencesProvider));

    this.provideLocalDataSourceProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideLocalDataSourceFactory.create(
                builder.dataSourceModule,
                provideDatabaseManagerProvider,
                provideSharedPreferencesProvider,
                providePeriodicDataUsagesSourceProvider));

    this.provideFranklinApiProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideFranklinApiFactory.create(
                builder.dataSourceModule, provideSharedPreferencesProvider));

    this.provideGoogleApiProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideGoogleApiFactory.create(builder.dataSourceModule));

    this.provideRemoteDataSourceProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideRemoteDataSourceFactory.create(
                builder.dataSourceModule, provideFranklinApiProvider, provideGoogleApiProvider));

    this.franklinDataSourceProvider =
        DoubleCheck.provider(
            FranklinDataSource_Factory.create(
                provideBusProvider,
                provideLocalDataSourceProvider,
                provideRemoteDataSourceProvider));

    this.provideDataSourceProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideDataSourceFactory.create(
                builder.dataSourceModule, franklinDataSourceProvider));

    this.hotspotStatusReceiverMembersInjector =
        HotspotStatusReceiver_MembersInjector.create(provideDataSourceProvider);

    this.locationManagerProvider = LocationManager_Factory.create(provideContextProvider);

    this.locationUsageCollectingServiceMembersInjector =
        LocationUsageCollectingService_MembersInjector.create(
            locationManagerProvider, provideDataSourceProvider);

    this.appsDataProcessingWorkerMembersInjector =
        AppsDataProcessingWorker_MembersInjector.create(provideDataSourceProvider);

    this.citySetupWorkerMembersInjector =
        CitySetupWorker_MembersInjector.create(provideDataSourceProvider);

    this.savingsUploadingWorkerMembersInjector =
        SavingsUploadingWorker_MembersInjector.create(provideDataSourceProvider);

    this.settingsUploadingWorkerMembersInjector =
        SettingsUploadingWorker_MembersInjector.create(provideDataSourceProvider);

    this.onBootReceiverMembersInjector =
        OnBootReceiver_MembersInjector.create(provideDataSourceProvider);

    this.legacyLocationUsageCollectingServiceMembersInjector =
        LegacyLocationUsageCollectingService_MembersInjector.create(
            provideDataSourceProvider, locationManagerProvider);

    this.usageCollectingServiceMembersInjector =
        UsageCollectingService_MembersInjector.create(provideDataSourceProvider);

    this.dataUploadingServiceMembersInjector =
        DataUploadingService_MembersInjector.create(
            provideDataSourceProvider, locationManagerProvider);

    this.legacyDataUploadingServiceMembersInjector =
        LegacyDataUploadingService_MembersInjector.create(provideDataSourceProvider);

    this.notificationsCheckWorkerMembersInjector =
        NotificationsCheckWorker_MembersInjector.create(provideDataSourceProvider);

    this.persistentNotificationWorkerMembersInjector =
        PersistentNotificationWorker_MembersInjector.create(provideDataSourceProvider);

    this.nonPersistentNotificationWorkerMembersInjector =
        NonPersistentNotificationWorker_MembersInjector.create(
            provideDataSourceProvider, provideAmplitudeProvider);
  }

  @Override
  public Bus bus() {
    return provideBusProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public AmplitudeClient amplitude() {
    return provideAmplitudeProvider.get();
  }

  @Override
  public DataSource dataManager() {
    return provideDataSourceProvider.get();
  }

  @Override
  public void inject(HotspotStatusReceiver receiver) {
    hotspotStatusReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(LocationUsageCollectingService service) {
    locationUsageCollectingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(AppsDataProcessingWorker worker) {
    appsDataProcessingWorkerMembersInjector.injectMembers(worker);
  }

  @Override
  public void inject(CitySetupWorker worker) {
    citySetupWorkerMembersInjector.injectMembers(worker);
  }

  @Override
  public void inject(SavingsUploadingWorker worker) {
    savingsUploadingWorkerMembersInjector.injectMembers(worker);
  }

  @Override
  public void inject(SettingsUploadingWorker worker) {
    settingsUploadingWorkerMembersInjector.injectMembers(worker);
  }

  @Override
  public void inject(OnBootReceiver receiver) {
    onBootReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(LegacyLocationUsageCollectingService service) {
    legacyLocationUsageCollectingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(UsageCollectingService service) {
    usageCollectingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(DataUploadingService service) {
    dataUploadingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(LegacyDataUploadingService service) {
    legacyDataUploadingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(NotificationsCheckWorker worker) {
    notificationsCheckWorkerMembersInjector.injectMembers(worker);
  }

  @Override
  public void inject(PersistentNotificationWorker worker) {
    persistentNotificationWorkerMembersInjector.injectMembers(worker);
  }

  @Override
  public void inject(NonPersistentNotificationWorker worker) {
    nonPersistentNotificationWorkerMembersInjector.injectMembers(worker);
  }

  public static final class Builder {
    private DataSourceModule dataSourceModule;

    private Builder() {}

    public ApplicationComponent build() {
      if (dataSourceModule == null) {
        throw new IllegalStateException(DataSourceModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }
  }
}
