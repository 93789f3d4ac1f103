/*
 * Dagger factory for the presenter. It holds one provider per constructor argument plus a members
 * injector. get builds a new presenter from the providers' current values, then runs the members
 * injector on it before returning it. The static create method only wraps the same arguments in a
 * new factory.
 */
package com.callatro.data.ui.onboarding.email;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmailPresenter_Factory implements Factory<EmailPresenter> {
  /**
   * Applied in get after construction, so it always works on a fully constructed presenter.
   */
  private final MembersInjector<EmailPresenter> emailPresenterMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<DataSource> sourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AmplitudeClient> amplitudeProvider;

  public EmailPresenter_Factory(
      MembersInjector<EmailPresenter> emailPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    this.emailPresenterMembersInjector = emailPresenterMembersInjector;
    this.busProvider = busProvider;
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public EmailPresenter get() {
    // Arguments go to the constructor in bus, source, context, amplitude order, matching the
    // presenter's constructor. The injector then fills any injected members before the caller
    // receives the instance.
    return MembersInjectors.injectMembers(
        emailPresenterMembersInjector,
        new EmailPresenter(
            busProvider.get(), sourceProvider.get(), contextProvider.get(), amplitudeProvider.get()));
  }

  public static Factory<EmailPresenter> create(
      MembersInjector<EmailPresenter> emailPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    return new EmailPresenter_Factory(
        emailPresenterMembersInjector, busProvider, sourceProvider, contextProvider, amplitudeProvider);
  }
}
