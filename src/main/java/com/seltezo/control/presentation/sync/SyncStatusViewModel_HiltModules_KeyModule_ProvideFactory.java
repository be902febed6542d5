/*
 * Dagger factory for KeyModule's map entry. create hands out one shared instance, and get boxes
 * the result of KeyModule.provide, which returns true on every call.
 */
package com.seltezo.control.presentation.sync;

import dagger.internal.Factory;

public final class SyncStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SyncStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SyncStatusViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE only when create first touches this holder, which gives a lazy,
   * thread-safe singleton without locking.
   */
  private static final class InstanceHolder {
    static final SyncStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
