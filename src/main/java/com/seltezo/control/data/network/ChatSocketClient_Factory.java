/*
 * Supplies ChatSocketClient instances to Dagger. create wraps a provider of AuthTokenStore, and
 * each get call pulls a token store from that provider and passes it to newInstance, which calls
 * the ChatSocketClient constructor directly.
 */
package com.seltezo.control.data.network;

import com.seltezo.control.data.store.AuthTokenStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory Hilt для [ChatSocketClient].
 */
public final class ChatSocketClient_Factory implements Factory<ChatSocketClient> {
  /**
   * Read on every get call rather than once when the factory is built.
   */
  private final Provider<AuthTokenStore> tokenStoreProvider;

  private ChatSocketClient_Factory(Provider<AuthTokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public ChatSocketClient get() {
    return newInstance(tokenStoreProvider.get());
  }

  public static ChatSocketClient_Factory create(Provider<AuthTokenStore> tokenStoreProvider) {
    return new ChatSocketClient_Factory(tokenStoreProvider);
  }

  public static ChatSocketClient newInstance(AuthTokenStore tokenStore) {
    return new ChatSocketClient(tokenStore);
  }
}
