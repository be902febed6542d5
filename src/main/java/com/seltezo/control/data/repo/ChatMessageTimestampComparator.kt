/*
 * Orders chat messages by timestamp in reverse, placing larger timestamps first.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.domain.ChatMessage

class ChatMessageTimestampComparator<T> : Comparator<ChatMessage> {
    override fun compare(a: ChatMessage, b: ChatMessage) = compareValues(b.timestamp, a.timestamp)
}
