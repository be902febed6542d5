/*
 * Gives the BindsModule entry UsersViewModel's fully qualified name, plus a static field of that
 * type.
 */
package com.seltezo.control.presentation.organizations;

public final class UsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UsersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.organizations.UsersViewModel";
}
