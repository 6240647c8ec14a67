/*
 * Builds CreditCardViewModel objects for Dagger from two providers, one for a Context and one for
 * a CreditCardRepository. get() takes a value from each provider on every call and passes them to
 * the constructor, context first. create() wraps the two providers into a factory. newInstance()
 * builds the view model straight from values already in hand.
 */
package com.welnozo.hosplatform.activity.setting.credit_card;

import android.content.Context;

import com.welnozo.hosplatform.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardViewModel_Factory implements Factory<CreditCardViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  public CreditCardViewModel_Factory(Provider<Context> contextProvider,
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public CreditCardViewModel get() {
    // The argument order must match the constructor: context, then repository.
    return newInstance(contextProvider.get(), creditCardRepositoryProvider.get());
  }

  public static CreditCardViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    return new CreditCardViewModel_Factory(contextProvider, creditCardRepositoryProvider);
  }

  public static CreditCardViewModel newInstance(Context application,
      CreditCardRepository creditCardRepository) {
    return new CreditCardViewModel(application, creditCardRepository);
  }
}
