/*
 * Registers CreditCardViewModel with Hilt under one class key in two places. KeyModule, installed
 * in the activity-retained component, adds a true marker to the key set of view models Hilt may
 * create. BindsModule, installed in the view model component, maps the same key to the view model
 * instance as a ViewModel.
 */
package com.welnozo.hosplatform.activity.setting.credit_card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreditCardViewModel_HiltModules {
  private CreditCardViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this entry matters, not its value.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreditCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreditCardViewModel vm);
  }
}
