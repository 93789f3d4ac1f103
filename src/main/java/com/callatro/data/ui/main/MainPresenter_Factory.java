/*
 * Builds MainPresenter instances for dependency injection: each get() call pulls a bus, a data
 * source, a context and an analytics client from its four providers, passes them to the
 * constructor, then runs the members injector on the new object and returns it. The static create
 * method wraps the five collaborators in a factory, and no provider is called until get() runs.
 */
package com.callatro.data.ui.main;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<DataSource> sourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AmplitudeClient> amplitudeProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.busProvider = busProvider;
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public MainPresenter get() {
    // The providers are read in the constructor's parameter order, and injectMembers returns the
    // same instance after field injection, so each call yields a new, fully wired presenter.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(
            busProvider.get(),
            sourceProvider.get(),
            contextProvider.get(),
            amplitudeProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, busProvider, sourceProvider, contextProvider, amplitudeProvider);
  }
}
