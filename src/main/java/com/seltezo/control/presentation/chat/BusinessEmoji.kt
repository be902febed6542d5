/*
 * Pairs an emoji symbol with a label and a motion, Pulse unless given.
 */
package com.seltezo.control.presentation.chat

internal data class BusinessEmoji(
    val symbol: String,
    val label: String,
    val motion: BusinessEmojiMotion = BusinessEmojiMotion.Pulse
)
