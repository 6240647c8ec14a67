/*
 * Registers PaymentGateWayViewModel with Hilt's view model lookup through two modules.
 * BindsModule, installed in the ViewModel component, binds the view model into the
 * HiltViewModelMap keyed by its class. KeyModule, installed in the activity-retained component,
 * adds the same class key to the key set with the value true, which marks the class as one Hilt
 * can inject.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway;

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

public final class PaymentGateWayViewModel_HiltModules {
  private PaymentGateWayViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentGateWayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentGateWayViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentGateWayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
