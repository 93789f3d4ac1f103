package com.callatro.data.data;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceModule_ProvideAmplitudeFactory implements Factory<AmplitudeClient> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideAmplitudeFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public AmplitudeClient get() {
    return Preconditions.checkNotNull(
        module.provideAmplitude(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmplitudeClient> create(DataSourceModule module) {
    return new DataSourceModule_ProvideAmplitudeFactory(module);
  }

  /** Proxies {@link DataSourceModule#provideAmplitude()}. */
  public static AmplitudeClient proxyProvideAmplitude(DataSourceModule instance) {
    return instance.provideAmplitude();
  }
}
