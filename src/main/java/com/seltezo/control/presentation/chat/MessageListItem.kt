/*
 * Models chat list rows as date headers or messages, each with a string key.
 */
package com.seltezo.control.presentation.chat

import com.seltezo.control.domain.ChatMessage

internal sealed class MessageListItem {
    abstract val key: String

    data class DateHeader(val label: String) : MessageListItem() {
        /**
         * Distinct prefixes keep keys apart: date_5 versus msg_5.
         */
        override val key: String
            get() = "date_$label"
    }

    data class Message(val message: ChatMessage) : MessageListItem() {
        override val key: String
            get() = "msg_${message.id}"
    }
}
