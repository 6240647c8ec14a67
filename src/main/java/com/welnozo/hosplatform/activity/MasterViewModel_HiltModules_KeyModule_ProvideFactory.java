/*
 * Supplies the key-set value for MasterViewModel as a Dagger factory. create() returns one shared
 * instance, which the holder class builds on first access. get() delegates to the static
 * provide(), which always returns true from KeyModule.
 */
package com.welnozo.hosplatform.activity;

import dagger.internal.Factory;

public final class MasterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MasterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MasterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MasterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MasterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
