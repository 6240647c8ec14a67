/*
 * Builds NotificationDetailViewModel objects for Dagger from two providers, one for a Context and
 * one for a NotificationRepository. Each get() asks both providers for a value and constructs a
 * new view model from them, so every call returns a fresh instance and the factory keeps none.
 * create() wraps the providers, and newInstance() builds directly from values already in hand.
 */
package com.welnozo.hosplatform.notification;

import android.content.Context;

import com.welnozo.hosplatform.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDetailViewModel_Factory implements Factory<NotificationDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public NotificationDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationDetailViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static NotificationDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new NotificationDetailViewModel_Factory(contextProvider, repositoryProvider);
  }

  public static NotificationDetailViewModel newInstance(Context context,
      NotificationRepository repository) {
    return new NotificationDetailViewModel(context, repository);
  }
}
