/*
 * Satisfies the ChatBackgroundWorker assisted factory by delegating every create call to a
 * ChatBackgroundWorker_Factory. That factory joins the given context and parameters with its
 * injected chat sync service.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChatBackgroundWorker_AssistedFactory_Impl implements ChatBackgroundWorker_AssistedFactory {
  private final ChatBackgroundWorker_Factory delegateFactory;

  ChatBackgroundWorker_AssistedFactory_Impl(ChatBackgroundWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatBackgroundWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<ChatBackgroundWorker_AssistedFactory> create(
      ChatBackgroundWorker_Factory delegateFactory) {
    // Wraps one new instance, and the returned provider gives that same instance back on each
    // get().
    return InstanceFactory.create(new ChatBackgroundWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as the Dagger-internal Provider.
   */
  public static dagger.internal.Provider<ChatBackgroundWorker_AssistedFactory> createFactoryProvider(
      ChatBackgroundWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ChatBackgroundWorker_AssistedFactory_Impl(delegateFactory));
  }
}
