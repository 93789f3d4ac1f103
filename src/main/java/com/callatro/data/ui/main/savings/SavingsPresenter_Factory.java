/*
 * Creates a new SavingsPresenter on each get call. It takes a value from each of the four
 * providers and passes them to the constructor in bus, source, context, amplitude order. It then
 * runs the members injector on the new instance before returning it. The static create method only
 * wraps the constructor.
 */
package com.callatro.data.ui.main.savings;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SavingsPresenter_Factory implements Factory<SavingsPresenter> {
  /**
   * Applied after construction to any members of the presenter that are injected beyond its
   * constructor arguments.
   */
  private final MembersInjector<SavingsPresenter> savingsPresenterMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<DataSource> sourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AmplitudeClient> amplitudeProvider;

  public SavingsPresenter_Factory(
      MembersInjector<SavingsPresenter> savingsPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    this.savingsPresenterMembersInjector = savingsPresenterMembersInjector;
    this.busProvider = busProvider;
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public SavingsPresenter get() {
    // The providers are queried on every call, so whether instances are shared between presenters
    // depends on how those bindings are scoped.
    return MembersInjectors.injectMembers(
        savingsPresenterMembersInjector,
        new SavingsPresenter(
            busProvider.get(),
            sourceProvider.get(),
            contextProvider.get(),
            amplitudeProvider.get()));
  }

  public static Factory<SavingsPresenter> create(
      MembersInjector<SavingsPresenter> savingsPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    return new SavingsPresenter_Factory(
        savingsPresenterMembersInjector,
        busProvider,
        sourceProvider,
        contextProvider,
        amplitudeProvider);
  }
}
