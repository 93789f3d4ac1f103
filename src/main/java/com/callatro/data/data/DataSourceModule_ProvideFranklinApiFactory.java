/*
 * Supplies FranklinApi instances to Dagger by reading SharedPreferences from its provider and
 * handing them to DataSourceModule.provideFranklinApi. get() turns a null result into a
 * NullPointerException. proxyProvideFranklinApi calls the module method directly, with no null
 * check.
 */
package com.callatro.data.data;

import android.content.SharedPreferences;

import com.callatro.data.data.remote.api.FranklinApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideFranklinApiFactory implements Factory<FranklinApi> {
  private final DataSourceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataSourceModule_ProvideFranklinApiFactory(
      DataSourceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FranklinApi get() {
    // The preferences are fetched from the provider before the module method runs, once per get()
    // call, and nothing is cached in this factory.
    return Preconditions.checkNotNull(
        module.provideFranklinApi(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FranklinApi> create(
      DataSourceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataSourceModule_ProvideFranklinApiFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link DataSourceModule#provideFranklinApi(SharedPreferences)}. */
  public static FranklinApi proxyProvideFranklinApi(
      DataSourceModule instance, SharedPreferences sharedPreferences) {
    return instance.provideFranklinApi(sharedPreferences);
  }
}
