package com.welnozo.hosplatform.applinks.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentDeepLinkViewModel_HiltModules {
  private PaymentDeepLinkViewModel_HiltModules() {
  }

  /**
   * Adds the view model to the ViewModel map under its class key, so Hilt can create it by class.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentDeepLinkViewModel.class)
    public abstract ViewModel binds(PaymentDeepLinkViewModel vm);
  }

  /**
   * Marks the class as having a binding under the same key. The value is always true.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentDeepLinkViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
