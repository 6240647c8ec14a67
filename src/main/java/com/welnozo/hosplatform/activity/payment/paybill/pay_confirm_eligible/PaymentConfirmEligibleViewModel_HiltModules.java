package com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentConfirmEligibleViewModel_HiltModules {
  private PaymentConfirmEligibleViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers PaymentConfirmEligibleViewModel in the ViewModel map under its class key, so it
     * can be requested by type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentConfirmEligibleViewModel.class)
    public abstract ViewModel binds(PaymentConfirmEligibleViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentConfirmEligibleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
