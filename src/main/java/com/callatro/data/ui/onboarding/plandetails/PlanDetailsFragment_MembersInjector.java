package com.callatro.data.ui.onboarding.plandetails;

import com.callatro.data.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanDetailsFragment_MembersInjector
    implements MembersInjector<PlanDetailsFragment> {
  private final Provider<PlanDetailsPresenter> presenterProvider;

  public PlanDetailsFragment_MembersInjector(Provider<PlanDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanDetailsFragment> create(Provider<PlanDetailsPresenter> presenterProvider) {
    return new PlanDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
