package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payqr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the Hilt map bindings for PayQRViewModel and is never instantiated.
 */
public final class PayQRViewModel_HiltModules {
  private PayQRViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts this view model into the ViewModel map, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PayQRViewModel.class)
    public abstract ViewModel binds(PayQRViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This entry only records the class as a key, so its value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PayQRViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
