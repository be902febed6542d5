/*
 * Builds ChatLocalStorageCrypto objects for Dagger from a Context obtained through the stored
 * provider, with a new object for each get.
 */
package com.seltezo.control.security;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatLocalStorageCrypto_Factory implements Factory<ChatLocalStorageCrypto> {
  private final Provider<Context> contextProvider;

  private ChatLocalStorageCrypto_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatLocalStorageCrypto get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Stores the provider without calling it, so no Context is requested until the first get.
   */
  public static ChatLocalStorageCrypto_Factory create(Provider<Context> contextProvider) {
    return new ChatLocalStorageCrypto_Factory(contextProvider);
  }

  public static ChatLocalStorageCrypto newInstance(Context context) {
    return new ChatLocalStorageCrypto(context);
  }
}
