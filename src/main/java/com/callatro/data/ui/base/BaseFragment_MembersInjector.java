/*
 * Fills the presenter field of a base fragment from a provider. injectMembers throws
 * NullPointerException for a null target, while the static injectPresenter writes the field
 * directly. Each call asks the provider again, so whether the same presenter comes back depends on
 * how the provider is scoped.
 */
package com.callatro.data.ui.base;

import com.callatro.data.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> presenterProvider;

  public BaseFragment_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(
      Provider<T> presenterProvider) {
    return new BaseFragment_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, which works because the injector is in the fragment's package.
    instance.presenter = presenterProvider.get();
  }

  public static <T extends BasePresenter> void injectPresenter(
      BaseFragment<T> instance, Provider<T> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
