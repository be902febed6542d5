/*
 * The same string key for KeyModule's entry, with a typed field that keeps ChatViewModel
 * referenced.
 */
package com.seltezo.control.presentation.chat;

public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.chat.ChatViewModel";
}
