/*
 * Fills the injected fields of an AppsFragment: the presenter is set through the base fragment's
 * injector, and the adapter comes from its own provider. A null fragment is rejected with a
 * NullPointerException before any provider is called.
 */
package com.callatro.data.ui.main.apps;

import com.callatro.data.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsFragment_MembersInjector implements MembersInjector<AppsFragment> {
  private final Provider<AppsPresenter> presenterProvider;
  private final Provider<AppsAdapter> adapterProvider;

  public AppsFragment_MembersInjector(
      Provider<AppsPresenter> presenterProvider, Provider<AppsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AppsFragment> create(
      Provider<AppsPresenter> presenterProvider, Provider<AppsAdapter> adapterProvider) {
    return new AppsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AppsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // The provider is called once per injection, so each fragment gets whatever instance the
    // adapter provider hands out at that moment.
    instance.adapter = adapterProvider.get();
  }

}
