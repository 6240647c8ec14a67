/*
 * Registers PayQRViewModel with Hilt's view model lookup through two modules. BindsModule, in the
 * ViewModel component, binds the view model into the HiltViewModelMap keyed by its class.
 * KeyModule, in the activity-retained component, adds the same class key with the value true to
 * the key set, which marks the class as one Hilt can inject.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payqr;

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

public final class PayQRViewModel_HiltModules {
  private PayQRViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PayQRViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PayQRViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PayQRViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
