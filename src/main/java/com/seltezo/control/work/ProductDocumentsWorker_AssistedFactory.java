/*
 * Declares a factory type whose create(Context, WorkerParameters) returns a
 * ProductDocumentsWorker.
 */
package com.seltezo.control.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ProductDocumentsWorker_AssistedFactory extends WorkerAssistedFactory<ProductDocumentsWorker> {
}
