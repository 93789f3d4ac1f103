/*
 * Dagger factory that builds a DatabaseOpenHelper from the Context supplied by contextProvider,
 * then runs members injection on the new instance.
 */
package com.callatro.data.data.local;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DatabaseOpenHelper_Factory implements Factory<DatabaseOpenHelper> {
  private final MembersInjector<DatabaseOpenHelper> databaseOpenHelperMembersInjector;
  private final Provider<Context> contextProvider;

  public DatabaseOpenHelper_Factory(
      MembersInjector<DatabaseOpenHelper> databaseOpenHelperMembersInjector,
      Provider<Context> contextProvider) {
    this.databaseOpenHelperMembersInjector = databaseOpenHelperMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseOpenHelper get() {
    // Builds a new helper on every call; this class keeps no instance between calls.
    return MembersInjectors.injectMembers(
        databaseOpenHelperMembersInjector, new DatabaseOpenHelper(contextProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<DatabaseOpenHelper> create(
      MembersInjector<DatabaseOpenHelper> databaseOpenHelperMembersInjector,
      Provider<Context> contextProvider) {
    return new DatabaseOpenHelper_Factory(databaseOpenHelperMembersInjector, contextProvider);
  }
}
