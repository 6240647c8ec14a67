/*
 * Builds PaymentGateWayViewModel instances for Dagger from a Context provider and a
 * PaymentRepository provider. get asks each provider for a value on every call and passes both to
 * newInstance, which is the only place here that runs the constructor. create just wraps the two
 * providers in a new factory.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway;

import android.content.Context;

import com.welnozo.hosplatform.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentGateWayViewModel_Factory implements Factory<PaymentGateWayViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PaymentGateWayViewModel_Factory(Provider<Context> contextProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaymentGateWayViewModel get() {
    // The providers are read only when a view model is requested, never when the factory itself is
    // built.
    return newInstance(contextProvider.get(), paymentRepositoryProvider.get());
  }

  public static PaymentGateWayViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PaymentGateWayViewModel_Factory(contextProvider, paymentRepositoryProvider);
  }

  public static PaymentGateWayViewModel newInstance(Context context,
      PaymentRepository paymentRepository) {
    return new PaymentGateWayViewModel(context, paymentRepository);
  }
}
