/*
 * Declares a factory whose create(Context, WorkerParameters) produces a ChatOutboxWorker.
 */
package com.seltezo.control.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ChatOutboxWorker_AssistedFactory extends WorkerAssistedFactory<ChatOutboxWorker> {
}
