/*
 * Fulfils the BackgroundDataSyncWorker assisted factory by passing each create call's context and
 * parameters straight to a BackgroundDataSyncWorker_Factory, which supplies the injected sync
 * service.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackgroundDataSyncWorker_AssistedFactory_Impl implements BackgroundDataSyncWorker_AssistedFactory {
  private final BackgroundDataSyncWorker_Factory delegateFactory;

  BackgroundDataSyncWorker_AssistedFactory_Impl(BackgroundDataSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackgroundDataSyncWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<BackgroundDataSyncWorker_AssistedFactory> create(
      BackgroundDataSyncWorker_Factory delegateFactory) {
    // The wrapper is built once per call and then returned unchanged by every get() of the
    // InstanceFactory.
    return InstanceFactory.create(new BackgroundDataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Differs from create only in returning the Dagger-internal Provider type.
   */
  public static dagger.internal.Provider<BackgroundDataSyncWorker_AssistedFactory> createFactoryProvider(
      BackgroundDataSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BackgroundDataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
