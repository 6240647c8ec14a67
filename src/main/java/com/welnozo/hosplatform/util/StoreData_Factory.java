/*
 * Supplies StoreData objects for dependency injection. The factory holds a Context provider, and
 * each get call asks it for a Context and builds a new StoreData through newInstance, so no
 * instance is cached.
 */
package com.welnozo.hosplatform.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreData_Factory implements Factory<StoreData> {
  private final Provider<Context> contextProvider;

  public StoreData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreData get() {
    return newInstance(contextProvider.get());
  }

  public static StoreData_Factory create(Provider<Context> contextProvider) {
    return new StoreData_Factory(contextProvider);
  }

  public static StoreData newInstance(Context context) {
    return new StoreData(context);
  }
}
