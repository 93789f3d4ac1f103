/*
 * Injects an existing PlaceActivity by handing it and the presenter provider to the base activity
 * injector, which sets the presenter field. create() and the constructor only store that provider.
 */
package com.callatro.data.ui.settings.place;

import com.callatro.data.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceActivity_MembersInjector implements MembersInjector<PlaceActivity> {
  private final Provider<PlacePresenter> presenterProvider;

  public PlaceActivity_MembersInjector(Provider<PlacePresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlaceActivity> create(Provider<PlacePresenter> presenterProvider) {
    return new PlaceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlaceActivity instance) {
    // A null activity fails here with a clear message instead of deeper inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
