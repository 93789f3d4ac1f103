/*
 * Dagger member injector for CitySetupWorker. create() wraps the DataSource provider.
 * injectMembers() throws NullPointerException for a null worker; otherwise it sets the source
 * field from provider.get().
 */
package com.callatro.data.worker;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySetupWorker_MembersInjector implements MembersInjector<CitySetupWorker> {
  private final Provider<DataSource> sourceProvider;

  public CitySetupWorker_MembersInjector(Provider<DataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<CitySetupWorker> create(Provider<DataSource> sourceProvider) {
    return new CitySetupWorker_MembersInjector(sourceProvider);
  }

  @Override
  public void injectMembers(CitySetupWorker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.source = sourceProvider.get();
  }
}
