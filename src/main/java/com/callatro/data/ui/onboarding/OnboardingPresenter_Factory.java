package com.callatro.data.ui.onboarding;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final MembersInjector<OnboardingPresenter> onboardingPresenterMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<DataSource> sourceProvider;
  private final Provider<AmplitudeClient> amplitudeProvider;
  private final Provider<Context> contextProvider;

  public OnboardingPresenter_Factory(
      MembersInjector<OnboardingPresenter> onboardingPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<AmplitudeClient> amplitudeProvider,
      Provider<Context> contextProvider) {
    this.onboardingPresenterMembersInjector = onboardingPresenterMembersInjector;
    this.busProvider = busProvider;
    this.sourceProvider = sourceProvider;
    this.amplitudeProvider = amplitudeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingPresenter get() {
    return MembersInjectors.injectMembers(
        onboardingPresenterMembersInjector,
        new OnboardingPresenter(
            busProvider.get(),
            sourceProvider.get(),
            amplitudeProvider.get(),
            contextProvider.get()));
  }

  public static Factory<OnboardingPresenter> create(
      MembersInjector<OnboardingPresenter> onboardingPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<AmplitudeClient> amplitudeProvider,
      Provider<Context> contextProvider) {
    return new OnboardingPresenter_Factory(
        onboardingPresenterMembersInjector, busProvider, sourceProvider, amplitudeProvider, contextProvider);
  }
}
