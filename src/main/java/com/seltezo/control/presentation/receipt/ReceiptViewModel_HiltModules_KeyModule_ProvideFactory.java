/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so every get returns the value that
 * method returns, true; create always hands out the one instance held by InstanceHolder.
 */
package com.seltezo.control.presentation.receipt;

import dagger.internal.Factory;

public final class ReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReceiptViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class only on first access to INSTANCE, which gives a lazy,
   * thread-safe singleton without explicit locking.
   */
  private static final class InstanceHolder {
    static final ReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
