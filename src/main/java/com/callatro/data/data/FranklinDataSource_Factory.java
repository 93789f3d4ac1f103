/*
 * Builds FranklinDataSource for Dagger by resolving a Bus, a LocalDataSource and a
 * RemoteDataSource from their providers and passing them to the injected constructor. get()
 * creates a new instance on each call, and each instance registers itself on the bus. The factory
 * does no caching itself, so the single instance of the @Singleton class has to come from how this
 * factory is wrapped.
 */
package com.callatro.data.data;

import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.local.LocalDataSource;
import com.callatro.data.data.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FranklinDataSource_Factory implements Factory<FranklinDataSource> {
  private final Provider<Bus> busProvider;
  private final Provider<LocalDataSource> localSourceProvider;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public FranklinDataSource_Factory(
      Provider<Bus> busProvider,
      Provider<LocalDataSource> localSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.busProvider = busProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public FranklinDataSource get() {
    // The providers are resolved in the constructor's parameter order: bus, local source, remote
    // source.
    return new FranklinDataSource(
        busProvider.get(), localSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static Factory<FranklinDataSource> create(
      Provider<Bus> busProvider,
      Provider<LocalDataSource> localSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new FranklinDataSource_Factory(busProvider, localSourceProvider, remoteDataSourceProvider);
  }
}
