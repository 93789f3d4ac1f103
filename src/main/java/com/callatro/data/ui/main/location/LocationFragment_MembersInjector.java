/*
 * Dagger members injector for LocationFragment. It has no fields of its own to fill and delegates
 * to the base fragment injector, which sets the presenter from the provider.
 */
package com.callatro.data.ui.main.location;

import com.callatro.data.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<LocationPresenter> presenterProvider;

  public LocationFragment_MembersInjector(Provider<LocationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationFragment> create(Provider<LocationPresenter> presenterProvider) {
    return new LocationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
