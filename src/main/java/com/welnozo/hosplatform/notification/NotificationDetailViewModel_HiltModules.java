package com.welnozo.hosplatform.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationDetailViewModel_HiltModules {
  private NotificationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class. A lazy class key stores the class
     * by name, so the class is not loaded just to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NotificationDetailViewModel.class)
    public abstract ViewModel binds(NotificationDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the same class key in a second map. The value is always true, so only the key's
     * presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NotificationDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
