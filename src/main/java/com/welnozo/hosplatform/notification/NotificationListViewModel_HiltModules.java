package com.welnozo.hosplatform.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationListViewModel_HiltModules {
  private NotificationListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class. The lazy class key stores the
     * class by name rather than loading it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NotificationListViewModel.class)
    public abstract ViewModel binds(NotificationListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class key in a second map. The value is always true, so only the key's
     * presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NotificationListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
