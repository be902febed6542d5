/*
 * Implements the ProductDocumentsWorker assisted factory by forwarding each create call's context
 * and parameters unchanged to a ProductDocumentsWorker_Factory, which builds the worker.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProductDocumentsWorker_AssistedFactory_Impl implements ProductDocumentsWorker_AssistedFactory {
  private final ProductDocumentsWorker_Factory delegateFactory;

  ProductDocumentsWorker_AssistedFactory_Impl(ProductDocumentsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductDocumentsWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<ProductDocumentsWorker_AssistedFactory> create(
      ProductDocumentsWorker_Factory delegateFactory) {
    // Each call wraps one new instance, and the returned InstanceFactory gives back that instance
    // on every get().
    return InstanceFactory.create(new ProductDocumentsWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, typed as the Dagger-internal Provider.
   */
  public static dagger.internal.Provider<ProductDocumentsWorker_AssistedFactory> createFactoryProvider(
      ProductDocumentsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ProductDocumentsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
