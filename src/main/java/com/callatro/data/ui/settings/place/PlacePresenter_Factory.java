/*
 * Builds a PlacePresenter for Dagger. The constructor and create() only store the member injector
 * and four providers. Each get() call asks every provider for a value and passes them to the
 * PlacePresenter constructor in the order DataSource, Bus, Context, AmplitudeClient. It then runs
 * the member injector on the new object and returns it.
 */
package com.callatro.data.ui.settings.place;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlacePresenter_Factory implements Factory<PlacePresenter> {
  private final MembersInjector<PlacePresenter> placePresenterMembersInjector;
  private final Provider<DataSource> sourceProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AmplitudeClient> amplitudeProvider;

  public PlacePresenter_Factory(
      MembersInjector<PlacePresenter> placePresenterMembersInjector,
      Provider<DataSource> sourceProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    this.placePresenterMembersInjector = placePresenterMembersInjector;
    this.sourceProvider = sourceProvider;
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public PlacePresenter get() {
    // Each call makes a new presenter. Its constructor already asks the DataSource for the user
    // profile, so that request happens before member injection runs.
    return MembersInjectors.injectMembers(
        placePresenterMembersInjector,
        new PlacePresenter(
            sourceProvider.get(),
            busProvider.get(),
            contextProvider.get(),
            amplitudeProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and providers without calling any of them;
   * values are only requested later, in get().
   */
  public static Factory<PlacePresenter> create(
      MembersInjector<PlacePresenter> placePresenterMembersInjector,
      Provider<DataSource> sourceProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    return new PlacePresenter_Factory(
        placePresenterMembersInjector, sourceProvider, busProvider, contextProvider, amplitudeProvider);
  }
}
