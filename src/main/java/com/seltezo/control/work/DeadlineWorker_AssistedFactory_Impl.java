/*
 * Implements the DeadlineWorker assisted factory by handing each create call's context and
 * parameters to a DeadlineWorker_Factory, which adds the four injected dependencies.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeadlineWorker_AssistedFactory_Impl implements DeadlineWorker_AssistedFactory {
  private final DeadlineWorker_Factory delegateFactory;

  DeadlineWorker_AssistedFactory_Impl(DeadlineWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeadlineWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<DeadlineWorker_AssistedFactory> create(
      DeadlineWorker_Factory delegateFactory) {
    // A new wrapper is made per call, and the InstanceFactory returns that one object on every
    // get().
    return InstanceFactory.create(new DeadlineWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create but returns the Dagger-internal Provider type.
   */
  public static dagger.internal.Provider<DeadlineWorker_AssistedFactory> createFactoryProvider(
      DeadlineWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeadlineWorker_AssistedFactory_Impl(delegateFactory));
  }
}
