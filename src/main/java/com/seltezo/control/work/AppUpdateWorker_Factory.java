/*
 * Builds AppUpdateWorker objects from two values known only when the work runs, the Context and
 * WorkerParameters. It adds four dependencies drawn from held providers: an AppUpdateManager, a
 * NotificationDao, an AppUpdateNotifier and an AppUpdateSettingsStore. The assisted-factory
 * wrapper calls get(appContext, params) for each worker it is asked for. get() resolves every
 * provider at that moment and hands all six values to newInstance.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.seltezo.control.data.db.NotificationDao;
import com.seltezo.control.data.store.AppUpdateSettingsStore;
import com.seltezo.control.domain.AppUpdateNotifier;
import com.seltezo.control.utils.AppUpdateManager;

import dagger.internal.Provider;

public final class AppUpdateWorker_Factory {
  private final Provider<AppUpdateManager> updateManagerProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<AppUpdateNotifier> appUpdateNotifierProvider;

  private final Provider<AppUpdateSettingsStore> updateSettingsProvider;

  private AppUpdateWorker_Factory(Provider<AppUpdateManager> updateManagerProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<AppUpdateNotifier> appUpdateNotifierProvider,
      Provider<AppUpdateSettingsStore> updateSettingsProvider) {
    this.updateManagerProvider = updateManagerProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.appUpdateNotifierProvider = appUpdateNotifierProvider;
    this.updateSettingsProvider = updateSettingsProvider;
  }

  public AppUpdateWorker get(Context appContext, WorkerParameters params) {
    // Each call reads all four providers again, so every worker gets whatever those providers
    // return at that time; nothing is cached here.
    return newInstance(appContext, params, updateManagerProvider.get(), notificationDaoProvider.get(), appUpdateNotifierProvider.get(), updateSettingsProvider.get());
  }

  public static AppUpdateWorker_Factory create(Provider<AppUpdateManager> updateManagerProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<AppUpdateNotifier> appUpdateNotifierProvider,
      Provider<AppUpdateSettingsStore> updateSettingsProvider) {
    return new AppUpdateWorker_Factory(updateManagerProvider, notificationDaoProvider, appUpdateNotifierProvider, updateSettingsProvider);
  }

  /**
   * Argument order mirrors the AppUpdateWorker constructor: the two runtime values first, then the
   * four dependencies.
   */
  public static AppUpdateWorker newInstance(Context appContext, WorkerParameters params,
      AppUpdateManager updateManager, NotificationDao notificationDao,
      AppUpdateNotifier appUpdateNotifier, AppUpdateSettingsStore updateSettings) {
    return new AppUpdateWorker(appContext, params, updateManager, notificationDao, appUpdateNotifier, updateSettings);
  }
}
