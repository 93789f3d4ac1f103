/*
 * Supplies the Context given to its constructor under the MvpViewContext qualifier, returning that
 * same reference on every call.
 */
package com.callatro.data.ui;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class MvpViewModule {
  @MvpViewContext
  private final Context mContext;

  public MvpViewModule(@MvpViewContext Context context) {
    this.mContext = context;
  }

  @Provides
  @MvpViewContext
  Context provideContext() {
    return mContext;
  }
}
