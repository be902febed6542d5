/*
 * Dagger factory for TendersViewModel's KeyModule entry. create returns one shared instance, and
 * get boxes the constant true that KeyModule.provide returns.
 */
package com.seltezo.control.presentation.tenders;

import dagger.internal.Factory;

public final class TendersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TendersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TendersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE only on first use, thread-safely and without locks.
   */
  private static final class InstanceHolder {
    static final TendersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TendersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
