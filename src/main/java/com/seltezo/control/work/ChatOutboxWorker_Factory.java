/*
 * Constructs ChatOutboxWorker objects from the runtime Context and WorkerParameters plus a
 * ChatRepository obtained from the held provider on each get() call.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.seltezo.control.domain.ChatRepository;

import dagger.internal.Provider;

public final class ChatOutboxWorker_Factory {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private ChatOutboxWorker_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public ChatOutboxWorker get(Context appContext, WorkerParameters params) {
    // Neither the worker nor the repository is cached; each call resolves the provider again and
    // builds a new worker.
    return newInstance(appContext, params, chatRepositoryProvider.get());
  }

  public static ChatOutboxWorker_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatOutboxWorker_Factory(chatRepositoryProvider);
  }

  /**
   * Argument order matches the worker constructor.
   */
  public static ChatOutboxWorker newInstance(Context appContext, WorkerParameters params,
      ChatRepository chatRepository) {
    return new ChatOutboxWorker(appContext, params, chatRepository);
  }
}
