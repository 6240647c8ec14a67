/*
 * Supplies KeyModule's constant through get() and provide(), both of which delegate to
 * KeyModule.provide(). create() hands back a single instance, held in a nested class that the JVM
 * initializes lazily.
 */
package com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible;

import dagger.internal.Factory;

public final class PaymentConfirmEligibleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentConfirmEligibleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentConfirmEligibleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PaymentConfirmEligibleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentConfirmEligibleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
