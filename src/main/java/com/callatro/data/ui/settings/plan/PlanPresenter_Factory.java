package com.callatro.data.ui.settings.plan;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlanPresenter_Factory implements Factory<PlanPresenter> {
  private final MembersInjector<PlanPresenter> planPresenterMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<DataSource> sourceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AmplitudeClient> amplitudeProvider;

  public PlanPresenter_Factory(
      MembersInjector<PlanPresenter> planPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    this.planPresenterMembersInjector = planPresenterMembersInjector;
    this.busProvider = busProvider;
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public PlanPresenter get() {
    return MembersInjectors.injectMembers(
        planPresenterMembersInjector,
        new PlanPresenter(
            busProvider.get(),
            sourceProvider.get(),
            contextProvider.get(),
            amplitudeProvider.get()));
  }

  public static Factory<PlanPresenter> create(
      MembersInjector<PlanPresenter> planPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    return new PlanPresenter_Factory(
        planPresenterMembersInjector, busProvider, sourceProvider, contextProvider, amplitudeProvider);
  }
}
