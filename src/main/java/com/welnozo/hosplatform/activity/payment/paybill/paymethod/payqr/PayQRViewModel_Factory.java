/*
 * Builds PayQRViewModel instances for Dagger from a Context provider and a PaymentRepository
 * provider. get asks each provider for a value on every call and passes both to newInstance, which
 * is the only place here that runs the constructor. create just wraps the two providers in a new
 * factory.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payqr;

import android.content.Context;

import com.welnozo.hosplatform.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayQRViewModel_Factory implements Factory<PayQRViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PayQRViewModel_Factory(Provider<Context> contextProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PayQRViewModel get() {
    // Nothing is resolved from the providers until a view model is actually requested.
    return newInstance(contextProvider.get(), paymentRepositoryProvider.get());
  }

  public static PayQRViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PayQRViewModel_Factory(contextProvider, paymentRepositoryProvider);
  }

  public static PayQRViewModel newInstance(Context context, PaymentRepository paymentRepository) {
    return new PayQRViewModel(context, paymentRepository);
  }
}
