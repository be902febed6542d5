/*
 * Builds ChatBackgroundWorker objects from the runtime Context and WorkerParameters plus a
 * ChatBackgroundSyncService read from the held provider.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.seltezo.control.push.ChatBackgroundSyncService;

import dagger.internal.Provider;

public final class ChatBackgroundWorker_Factory {
  private final Provider<ChatBackgroundSyncService> chatSyncProvider;

  private ChatBackgroundWorker_Factory(Provider<ChatBackgroundSyncService> chatSyncProvider) {
    this.chatSyncProvider = chatSyncProvider;
  }

  public ChatBackgroundWorker get(Context appContext, WorkerParameters params) {
    // The provider is read here rather than in the constructor, so each worker gets whatever the
    // provider returns at creation time.
    return newInstance(appContext, params, chatSyncProvider.get());
  }

  public static ChatBackgroundWorker_Factory create(
      Provider<ChatBackgroundSyncService> chatSyncProvider) {
    return new ChatBackgroundWorker_Factory(chatSyncProvider);
  }

  /**
   * Arguments are passed in the worker constructor's order.
   */
  public static ChatBackgroundWorker newInstance(Context appContext, WorkerParameters params,
      ChatBackgroundSyncService chatSync) {
    return new ChatBackgroundWorker(appContext, params, chatSync);
  }
}
