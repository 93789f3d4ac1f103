/*
 * Builds an AlertsPresenter for Dagger. The constructor keeps one member injector and three
 * providers. Each get() call takes a Bus, DataSource and Context from the providers, passes them
 * to the AlertsPresenter constructor, then runs the member injector on the new object before
 * returning it.
 */
package com.callatro.data.ui.settings.alerts;

import android.content.Context;

import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AlertsPresenter_Factory implements Factory<AlertsPresenter> {
  private final MembersInjector<AlertsPresenter> alertsPresenterMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<DataSource> sourceProvider;
  private final Provider<Context> contextProvider;

  public AlertsPresenter_Factory(
      MembersInjector<AlertsPresenter> alertsPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider) {
    this.alertsPresenterMembersInjector = alertsPresenterMembersInjector;
    this.busProvider = busProvider;
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertsPresenter get() {
    // Field injection runs only after construction, so injected members are not yet set inside the
    // AlertsPresenter constructor. The provider order here must match that constructor's parameter
    // order.
    return MembersInjectors.injectMembers(
        alertsPresenterMembersInjector,
        new AlertsPresenter(busProvider.get(), sourceProvider.get(), contextProvider.get()));
  }

  public static Factory<AlertsPresenter> create(
      MembersInjector<AlertsPresenter> alertsPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider) {
    return new AlertsPresenter_Factory(
        alertsPresenterMembersInjector, busProvider, sourceProvider, contextProvider);
  }
}
