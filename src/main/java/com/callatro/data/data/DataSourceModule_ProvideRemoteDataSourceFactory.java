package com.callatro.data.data;

import com.callatro.data.data.remote.RemoteDataSource;
import com.callatro.data.data.remote.api.FranklinApi;
import com.callatro.data.data.remote.api.GoogleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private final DataSourceModule module;

  private final Provider<FranklinApi> franklinApiProvider;

  private final Provider<GoogleApi> googleApiProvider;

  public DataSourceModule_ProvideRemoteDataSourceFactory(
      DataSourceModule module,
      Provider<FranklinApi> franklinApiProvider,
      Provider<GoogleApi> googleApiProvider) {
    this.module = module;
    this.franklinApiProvider = franklinApiProvider;
    this.googleApiProvider = googleApiProvider;
  }

  @Override
  public RemoteDataSource get() {
    return Preconditions.checkNotNull(
        module.provideRemoteDataSource(franklinApiProvider.get(), googleApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteDataSource> create(
      DataSourceModule module,
      Provider<FranklinApi> franklinApiProvider,
      Provider<GoogleApi> googleApiProvider) {
    return new DataSourceModule_ProvideRemoteDataSourceFactory(
        module, franklinApiProvider, googleApiProvider);
  }

  /** Proxies {@link DataSourceModule#provideRemoteDataSource(FranklinApi, GoogleApi)}. */
  public static RemoteDataSource proxyProvideRemoteDataSource(
      DataSourceModule instance, FranklinApi franklinApi, GoogleApi googleApi) {
    return instance.provideRemoteDataSource(franklinApi, googleApi);
  }
}
