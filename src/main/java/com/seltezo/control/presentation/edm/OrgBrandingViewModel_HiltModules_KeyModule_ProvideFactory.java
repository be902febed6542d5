/*
 * Exposes KeyModule's true flag as a Dagger Factory of Boolean. Both get and the static provide
 * forward to KeyModule.provide.
 */
package com.seltezo.control.presentation.edm;

import dagger.internal.Factory;

public final class OrgBrandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrgBrandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrgBrandingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * There is no per-instance state, so one shared factory is created the first time create touches
   * this holder class.
   */
  private static final class InstanceHolder {
    static final OrgBrandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrgBrandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
