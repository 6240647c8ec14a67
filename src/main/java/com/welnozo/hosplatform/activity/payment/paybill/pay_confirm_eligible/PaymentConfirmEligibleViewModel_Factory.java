/*
 * Builds PaymentConfirmEligibleViewModel objects from one PaymentRepository provider. get() asks
 * that provider for a repository on every call and hands it to newInstance, which calls the
 * constructor. create builds the factory around a provider, while newInstance builds a view model
 * from a repository already in hand.
 */
package com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible;

import com.welnozo.hosplatform.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentConfirmEligibleViewModel_Factory implements Factory<PaymentConfirmEligibleViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PaymentConfirmEligibleViewModel_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaymentConfirmEligibleViewModel get() {
    // Nothing is cached here, so each get() returns a new view model.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static PaymentConfirmEligibleViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PaymentConfirmEligibleViewModel_Factory(paymentRepositoryProvider);
  }

  public static PaymentConfirmEligibleViewModel newInstance(
      PaymentRepository paymentRepository) {
    return new PaymentConfirmEligibleViewModel(paymentRepository);
  }
}
