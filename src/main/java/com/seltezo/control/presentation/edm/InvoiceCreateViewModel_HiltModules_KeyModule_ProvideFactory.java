/*
 * Supplies KeyModule's true flag as a Dagger Factory of Boolean, and each get call delegates to
 * KeyModule.provide.
 */
package com.seltezo.control.presentation.edm;

import dagger.internal.Factory;

public final class InvoiceCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoiceCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceCreateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory has no state, so every create call shares this one instance, built the first time
   * the holder class is loaded.
   */
  private static final class InstanceHolder {
    static final InvoiceCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
