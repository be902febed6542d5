/*
 * Exposes KeyModule's entry as a Factory of Boolean. get boxes the result of provide, and provide
 * delegates to KeyModule.provide, so it yields true every time.
 */
package com.seltezo.control.presentation.organizations;

import dagger.internal.Factory;

public final class OrganizationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganizationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so the single shared instance is created
    // lazily. Sharing it works because the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganizationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganizationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganizationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
