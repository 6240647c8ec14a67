/*
 * Acts as the Dagger factory for CreditCardViewModel's key-set marker, returning
 * KeyModule.provide() from both get() and provide(). create() always returns the single instance
 * held in a lazily loaded holder class, since the factory carries no state.
 */
package com.welnozo.hosplatform.activity.setting.credit_card;

import dagger.internal.Factory;

public final class CreditCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreditCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreditCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreditCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
