/*
 * The same string key for KeyModule's entry, with a typed field that keeps AuthViewModel
 * referenced.
 */
package com.seltezo.control.presentation.auth;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AuthViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.auth.AuthViewModel";
}
