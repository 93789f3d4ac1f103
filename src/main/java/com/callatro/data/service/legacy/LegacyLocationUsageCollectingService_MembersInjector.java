/*
 * Dagger members injector that sets the service's DataSource and LocationManager fields from
 * providers. The service calls it through the application component.
 */
package com.callatro.data.service.legacy;

import com.callatro.data.LocationManager;
import com.callatro.data.data.DataSource;
import com.callatro.data.service.BaseTrafficCollectingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyLocationUsageCollectingService_MembersInjector implements MembersInjector<LegacyLocationUsageCollectingService> {
  private final Provider<DataSource> sourceProvider;
  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Keeps the providers and calls them only when injectMembers runs.
   */
  public LegacyLocationUsageCollectingService_MembersInjector(Provider<DataSource> sourceProvider, Provider<LocationManager> locationManagerProvider) {
    this.sourceProvider = sourceProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Static factory used by the generated component in place of the constructor.
   */
  public static MembersInjector<LegacyLocationUsageCollectingService> create(Provider<DataSource> sourceProvider, Provider<LocationManager> locationManagerProvider) {
    return new LegacyLocationUsageCollectingService_MembersInjector(sourceProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(LegacyLocationUsageCollectingService instance) {
    // A null instance fails fast with a message instead of a bare field-access exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrafficCollectingService) instance).source = sourceProvider.get();
    // The subclass declares its own source field, which hides the base class field of the same
    // name, so both are assigned. Each get() call is separate, and whether both return one
    // instance depends on the provider's scope.
    instance.source = sourceProvider.get();
    instance.locationManager = locationManagerProvider.get();
  }
}
