package com.callatro.data.worker;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SavingsUploadingWorker. It assigns the public source field from the
 * provider, replacing any value already there.
 */
public final class SavingsUploadingWorker_MembersInjector implements MembersInjector<SavingsUploadingWorker> {
  private final Provider<DataSource> sourceProvider;

  public SavingsUploadingWorker_MembersInjector(Provider<DataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<SavingsUploadingWorker> create(Provider<DataSource> sourceProvider) {
    return new SavingsUploadingWorker_MembersInjector(sourceProvider);
  }

  @Override
  public void injectMembers(SavingsUploadingWorker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.source = sourceProvider.get();
  }
}
