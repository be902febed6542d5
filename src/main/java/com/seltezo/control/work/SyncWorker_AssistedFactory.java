/*
 * Assisted factory whose create method builds SyncWorker from Context and WorkerParameters.
 */
package com.seltezo.control.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncWorker_AssistedFactory extends
    WorkerAssistedFactory<SyncWorker> {
}
