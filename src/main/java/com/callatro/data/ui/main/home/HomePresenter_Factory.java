/*
 * Builds HomePresenter instances for Dagger. Each get() takes a bus, context, Amplitude client and
 * data source from its providers and passes them to the constructor. It then runs the members
 * injector on the new object, so field and method injection happens only after construction.
 * create() is a static shortcut to the constructor.
 */
package com.callatro.data.ui.main.home;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Kept apart from the four constructor providers because it fills members of the finished
   * presenter, not constructor arguments.
   */
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AmplitudeClient> amplitudeProvider;
  private final Provider<DataSource> sourceProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider,
      Provider<DataSource> sourceProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.amplitudeProvider = amplitudeProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public HomePresenter get() {
    // All four providers are queried on each call, and injectMembers returns the same presenter
    // after filling its members.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            busProvider.get(),
            contextProvider.get(),
            amplitudeProvider.get(),
            sourceProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider,
      Provider<DataSource> sourceProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, busProvider, contextProvider, amplitudeProvider, sourceProvider);
  }
}
