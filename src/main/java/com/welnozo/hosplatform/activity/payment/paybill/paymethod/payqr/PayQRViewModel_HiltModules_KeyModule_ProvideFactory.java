/*
 * Wraps KeyModule.provide, which always returns true, as a Dagger factory for the key-set entry of
 * PayQRViewModel, sharing one instance.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payqr;

import dagger.internal.Factory;

public final class PayQRViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayQRViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayQRViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building that instance until create first reads it, and the JVM runs this
   * initializer only once.
   */
  private static final class InstanceHolder {
    private static final PayQRViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayQRViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
