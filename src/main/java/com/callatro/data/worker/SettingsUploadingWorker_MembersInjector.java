/*
 * Supplies a SettingsUploadingWorker with its data source. The injector keeps one provider, and
 * each injectMembers call on a non-null worker asks it for a value and assigns that value to the
 * worker's public source field.
 */
package com.callatro.data.worker;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsUploadingWorker_MembersInjector implements MembersInjector<SettingsUploadingWorker> {
  private final Provider<DataSource> sourceProvider;

  public SettingsUploadingWorker_MembersInjector(Provider<DataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<SettingsUploadingWorker> create(Provider<DataSource> sourceProvider) {
    return new SettingsUploadingWorker_MembersInjector(sourceProvider);
  }

  @Override
  public void injectMembers(SettingsUploadingWorker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null worker has already been rejected above, so only a real instance receives the
    // provider's value.
    instance.source = sourceProvider.get();
  }
}
