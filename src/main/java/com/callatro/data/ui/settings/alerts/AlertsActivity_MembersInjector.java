package com.callatro.data.ui.settings.alerts;

import com.callatro.data.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsActivity_MembersInjector implements MembersInjector<AlertsActivity> {
  private final Provider<AlertsPresenter> presenterProvider;

  public AlertsActivity_MembersInjector(Provider<AlertsPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlertsActivity> create(Provider<AlertsPresenter> presenterProvider) {
    return new AlertsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlertsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
