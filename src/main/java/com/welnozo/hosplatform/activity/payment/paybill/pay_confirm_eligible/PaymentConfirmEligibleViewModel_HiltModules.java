/*
 * Registers PaymentConfirmEligibleViewModel with Hilt's view-model lookup. BindsModule, in
 * ViewModelComponent, binds the class into the Hilt view-model map under its class key. KeyModule,
 * in ActivityRetainedComponent, contributes the same key to the key set. Both parts use the same
 * class key. The outer class only groups the modules and cannot be instantiated.
 */
package com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentConfirmEligibleViewModel_HiltModules {
  private PaymentConfirmEligibleViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentConfirmEligibleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentConfirmEligibleViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentConfirmEligibleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the class key matters; the true value itself is not used as data.
      return true;
    }
  }
}
