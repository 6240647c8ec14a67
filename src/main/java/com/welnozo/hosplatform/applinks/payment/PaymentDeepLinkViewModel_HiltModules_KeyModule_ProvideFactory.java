/*
 * Dagger Factory that supplies the KeyModule key-set entry for PaymentDeepLinkViewModel by
 * delegating to KeyModule.provide. The factory has no state, so create returns a single shared
 * instance held in a nested holder class.
 */
package com.welnozo.hosplatform.applinks.payment;

import dagger.internal.Factory;

public final class PaymentDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean from provide is autoboxed to satisfy Factory<Boolean>.
    return provide();
  }

  public static PaymentDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentDeepLinkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PaymentDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
