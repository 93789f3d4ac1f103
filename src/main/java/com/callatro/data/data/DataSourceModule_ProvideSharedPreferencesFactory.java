package com.callatro.data.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideSharedPreferencesFactory(
      DataSourceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      DataSourceModule module, Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link DataSourceModule#provideSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideSharedPreferences(
      DataSourceModule instance, Context context) {
    return instance.provideSharedPreferences(context);
  }
}
