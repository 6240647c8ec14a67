/*
 * Builds PayReceiptViewModel objects for Dagger. get() takes a PaymentRepository from the stored
 * provider on each call and passes it to the constructor, so each call yields a new view model.
 * create() wraps a provider into a factory, and newInstance() builds the view model directly when
 * a repository is already at hand.
 */
package com.welnozo.hosplatform.activity.payment.payhistory.payreceipt;

import com.welnozo.hosplatform.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayReceiptViewModel_Factory implements Factory<PayReceiptViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PayReceiptViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PayReceiptViewModel get() {
    return newInstance(paymentRepositoryProvider.get());
  }

  public static PayReceiptViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PayReceiptViewModel_Factory(paymentRepositoryProvider);
  }

  public static PayReceiptViewModel newInstance(PaymentRepository paymentRepository) {
    return new PayReceiptViewModel(paymentRepository);
  }
}
