/*
 * A Dagger member injector that sets a DataUploadingService's source and locationManager fields.
 * Each field comes from its own provider.
 */
package com.callatro.data.service;

import com.callatro.data.LocationManager;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataUploadingService_MembersInjector implements MembersInjector<DataUploadingService> {
  private final Provider<DataSource> sourceProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public DataUploadingService_MembersInjector(
      Provider<DataSource> sourceProvider, Provider<LocationManager> locationManagerProvider) {
    this.sourceProvider = sourceProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<DataUploadingService> create(
      Provider<DataSource> sourceProvider, Provider<LocationManager> locationManagerProvider) {
    return new DataUploadingService_MembersInjector(sourceProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(DataUploadingService instance) {
    // A null target fails here before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, first for source and then for locationManager.
    instance.source = sourceProvider.get();
    instance.locationManager = locationManagerProvider.get();
  }
}
