/*
 * Dagger member injector for NotificationsCheckWorker. create() wraps the DataSource provider.
 * injectMembers() throws NullPointerException for a null worker; otherwise it sets the source
 * field from provider.get().
 */
package com.callatro.data.worker;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsCheckWorker_MembersInjector implements MembersInjector<NotificationsCheckWorker> {
  private final Provider<DataSource> sourceProvider;

  public NotificationsCheckWorker_MembersInjector(Provider<DataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<NotificationsCheckWorker> create(Provider<DataSource> sourceProvider) {
    return new NotificationsCheckWorker_MembersInjector(sourceProvider);
  }

  @Override
  public void injectMembers(NotificationsCheckWorker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.source = sourceProvider.get();
  }
}
