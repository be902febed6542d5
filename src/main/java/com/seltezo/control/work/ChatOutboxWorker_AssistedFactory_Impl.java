/*
 * Implements the ChatOutboxWorker assisted factory by forwarding create calls to a
 * ChatOutboxWorker_Factory, which adds an injected ChatRepository to the supplied context and
 * parameters.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChatOutboxWorker_AssistedFactory_Impl implements ChatOutboxWorker_AssistedFactory {
  private final ChatOutboxWorker_Factory delegateFactory;

  ChatOutboxWorker_AssistedFactory_Impl(ChatOutboxWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatOutboxWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<ChatOutboxWorker_AssistedFactory> create(
      ChatOutboxWorker_Factory delegateFactory) {
    // The returned provider holds this single wrapper and returns it from every get().
    return InstanceFactory.create(new ChatOutboxWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Identical to create apart from the Dagger-internal Provider return type.
   */
  public static dagger.internal.Provider<ChatOutboxWorker_AssistedFactory> createFactoryProvider(
      ChatOutboxWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ChatOutboxWorker_AssistedFactory_Impl(delegateFactory));
  }
}
