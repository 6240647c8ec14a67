/*
 * Builds PaymentDeepLinkViewModel instances for Dagger, taking the Application from an injected
 * Provider. create wraps a provider in a new factory, and newInstance builds the view model
 * directly from an Application.
 */
package com.welnozo.hosplatform.applinks.payment;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentDeepLinkViewModel_Factory implements Factory<PaymentDeepLinkViewModel> {
  private final Provider<Application> applicationProvider;

  public PaymentDeepLinkViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentDeepLinkViewModel get() {
    // Reads the provider and constructs a new view model on every get call; nothing is cached
    // here.
    return newInstance(applicationProvider.get());
  }

  public static PaymentDeepLinkViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new PaymentDeepLinkViewModel_Factory(applicationProvider);
  }

  public static PaymentDeepLinkViewModel newInstance(Application application) {
    return new PaymentDeepLinkViewModel(application);
  }
}
