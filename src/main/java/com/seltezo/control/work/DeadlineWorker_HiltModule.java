/*
 * Registers the DeadlineWorker assisted factory in the worker-factory map, keyed by a string that
 * must equal the worker's fully qualified class name.
 */
package com.seltezo.control.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DeadlineWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.seltezo.control.work.DeadlineWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      DeadlineWorker_AssistedFactory factory);
}
