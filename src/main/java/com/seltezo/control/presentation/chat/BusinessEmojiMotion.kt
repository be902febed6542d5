/*
 * Four motion kinds a BusinessEmoji can carry; Pulse is its default.
 */
package com.seltezo.control.presentation.chat

internal enum class BusinessEmojiMotion {
    Pulse,
    Nod,
    Wave,
    Glow
}
