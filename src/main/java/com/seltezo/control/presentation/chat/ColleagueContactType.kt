/*
 * Turns a list position into the content type that the given function assigns to that contact.
 */
package com.seltezo.control.presentation.chat

import com.seltezo.control.domain.ChatContact

class ColleagueContactType(
    private val contentType: (ChatContact) -> Any?,
    private val items: List<ChatContact>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
