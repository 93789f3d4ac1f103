/*
 * Dagger members injector that fills the service's LocationManager and DataSource fields from
 * providers. Unlike the legacy injector, it sets no base class field, since this service extends
 * GcmTaskService directly.
 */
package com.callatro.data.service.marshmallow;

import com.callatro.data.LocationManager;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUsageCollectingService_MembersInjector implements MembersInjector<LocationUsageCollectingService> {
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<DataSource> sourceProvider;

  public LocationUsageCollectingService_MembersInjector(Provider<LocationManager> locationManagerProvider, Provider<DataSource> sourceProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<LocationUsageCollectingService> create(Provider<LocationManager> locationManagerProvider, Provider<DataSource> sourceProvider) {
    return new LocationUsageCollectingService_MembersInjector(locationManagerProvider, sourceProvider);
  }

  @Override
  public void injectMembers(LocationUsageCollectingService instance) {
    // A null instance fails fast with a message instead of a bare field-access exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives one get() call per injection, and the service performs injection in
    // onCreate.
    instance.locationManager = locationManagerProvider.get();
    instance.source = sourceProvider.get();
  }
}
