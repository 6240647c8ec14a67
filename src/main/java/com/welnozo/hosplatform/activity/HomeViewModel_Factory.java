/*
 * Builds HomeViewModel instances for Dagger from three providers: one for the context and one for
 * each of the two repositories. The providers are stored at construction and only queried inside
 * get(). Each get() call pulls values from them at that moment and passes them to newInstance,
 * which runs the HomeViewModel constructor.
 */
package com.welnozo.hosplatform.activity;

import android.content.Context;

import com.welnozo.hosplatform.repository.MasterRepository;
import com.welnozo.hosplatform.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<MasterRepository> masterRepositoryProvider;

  /**
   * Keeps the providers without calling them, so nothing is resolved until get() runs.
   */
  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<MasterRepository> masterRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.masterRepositoryProvider = masterRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Returns a new HomeViewModel on every call, reading the providers in the order context,
    // payment repository, master repository.
    return newInstance(contextProvider.get(), paymentRepositoryProvider.get(), masterRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<MasterRepository> masterRepositoryProvider) {
    return new HomeViewModel_Factory(contextProvider, paymentRepositoryProvider, masterRepositoryProvider);
  }

  public static HomeViewModel newInstance(Context context, PaymentRepository paymentRepository,
      MasterRepository masterRepository) {
    return new HomeViewModel(context, paymentRepository, masterRepository);
  }
}
