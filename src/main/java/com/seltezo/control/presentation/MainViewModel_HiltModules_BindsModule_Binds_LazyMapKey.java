/*
 * Holds the string form of MainViewModel's class key for BindsModule, and the typed static field
 * keeps the class referenced.
 */
package com.seltezo.control.presentation;

/**
 * @see MainViewModel_HiltModules.BindsModule
 */
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.MainViewModel";
}
