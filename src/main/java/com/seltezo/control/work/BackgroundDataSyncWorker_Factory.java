/*
 * Creates BackgroundDataSyncWorker objects by combining the runtime Context and WorkerParameters
 * with an OfflineDataSyncService taken from the held provider.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.seltezo.control.data.sync.OfflineDataSyncService;

import dagger.internal.Provider;

public final class BackgroundDataSyncWorker_Factory {
  private final Provider<OfflineDataSyncService> pullServiceProvider;

  private BackgroundDataSyncWorker_Factory(Provider<OfflineDataSyncService> pullServiceProvider) {
    this.pullServiceProvider = pullServiceProvider;
  }

  public BackgroundDataSyncWorker get(Context appContext, WorkerParameters params) {
    // The service provider is queried on every call, so whether workers share one service depends
    // only on how that provider is bound.
    return newInstance(appContext, params, pullServiceProvider.get());
  }

  public static BackgroundDataSyncWorker_Factory create(
      Provider<OfflineDataSyncService> pullServiceProvider) {
    return new BackgroundDataSyncWorker_Factory(pullServiceProvider);
  }

  /**
   * Parameter order follows the worker constructor.
   */
  public static BackgroundDataSyncWorker newInstance(Context appContext, WorkerParameters params,
      OfflineDataSyncService pullService) {
    return new BackgroundDataSyncWorker(appContext, params, pullService);
  }
}
