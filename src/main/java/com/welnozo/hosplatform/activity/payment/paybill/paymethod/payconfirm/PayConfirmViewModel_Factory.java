/*
 * Builds PayConfirmViewModel objects from a Context provider and a PaymentRepository provider.
 * get() draws one value from each and passes both to newInstance, which calls the view model's
 * constructor. create builds the factory from two providers, and newInstance builds a view model
 * from values already in hand.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm;

import android.content.Context;

import com.welnozo.hosplatform.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayConfirmViewModel_Factory implements Factory<PayConfirmViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PayConfirmViewModel_Factory(Provider<Context> contextProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PayConfirmViewModel get() {
    // Each call asks both providers again and builds a new view model; any sharing of the Context
    // or repository comes from the providers' own scoping.
    return newInstance(contextProvider.get(), paymentRepositoryProvider.get());
  }

  public static PayConfirmViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PayConfirmViewModel_Factory(contextProvider, paymentRepositoryProvider);
  }

  public static PayConfirmViewModel newInstance(Context context,
      PaymentRepository paymentRepository) {
    return new PayConfirmViewModel(context, paymentRepository);
  }
}
