/*
 * Exposes the EdmCreateViewModel KeyModule flag as a boxed Boolean, and create returns one shared
 * factory instance.
 */
package com.seltezo.control.presentation.edm;

import dagger.internal.Factory;

public final class EdmCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EdmCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EdmCreateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class is initialized on the first create call, so INSTANCE is built only once.
   */
  private static final class InstanceHolder {
    static final EdmCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EdmCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
