/*
 * Supplies KeyModule's constant by delegating to KeyModule.provide() from both get() and the
 * static provide(). create() returns one shared instance, held in a nested holder class that the
 * JVM initializes on first use.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm;

import dagger.internal.Factory;

public final class PayConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call, so no new factory is created.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayConfirmViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PayConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
