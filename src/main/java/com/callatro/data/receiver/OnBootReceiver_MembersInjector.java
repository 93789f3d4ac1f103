/*
 * A Dagger member injector that sets an OnBootReceiver's dataSource field from a provider.
 */
package com.callatro.data.receiver;

import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBootReceiver_MembersInjector implements MembersInjector<OnBootReceiver> {
  private final Provider<DataSource> dataSourceProvider;

  public OnBootReceiver_MembersInjector(Provider<DataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<OnBootReceiver> create(Provider<DataSource> dataSourceProvider) {
    return new OnBootReceiver_MembersInjector(dataSourceProvider);
  }

  @Override
  public void injectMembers(OnBootReceiver instance) {
    // A null target fails here with an explicit message, instead of failing at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on each injection.
    instance.dataSource = dataSourceProvider.get();
  }
}
