package com.callatro.data.ui.onboarding;

import com.callatro.data.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingActivity_MembersInjector(Provider<OnboardingPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingActivity> create(Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
