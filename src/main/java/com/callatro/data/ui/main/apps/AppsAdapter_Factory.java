/*
 * Supplies AppsAdapter instances for dependency injection: each get() takes a context from its
 * provider, builds a new adapter with it and applies the members injector before returning it. The
 * create method wraps the injector and the context provider in a factory.
 */
package com.callatro.data.ui.main.apps;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppsAdapter_Factory implements Factory<AppsAdapter> {
  private final MembersInjector<AppsAdapter> appsAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public AppsAdapter_Factory(
      MembersInjector<AppsAdapter> appsAdapterMembersInjector, Provider<Context> contextProvider) {
    this.appsAdapterMembersInjector = appsAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsAdapter get() {
    return MembersInjectors.injectMembers(
        appsAdapterMembersInjector, new AppsAdapter(contextProvider.get()));
  }

  public static Factory<AppsAdapter> create(
      MembersInjector<AppsAdapter> appsAdapterMembersInjector, Provider<Context> contextProvider) {
    return new AppsAdapter_Factory(appsAdapterMembersInjector, contextProvider);
  }
}
