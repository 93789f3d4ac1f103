package com.callatro.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManager_Factory implements Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  public LocationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return new LocationManager(contextProvider.get());
  }

  public static Factory<LocationManager> create(Provider<Context> contextProvider) {
    return new LocationManager_Factory(contextProvider);
  }
}
