package com.callatro.data.ui.splash;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<DataSource> sourceProvider;
  private final Provider<AmplitudeClient> amplitudeProvider;
  private final Provider<Context> contextProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<AmplitudeClient> amplitudeProvider,
      Provider<Context> contextProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.busProvider = busProvider;
    this.sourceProvider = sourceProvider;
    this.amplitudeProvider = amplitudeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter(
            busProvider.get(),
            sourceProvider.get(),
            amplitudeProvider.get(),
            contextProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<AmplitudeClient> amplitudeProvider,
      Provider<Context> contextProvider) {
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector, busProvider, sourceProvider, amplitudeProvider, contextProvider);
  }
}
