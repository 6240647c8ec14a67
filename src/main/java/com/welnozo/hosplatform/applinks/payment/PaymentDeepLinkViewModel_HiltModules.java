/*
 * Registers PaymentDeepLinkViewModel with Hilt's view model lookup. BindsModule, installed in the
 * ViewModelComponent, puts the view model into the HiltViewModelMap keyed by its class. KeyModule,
 * installed in the ActivityRetainedComponent, adds the same class key to the key set. Both use the
 * same LazyClassKey so the entries match.
 */
package com.welnozo.hosplatform.applinks.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentDeepLinkViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a holder for the two modules only.
   */
  private PaymentDeepLinkViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentDeepLinkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentDeepLinkViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentDeepLinkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters; the value true just marks the class as present in the key set.
      return true;
    }
  }
}
