/*
 * Builds ChatSeenStore for Dagger from a single context provider. create stores the provider, and
 * each get resolves the context anew and passes it through newInstance to the constructor.
 */
package com.seltezo.control.push;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatSeenStore_Factory implements Factory<ChatSeenStore> {
  private final Provider<Context> contextProvider;

  private ChatSeenStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatSeenStore get() {
    // The context is fetched per call, so the store receives whatever that provider's binding
    // yields.
    return newInstance(contextProvider.get());
  }

  public static ChatSeenStore_Factory create(Provider<Context> contextProvider) {
    return new ChatSeenStore_Factory(contextProvider);
  }

  public static ChatSeenStore newInstance(Context context) {
    return new ChatSeenStore(context);
  }
}
