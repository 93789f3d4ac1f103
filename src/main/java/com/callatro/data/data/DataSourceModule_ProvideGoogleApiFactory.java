/*
 * Supplies GoogleApi instances to Dagger by calling DataSourceModule.provideGoogleApi, which takes
 * no dependencies. get() turns a null result into a NullPointerException, while the static proxy
 * returns the module's result unchecked.
 */
package com.callatro.data.data;

import com.callatro.data.data.remote.api.GoogleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceModule_ProvideGoogleApiFactory implements Factory<GoogleApi> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideGoogleApiFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public GoogleApi get() {
    // Every get() calls the module again, so any single-instance behaviour has to come from
    // outside this factory.
    return Preconditions.checkNotNull(
        module.provideGoogleApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApi> create(DataSourceModule module) {
    return new DataSourceModule_ProvideGoogleApiFactory(module);
  }

  /** Proxies {@link DataSourceModule#provideGoogleApi()}. */
  public static GoogleApi proxyProvideGoogleApi(DataSourceModule instance) {
    return instance.provideGoogleApi();
  }
}
