package com.callatro.data.data;

import android.content.SharedPreferences;

import com.callatro.data.data.local.DatabaseManager;
import com.callatro.data.data.local.LocalDataSource;
import com.callatro.data.data.local.PeriodicDataUsageSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideLocalDataSourceFactory implements Factory<LocalDataSource> {
  private final DataSourceModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PeriodicDataUsageSource> periodicDataUsageSourceProvider;

  public DataSourceModule_ProvideLocalDataSourceFactory(
      DataSourceModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PeriodicDataUsageSource> periodicDataUsageSourceProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.periodicDataUsageSourceProvider = periodicDataUsageSourceProvider;
  }

  @Override
  public LocalDataSource get() {
    return Preconditions.checkNotNull(
        module.provideLocalDataSource(
            databaseManagerProvider.get(),
            preferencesProvider.get(),
            periodicDataUsageSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalDataSource> create(
      DataSourceModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PeriodicDataUsageSource> periodicDataUsageSourceProvider) {
    return new DataSourceModule_ProvideLocalDataSourceFactory(
        module, databaseManagerProvider, preferencesProvider, periodicDataUsageSourceProvider);
  }

  /** Proxies {@link DataSourceModule#provideLocalDataSource(DatabaseManager, SharedPreferences, PeriodicDataUsageSource)}. */
  public static LocalDataSource proxyProvideLocalDataSource(
      DataSourceModule instance,
      DatabaseManager databaseManager,
      SharedPreferences preferences,
      PeriodicDataUsageSource periodicDataUsageSource) {
    return instance.provideLocalDataSource(databaseManager, preferences, periodicDataUsageSource);
  }
}
