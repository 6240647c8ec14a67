/*
 * Builds PayBillExpandableHeaderAdapter objects from a Context provider and an OnPayBillClick
 * listener provider. get() fetches one value from each provider and passes them to newInstance,
 * which calls the adapter constructor. create wraps two providers in a new factory, and
 * newInstance builds an adapter directly from a Context and a listener.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paybill_adapter;

import android.content.Context;

import com.welnozo.hosplatform.activity.payment.paybill.OnPayBillClick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayBillExpandableHeaderAdapter_Factory implements Factory<PayBillExpandableHeaderAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<OnPayBillClick> listenerProvider;

  public PayBillExpandableHeaderAdapter_Factory(Provider<Context> contextProvider,
      Provider<OnPayBillClick> listenerProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public PayBillExpandableHeaderAdapter get() {
    // The factory caches nothing, so every get() returns a new adapter. The click listener is
    // whatever listenerProvider yields at that moment.
    return newInstance(contextProvider.get(), listenerProvider.get());
  }

  public static PayBillExpandableHeaderAdapter_Factory create(Provider<Context> contextProvider,
      Provider<OnPayBillClick> listenerProvider) {
    return new PayBillExpandableHeaderAdapter_Factory(contextProvider, listenerProvider);
  }

  public static PayBillExpandableHeaderAdapter newInstance(Context context,
      OnPayBillClick listener) {
    return new PayBillExpandableHeaderAdapter(context, listener);
  }
}
