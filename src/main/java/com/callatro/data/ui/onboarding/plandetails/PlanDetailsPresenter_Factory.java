package com.callatro.data.ui.onboarding.plandetails;

import com.hwangjr.rxbus.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlanDetailsPresenter_Factory implements Factory<PlanDetailsPresenter> {
  private final MembersInjector<PlanDetailsPresenter> planDetailsPresenterMembersInjector;

  private final Provider<Bus> busProvider;

  public PlanDetailsPresenter_Factory(
      MembersInjector<PlanDetailsPresenter> planDetailsPresenterMembersInjector,
      Provider<Bus> busProvider) {
    this.planDetailsPresenterMembersInjector = planDetailsPresenterMembersInjector;
    this.busProvider = busProvider;
  }

  @Override
  public PlanDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        planDetailsPresenterMembersInjector, new PlanDetailsPresenter(busProvider.get()));
  }

  public static Factory<PlanDetailsPresenter> create(
      MembersInjector<PlanDetailsPresenter> planDetailsPresenterMembersInjector,
      Provider<Bus> busProvider) {
    return new PlanDetailsPresenter_Factory(planDetailsPresenterMembersInjector, busProvider);
  }
}
