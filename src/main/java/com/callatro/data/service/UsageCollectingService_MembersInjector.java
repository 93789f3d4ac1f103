/*
 * A Dagger member injector that sets a UsageCollectingService's source field from a provider.
 */
package com.callatro.data.service;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageCollectingService_MembersInjector implements MembersInjector<UsageCollectingService> {
  private final Provider<DataSource> sourceProvider;

  public UsageCollectingService_MembersInjector(Provider<DataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<UsageCollectingService> create(Provider<DataSource> sourceProvider) {
    return new UsageCollectingService_MembersInjector(sourceProvider);
  }

  @Override
  public void injectMembers(UsageCollectingService instance) {
    // A null target fails here with an explicit message, instead of failing at the field
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrafficCollectingService) instance).source = sourceProvider.get();
    // The provider is called twice per injection: once for source seen through
    // BaseTrafficCollectingService, and once through UsageCollectingService's own type.
    instance.source = sourceProvider.get();
  }
}
