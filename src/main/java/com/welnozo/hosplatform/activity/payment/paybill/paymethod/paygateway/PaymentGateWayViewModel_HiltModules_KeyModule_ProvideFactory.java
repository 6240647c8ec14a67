/*
 * Wraps KeyModule.provide, which always returns true, as a Dagger factory for the key-set entry of
 * PaymentGateWayViewModel, sharing one instance across all callers.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway;

import dagger.internal.Factory;

public final class PaymentGateWayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentGateWayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentGateWayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared instance until create first reads it, and the JVM runs
   * this initializer only once, even when calls are concurrent.
   */
  private static final class InstanceHolder {
    private static final PaymentGateWayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentGateWayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
