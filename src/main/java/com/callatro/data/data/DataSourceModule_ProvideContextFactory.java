package com.callatro.data.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceModule_ProvideContextFactory implements Factory<Context> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideContextFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(DataSourceModule module) {
    return new DataSourceModule_ProvideContextFactory(module);
  }

  /** Proxies {@link DataSourceModule#provideContext()}. */
  public static Context proxyProvideContext(DataSourceModule instance) {
    return instance.provideContext();
  }
}
