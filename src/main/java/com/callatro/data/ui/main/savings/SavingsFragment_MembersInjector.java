/*
 * Injects a SavingsFragment by handing its presenter provider to the BaseFragment injector, which
 * sets the presenter field. A null target fails with NullPointerException before any injection
 * takes place.
 */
package com.callatro.data.ui.main.savings;

import com.callatro.data.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavingsFragment_MembersInjector implements MembersInjector<SavingsFragment> {
  private final Provider<SavingsPresenter> presenterProvider;

  public SavingsFragment_MembersInjector(Provider<SavingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SavingsFragment> create(
      Provider<SavingsPresenter> presenterProvider) {
    return new SavingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SavingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter is injected; SavingsFragment adds no injected fields of its own.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
