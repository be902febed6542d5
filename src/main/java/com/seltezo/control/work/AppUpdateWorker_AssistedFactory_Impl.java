/*
 * Implements the AppUpdateWorker assisted factory by forwarding each create call to an
 * AppUpdateWorker_Factory. That factory adds the injected dependencies to the context and
 * parameters supplied at run time.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AppUpdateWorker_AssistedFactory_Impl implements AppUpdateWorker_AssistedFactory {
  private final AppUpdateWorker_Factory delegateFactory;

  AppUpdateWorker_AssistedFactory_Impl(AppUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppUpdateWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<AppUpdateWorker_AssistedFactory> create(
      AppUpdateWorker_Factory delegateFactory) {
    // InstanceFactory hands back this one wrapped object on every get(), while each static call
    // still builds a fresh wrapper.
    return InstanceFactory.create(new AppUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Behaves like create but is typed as the Dagger-internal Provider.
   */
  public static dagger.internal.Provider<AppUpdateWorker_AssistedFactory> createFactoryProvider(
      AppUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AppUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
