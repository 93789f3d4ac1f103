/*
 * Sets the public bus field of a filter dialog from a provider, throwing NullPointerException for
 * a null dialog. The dialog posts its filter choice on that bus when saved.
 */
package com.callatro.data.ui.main;

import com.hwangjr.rxbus.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterDialog_MembersInjector implements MembersInjector<FilterDialog> {
  private final Provider<Bus> busProvider;

  public FilterDialog_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<FilterDialog> create(Provider<Bus> busProvider) {
    return new FilterDialog_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(FilterDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }
}
