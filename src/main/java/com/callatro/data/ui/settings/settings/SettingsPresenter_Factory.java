package com.callatro.data.ui.settings.settings;

import android.content.Context;

import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;
  private final Provider<DataSource> sourceProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Context> contextProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<DataSource> sourceProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    this.sourceProvider = sourceProvider;
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsPresenter get() {
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector,
        new SettingsPresenter(sourceProvider.get(), busProvider.get(), contextProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<DataSource> sourceProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    return new SettingsPresenter_Factory(
        settingsPresenterMembersInjector, sourceProvider, busProvider, contextProvider);
  }
}
