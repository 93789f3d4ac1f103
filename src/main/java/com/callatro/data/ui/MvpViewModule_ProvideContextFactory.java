package com.callatro.data.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpViewModule_ProvideContextFactory implements Factory<Context> {
  private final MvpViewModule module;

  public MvpViewModule_ProvideContextFactory(MvpViewModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(MvpViewModule module) {
    return new MvpViewModule_ProvideContextFactory(module);
  }

  /** Proxies {@link MvpViewModule#provideContext()}. */
  public static Context proxyProvideContext(MvpViewModule instance) {
    return instance.provideContext();
  }
}
