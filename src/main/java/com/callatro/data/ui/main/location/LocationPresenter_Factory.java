/*
 * Builds LocationPresenter instances for Dagger. Each get() pulls a fresh value from each of the
 * four providers, passes them to the presenter's injecting constructor, and then runs the members
 * injector over the new instance before returning it. The static create method only bundles the
 * injector and providers into a new factory.
 */
package com.callatro.data.ui.main.location;

import android.content.Context;

import com.hwangjr.rxbus.Bus;
import com.callatro.data.LocationManager;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  private final MembersInjector<LocationPresenter> locationPresenterMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<DataSource> sourceProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<Context> contextProvider;

  public LocationPresenter_Factory(
      MembersInjector<LocationPresenter> locationPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<Context> contextProvider) {
    this.locationPresenterMembersInjector = locationPresenterMembersInjector;
    this.busProvider = busProvider;
    this.sourceProvider = sourceProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPresenter get() {
    // The constructor runs first and member injection second, so injected members are set only
    // after the constructor has returned.
    return MembersInjectors.injectMembers(
        locationPresenterMembersInjector,
        new LocationPresenter(
            busProvider.get(),
            sourceProvider.get(),
            locationManagerProvider.get(),
            contextProvider.get()));
  }

  public static Factory<LocationPresenter> create(
      MembersInjector<LocationPresenter> locationPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<DataSource> sourceProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<Context> contextProvider) {
    return new LocationPresenter_Factory(
        locationPresenterMembersInjector,
        busProvider,
        sourceProvider,
        locationManagerProvider,
        contextProvider);
  }
}
