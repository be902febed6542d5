/*
 * Declares a factory whose create(Context, WorkerParameters) yields a ChatBackgroundWorker.
 */
package com.seltezo.control.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ChatBackgroundWorker_AssistedFactory extends WorkerAssistedFactory<ChatBackgroundWorker> {
}
