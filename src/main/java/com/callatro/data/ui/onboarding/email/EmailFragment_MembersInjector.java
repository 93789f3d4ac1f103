/*
 * Dagger members injector for the fragment. It keeps a presenter provider and, in injectMembers,
 * passes the fragment and provider to the base fragment injector, which sets the presenter. A null
 * fragment fails at once with NullPointerException instead of being injected.
 */
package com.callatro.data.ui.onboarding.email;

import com.callatro.data.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailFragment_MembersInjector
    implements MembersInjector<EmailFragment> {
  private final Provider<EmailPresenter> presenterProvider;

  public EmailFragment_MembersInjector(Provider<EmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailFragment> create(Provider<EmailPresenter> presenterProvider) {
    return new EmailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
