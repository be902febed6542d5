/*
 * Puts the ProductDocumentsWorker assisted factory into a string-keyed map of worker factories,
 * keyed by the worker's fully qualified class name.
 */
package com.seltezo.control.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProductDocumentsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.seltezo.control.work.ProductDocumentsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ProductDocumentsWorker_AssistedFactory factory);
}
