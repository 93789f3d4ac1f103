/*
 * Builds AppsPresenter instances for dependency injection: each get call takes a bus, data source
 * and context from its providers, constructs the presenter and then runs member injection on it.
 */
package com.callatro.data.ui.main.apps;

import android.content.Context;

import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppsPresenter_Factory implements Factory<AppsPresenter> {
  private final MembersInjector<AppsPresenter> appsPresenterMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<DataSource> sourceProvider;

  private final Provider<Context> contextProvider;

  public AppsPresenter_Factory(
      MembersInjector<AppsPresenter> appsPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider) {
    this.appsPresenterMembersInjector = appsPresenterMembersInjector;
    this.busProvider = busProvider;
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Constructor injection happens first; member injection then runs on the new instance, and its
   * result is returned.
   */
  @Override
  public AppsPresenter get() {
    return MembersInjectors.injectMembers(
        appsPresenterMembersInjector,
        new AppsPresenter(busProvider.get(), sourceProvider.get(), contextProvider.get()));
  }

  /**
   * Only wraps the four providers; no presenter is built until get is called.
   */
  public static Factory<AppsPresenter> create(
      MembersInjector<AppsPresenter> appsPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider) {
    return new AppsPresenter_Factory(
        appsPresenterMembersInjector, busProvider, sourceProvider, contextProvider);
  }
}
