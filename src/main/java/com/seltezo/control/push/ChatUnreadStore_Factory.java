/*
 * Dagger factory for ChatUnreadStore, which needs no dependencies. create returns one lazily built
 * shared factory, while each get or newInstance call constructs a new store.
 */
package com.seltezo.control.push;

import dagger.internal.Factory;

public final class ChatUnreadStore_Factory implements Factory<ChatUnreadStore> {
  @Override
  public ChatUnreadStore get() {
    return newInstance();
  }

  public static ChatUnreadStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatUnreadStore newInstance() {
    return new ChatUnreadStore();
  }

  /**
   * Holder idiom gives a lazy, thread-safe singleton factory without locking.
   */
  private static final class InstanceHolder {
    static final ChatUnreadStore_Factory INSTANCE = new ChatUnreadStore_Factory();
  }
}
