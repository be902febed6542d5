/*
 * Declares a factory whose create(Context, WorkerParameters) returns a DeadlineWorker.
 */
package com.seltezo.control.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DeadlineWorker_AssistedFactory extends WorkerAssistedFactory<DeadlineWorker> {
}
