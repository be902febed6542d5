/*
 * Pairs a static field typed with OrganizationsViewModel with its fully qualified class name, for
 * the KeyModule lazy key.
 */
package com.seltezo.control.presentation.organizations;

public final class OrganizationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrganizationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.organizations.OrganizationsViewModel";
}
