/*
 * A Dagger member injector that sets a HotspotStatusReceiver's dataSource field from a provider.
 */
package com.callatro.data.receiver;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotspotStatusReceiver_MembersInjector implements MembersInjector<HotspotStatusReceiver> {
  private final Provider<DataSource> dataSourceProvider;

  public HotspotStatusReceiver_MembersInjector(Provider<DataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<HotspotStatusReceiver> create(Provider<DataSource> dataSourceProvider) {
    return new HotspotStatusReceiver_MembersInjector(dataSourceProvider);
  }

  @Override
  public void injectMembers(HotspotStatusReceiver instance) {
    // A null target fails here with an explicit message, instead of failing at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on each injection.
    instance.dataSource = dataSourceProvider.get();
  }
}
