/*
 * Names the three routes a chat detail can take: Messages, Profile and Media.
 */
package com.seltezo.control.presentation.chat

enum class ChatDetailRoute { Messages, Profile, Media }
