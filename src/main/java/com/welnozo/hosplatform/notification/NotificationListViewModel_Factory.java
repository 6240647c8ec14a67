/*
 * Builds NotificationListViewModel objects for Dagger from a Context provider and a
 * NotificationRepository provider. Every get() draws a value from each provider and constructs a
 * new view model, so no instance is cached here. create() wraps the two providers, and
 * newInstance() constructs directly from a context and a repository that are already available.
 */
package com.welnozo.hosplatform.notification;

import android.content.Context;

import com.welnozo.hosplatform.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public NotificationListViewModel_Factory(Provider<Context> contextProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationListViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static NotificationListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new NotificationListViewModel_Factory(contextProvider, repositoryProvider);
  }

  public static NotificationListViewModel newInstance(Context context,
      NotificationRepository repository) {
    return new NotificationListViewModel(context, repository);
  }
}
