/*
 * Builds SyncStatusViewModel instances for Dagger from three providers. create stores the
 * providers once, and each get call asks every provider for a value and hands them to newInstance,
 * which calls the constructor directly. Whether two view models share a DAO, monitor or context
 * depends on how each provider is scoped, not on this class.
 */
package com.seltezo.control.presentation.sync;

import android.content.Context;

import com.seltezo.control.data.db.SyncActionDao;
import com.seltezo.control.utils.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncStatusViewModel_Factory implements Factory<SyncStatusViewModel> {
  private final Provider<SyncActionDao> syncDaoProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<Context> contextProvider;

  private SyncStatusViewModel_Factory(Provider<SyncActionDao> syncDaoProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<Context> contextProvider) {
    this.syncDaoProvider = syncDaoProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncStatusViewModel get() {
    // Providers are read on every call, not in the constructor, so each view model receives
    // whatever the providers return at that moment, in constructor order: DAO, network monitor,
    // context.
    return newInstance(syncDaoProvider.get(), networkMonitorProvider.get(), contextProvider.get());
  }

  public static SyncStatusViewModel_Factory create(Provider<SyncActionDao> syncDaoProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<Context> contextProvider) {
    return new SyncStatusViewModel_Factory(syncDaoProvider, networkMonitorProvider, contextProvider);
  }

  /**
   * Static so callers that already hold concrete dependencies can build the view model without
   * wrapping them in providers.
   */
  public static SyncStatusViewModel newInstance(SyncActionDao syncDao,
      NetworkMonitor networkMonitor, Context context) {
    return new SyncStatusViewModel(syncDao, networkMonitor, context);
  }
}
