/*
 * Holds the string form of MainViewModel's class key for KeyModule, and the typed static field
 * keeps the class referenced.
 */
package com.seltezo.control.presentation;

/**
 * @see MainViewModel_HiltModules.KeyModule
 */
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.MainViewModel";
}
