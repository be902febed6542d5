package com.seltezo.control.presentation.profile;

/**
 * Holds the class name used as the lazy map key of {@link ProfileViewModel} in the key module.
 */
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the keyed view model class.
   */
  public static String lazyClassKeyName = "com.seltezo.control.presentation.profile.ProfileViewModel";

  /**
   * Keeps a reference to the keyed view model type.
   */
  static ProfileViewModel keepFieldType;
}
