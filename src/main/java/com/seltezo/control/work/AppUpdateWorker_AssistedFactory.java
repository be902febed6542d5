/*
 * Declares a worker factory whose create(Context, WorkerParameters) builds an AppUpdateWorker.
 */
package com.seltezo.control.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AppUpdateWorker_AssistedFactory extends WorkerAssistedFactory<AppUpdateWorker> {
}
