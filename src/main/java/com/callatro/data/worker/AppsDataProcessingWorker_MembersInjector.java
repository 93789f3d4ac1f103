/*
 * Dagger member injector that sets AppsDataProcessingWorker's source field from a provider.
 * create() wraps the provider. injectMembers() throws NullPointerException for a null worker;
 * otherwise it assigns whatever provider.get() returns on that call.
 */
package com.callatro.data.worker;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsDataProcessingWorker_MembersInjector implements MembersInjector<AppsDataProcessingWorker> {
  private final Provider<DataSource> sourceProvider;

  public AppsDataProcessingWorker_MembersInjector(Provider<DataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<AppsDataProcessingWorker> create(Provider<DataSource> sourceProvider) {
    return new AppsDataProcessingWorker_MembersInjector(sourceProvider);
  }

  @Override
  public void injectMembers(AppsDataProcessingWorker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.source = sourceProvider.get();
  }
}
