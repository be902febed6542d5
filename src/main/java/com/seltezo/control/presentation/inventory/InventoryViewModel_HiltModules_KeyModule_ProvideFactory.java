/*
 * Serves KeyModule's true flag through a Dagger Factory of Boolean, and every get call forwards to
 * KeyModule.provide.
 */
package com.seltezo.control.presentation.inventory;

import dagger.internal.Factory;

public final class InventoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InventoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InventoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so create always returns this single instance, built when the
   * holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final InventoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
