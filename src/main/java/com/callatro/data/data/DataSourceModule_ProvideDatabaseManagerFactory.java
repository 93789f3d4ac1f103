/*
 * Supplies DatabaseManager instances to Dagger by taking a Context from its provider on each get()
 * call and passing it to DataSourceModule.provideDatabaseManager. get() turns a null result into a
 * NullPointerException with the @Provides message. The static proxy calls the module directly and
 * skips that null check.
 */
package com.callatro.data.data;

import android.content.Context;

import com.callatro.data.data.local.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideDatabaseManagerFactory(
      DataSourceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseManager get() {
    // The Context provider is resolved on every call, and this factory keeps no cached
    // DatabaseManager.
    return Preconditions.checkNotNull(
        module.provideDatabaseManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseManager> create(
      DataSourceModule module, Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideDatabaseManagerFactory(module, contextProvider);
  }

  /** Proxies {@link DataSourceModule#provideDatabaseManager(Context)}. */
  public static DatabaseManager proxyProvideDatabaseManager(
      DataSourceModule instance, Context context) {
    return instance.provideDatabaseManager(context);
  }
}
