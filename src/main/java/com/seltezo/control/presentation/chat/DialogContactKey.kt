package com.seltezo.control.presentation.chat

import com.seltezo.control.domain.ChatContact

/**
 * Key del item de la lista en la posición indicada.
 */
class DialogContactKey(
    private val key: (ChatContact) -> Any,
    private val items: List<ChatContact>,
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException from the list lookup.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
