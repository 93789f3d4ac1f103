/*
 * Supplies a PersistentNotificationWorker with its data source. The injector keeps one provider,
 * and each injectMembers call on a non-null worker asks it for a value and stores that value in
 * the worker's public source field.
 */
package com.callatro.data.worker;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersistentNotificationWorker_MembersInjector implements MembersInjector<PersistentNotificationWorker> {
  private final Provider<DataSource> sourceProvider;

  public PersistentNotificationWorker_MembersInjector(Provider<DataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<PersistentNotificationWorker> create(Provider<DataSource> sourceProvider) {
    return new PersistentNotificationWorker_MembersInjector(sourceProvider);
  }

  @Override
  public void injectMembers(PersistentNotificationWorker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null worker has already been rejected above, so this assignment is only reached with a
    // real instance.
    instance.source = sourceProvider.get();
  }
}
