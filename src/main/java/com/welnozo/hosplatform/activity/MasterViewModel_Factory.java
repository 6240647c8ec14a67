/*
 * Builds MasterViewModel instances for Dagger from a context provider and a MasterRepository
 * provider. Each get() call reads both providers at that moment and hands the results to
 * newInstance, so every call yields a new view model. newInstance and create let callers build the
 * view model or the factory directly.
 */
package com.welnozo.hosplatform.activity;

import android.content.Context;

import com.welnozo.hosplatform.repository.MasterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterViewModel_Factory implements Factory<MasterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MasterRepository> masterRepositoryProvider;

  public MasterViewModel_Factory(Provider<Context> contextProvider,
      Provider<MasterRepository> masterRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.masterRepositoryProvider = masterRepositoryProvider;
  }

  @Override
  public MasterViewModel get() {
    // The context is read before the repository.
    return newInstance(contextProvider.get(), masterRepositoryProvider.get());
  }

  public static MasterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MasterRepository> masterRepositoryProvider) {
    return new MasterViewModel_Factory(contextProvider, masterRepositoryProvider);
  }

  public static MasterViewModel newInstance(Context context, MasterRepository masterRepository) {
    return new MasterViewModel(context, masterRepository);
  }
}
