package com.welnozo.hosplatform.activity.setting.credit_card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreditCardViewModel_HiltModules {
  private CreditCardViewModel_HiltModules() {
  }

  /**
   * Adds a map entry keyed by CreditCardViewModel. The class is named lazily, so it is not loaded
   * just to build the map.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditCardViewModel.class)
    public static boolean provide() {
      // The value is constant, so the entry carries its meaning only through its key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes CreditCardViewModel available under the ViewModel type, in a map keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreditCardViewModel.class)
    public abstract ViewModel binds(CreditCardViewModel vm);
  }
}
