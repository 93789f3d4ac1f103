/*
 * A Dagger member injector that sets a LegacyDataUploadingService's source field from a provider.
 */
package com.callatro.data.service;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyDataUploadingService_MembersInjector implements MembersInjector<LegacyDataUploadingService> {
  private final Provider<DataSource> sourceProvider;

  public LegacyDataUploadingService_MembersInjector(Provider<DataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<LegacyDataUploadingService> create(Provider<DataSource> sourceProvider) {
    return new LegacyDataUploadingService_MembersInjector(sourceProvider);
  }

  @Override
  public void injectMembers(LegacyDataUploadingService instance) {
    // A null target fails here with an explicit message, instead of failing at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on each injection.
    instance.source = sourceProvider.get();
  }
}
