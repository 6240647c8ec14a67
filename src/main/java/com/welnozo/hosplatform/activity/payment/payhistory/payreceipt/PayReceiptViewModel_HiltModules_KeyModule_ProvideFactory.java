/*
 * Acts as the Dagger factory for PayReceiptViewModel's key-set marker. get() and provide() both
 * return the value of KeyModule.provide(). Because the factory holds no state, create() hands back
 * one shared instance kept in a lazily loaded holder class.
 */
package com.welnozo.hosplatform.activity.payment.payhistory.payreceipt;

import dagger.internal.Factory;

public final class PayReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayReceiptViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PayReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
