/*
 * Dagger member injector for NonPersistentNotificationWorker, holding one provider per injected
 * field. create() wraps both providers. injectMembers() throws NullPointerException for a null
 * worker, then sets source and amplitude, each from its own provider.get() call.
 */
package com.callatro.data.worker;

import com.amplitude.api.AmplitudeClient;
import com.callatro.data.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NonPersistentNotificationWorker_MembersInjector implements MembersInjector<NonPersistentNotificationWorker> {
  private final Provider<DataSource> sourceProvider;

  private final Provider<AmplitudeClient> amplitudeProvider;

  public NonPersistentNotificationWorker_MembersInjector(Provider<DataSource> sourceProvider,
      Provider<AmplitudeClient> amplitudeProvider) {
    this.sourceProvider = sourceProvider;
    this.amplitudeProvider = amplitudeProvider;
  }

  public static MembersInjector<NonPersistentNotificationWorker> create(
      Provider<DataSource> sourceProvider, Provider<AmplitudeClient> amplitudeProvider) {
    return new NonPersistentNotificationWorker_MembersInjector(sourceProvider, amplitudeProvider);
  }

  @Override
  public void injectMembers(NonPersistentNotificationWorker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; each value comes from a new provider call.
    instance.source = sourceProvider.get();
    instance.amplitude = amplitudeProvider.get();
  }
}
