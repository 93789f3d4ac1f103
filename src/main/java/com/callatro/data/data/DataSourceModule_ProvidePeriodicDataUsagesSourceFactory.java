/*
 * Supplies PeriodicDataUsageSource instances to Dagger. get() resolves a Context, a
 * DatabaseManager and SharedPreferences from three providers and passes them to
 * DataSourceModule.providePeriodicDataUsagesSource. A null result becomes a NullPointerException.
 * The static proxy takes already-resolved arguments and calls the module without the null check.
 */
package com.callatro.data.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.callatro.data.data.local.DatabaseManager;
import com.callatro.data.data.local.PeriodicDataUsageSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePeriodicDataUsagesSourceFactory
    implements Factory<PeriodicDataUsageSource> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  /**
   * The DatabaseManager usually comes from DataSourceModule_ProvideDatabaseManagerFactory or a
   * wrapper of it, so building this source can also trigger building the database manager.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataSourceModule_ProvidePeriodicDataUsagesSourceFactory(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PeriodicDataUsageSource get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // database manager, preferences on every call. Whether those dependencies are shared between
    // calls depends on how each provider is scoped.
    return Preconditions.checkNotNull(
        module.providePeriodicDataUsagesSource(
            contextProvider.get(), databaseManagerProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PeriodicDataUsageSource> create(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataSourceModule_ProvidePeriodicDataUsagesSourceFactory(
        module, contextProvider, databaseManagerProvider, preferencesProvider);
  }

  /** Proxies {@link DataSourceModule#providePeriodicDataUsagesSource(Context, DatabaseManager, SharedPreferences)}. */
  public static PeriodicDataUsageSource proxyProvidePeriodicDataUsagesSource(
      DataSourceModule instance,
      Context context,
      DatabaseManager databaseManager,
      SharedPreferences preferences) {
    return instance.providePeriodicDataUsagesSource(context, databaseManager, preferences);
  }
}
