package com.callatro.data.data;

import com.hwangjr.rxbus.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceModule_ProvideBusFactory implements Factory<Bus> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideBusFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(DataSourceModule module) {
    return new DataSourceModule_ProvideBusFactory(module);
  }

  /** Proxies {@link DataSourceModule#provideBus()}. */
  public static Bus proxyProvideBus(DataSourceModule instance) {
    return instance.provideBus();
  }
}
