/*
 * A Dagger member injector that sets a BaseTrafficCollectingService's source field from a
 * provider.
 */
package com.callatro.data.service;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTrafficCollectingService_MembersInjector implements MembersInjector<BaseTrafficCollectingService> {
  private final Provider<DataSource> sourceProvider;

  public BaseTrafficCollectingService_MembersInjector(Provider<DataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<BaseTrafficCollectingService> create(Provider<DataSource> sourceProvider) {
    return new BaseTrafficCollectingService_MembersInjector(sourceProvider);
  }

  @Override
  public void injectMembers(BaseTrafficCollectingService instance) {
    // A null target fails here with an explicit message, instead of failing at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on each injection.
    instance.source = sourceProvider.get();
  }
}
