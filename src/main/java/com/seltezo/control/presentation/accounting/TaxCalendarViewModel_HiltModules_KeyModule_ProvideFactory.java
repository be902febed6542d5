/*
 * Exposes KeyModule's true flag as a stateless Dagger factory of Boolean, and create always
 * returns the one shared instance.
 */
package com.seltezo.control.presentation.accounting;

import dagger.internal.Factory;

public final class TaxCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaxCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaxCalendarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once and is thread-safe, so INSTANCE is built on the first create
   * call only.
   */
  private static final class InstanceHolder {
    static final TaxCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaxCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
