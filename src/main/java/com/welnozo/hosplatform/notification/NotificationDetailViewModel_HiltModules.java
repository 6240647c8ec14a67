/*
 * Registers NotificationDetailViewModel with Hilt's view-model lookup through two nested modules.
 * BindsModule, installed in the view-model component, binds the class into the class-keyed map of
 * view models. KeyModule, installed in the activity-retained component, adds the same class key
 * with the value true to the key set. Private constructors stop the holder and its modules from
 * being instantiated.
 */
package com.welnozo.hosplatform.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationDetailViewModel_HiltModules {
  private NotificationDetailViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationDetailViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
