/*
 * Makes MasterViewModel available through Hilt by pairing two modules under the same LazyClassKey.
 * BindsModule, installed in the view model component, maps the class to the MasterViewModel
 * instance as a ViewModel. KeyModule, installed in the activity-retained component, records the
 * class in the key set with the value true.
 */
package com.welnozo.hosplatform.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MasterViewModel_HiltModules {
  private MasterViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MasterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MasterViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MasterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
