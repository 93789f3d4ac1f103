package com.callatro.data.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDataSourceFactory implements Factory<DataSource> {
  private final DataSourceModule module;

  private final Provider<FranklinDataSource> dataSourceProvider;

  public DataSourceModule_ProvideDataSourceFactory(
      DataSourceModule module, Provider<FranklinDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DataSource get() {
    return Preconditions.checkNotNull(
        module.provideDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataSource> create(
      DataSourceModule module, Provider<FranklinDataSource> dataSourceProvider) {
    return new DataSourceModule_ProvideDataSourceFactory(module, dataSourceProvider);
  }

  /** Proxies {@link DataSourceModule#provideDataSource(FranklinDataSource)}. */
  public static DataSource proxyProvideDataSource(
      DataSourceModule instance, FranklinDataSource dataSource) {
    return instance.provideDataSource(dataSource);
  }
}
