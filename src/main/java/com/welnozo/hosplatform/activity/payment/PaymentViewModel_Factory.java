/*
 * Builds PaymentViewModel objects from a Context provider and a PaymentRepository provider held by
 * the factory. get() pulls one value from each provider and passes both to newInstance, which
 * calls the constructor. create wraps two providers in a new factory, and newInstance builds a
 * view model from values already in hand.
 */
package com.welnozo.hosplatform.activity.payment;

import android.content.Context;

import com.welnozo.hosplatform.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PaymentViewModel_Factory(Provider<Context> contextProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Both providers are asked again on each call, so whether the Context or repository is shared
    // depends on how those providers are scoped.
    return newInstance(contextProvider.get(), paymentRepositoryProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PaymentViewModel_Factory(contextProvider, paymentRepositoryProvider);
  }

  public static PaymentViewModel newInstance(Context context,
      PaymentRepository paymentRepository) {
    return new PaymentViewModel(context, paymentRepository);
  }
}
