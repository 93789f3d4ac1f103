package com.callatro.data.ui.settings.plan;

import com.callatro.data.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanActivity_MembersInjector implements MembersInjector<PlanActivity> {
  private final Provider<PlanPresenter> presenterProvider;

  public PlanActivity_MembersInjector(Provider<PlanPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanActivity> create(Provider<PlanPresenter> presenterProvider) {
    return new PlanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
