/*
 * Builds ChatDeviceKeyManager objects for Dagger, each from a Context read from the stored
 * provider at the moment get runs.
 */
package com.seltezo.control.security;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatDeviceKeyManager_Factory implements Factory<ChatDeviceKeyManager> {
  private final Provider<Context> contextProvider;

  private ChatDeviceKeyManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDeviceKeyManager get() {
    return newInstance(contextProvider.get());
  }

  public static ChatDeviceKeyManager_Factory create(Provider<Context> contextProvider) {
    return new ChatDeviceKeyManager_Factory(contextProvider);
  }

  /**
   * Skips the provider and calls the one-argument constructor directly, producing a new manager on
   * every call.
   */
  public static ChatDeviceKeyManager newInstance(Context context) {
    return new ChatDeviceKeyManager(context);
  }
}
