/*
 * Registers PayConfirmViewModel with Hilt's view-model lookup. BindsModule, installed in
 * ViewModelComponent, places the view model in the Hilt view-model map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set. The
 * outer class only holds the two modules, and its private constructor blocks instances.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm;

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

public final class PayConfirmViewModel_HiltModules {
  private PayConfirmViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PayConfirmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PayConfirmViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PayConfirmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant carries no data; what counts is the class key it is stored under.
      return true;
    }
  }
}
