/*
 * Registers the AppUpdateWorker assisted factory in a map of worker factories under the worker's
 * fully qualified class name. The key must match that name for lookup to succeed.
 */
package com.seltezo.control.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AppUpdateWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.seltezo.control.work.AppUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      AppUpdateWorker_AssistedFactory factory);
}
