/*
 * Puts the ChatBackgroundWorker assisted factory into the worker-factory map under the worker's
 * fully qualified class name, so moving the worker requires changing this key.
 */
package com.seltezo.control.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ChatBackgroundWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.seltezo.control.work.ChatBackgroundWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ChatBackgroundWorker_AssistedFactory factory);
}
