/*
 * Keeps TaskViewModel's qualified name as a string for the KeyModule map key, with a field of that
 * type.
 */
package com.seltezo.control.presentation.tasks;

public final class TaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seltezo.control.presentation.tasks.TaskViewModel";

  static TaskViewModel keepFieldType;
}
