package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PayConfirmViewModel_HiltModules {
  private PayConfirmViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds PayConfirmViewModel to the ViewModel map, keyed lazily by its class name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PayConfirmViewModel.class)
    public abstract ViewModel binds(PayConfirmViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker; the key is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PayConfirmViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
