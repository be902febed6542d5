/*
 * Shifts group ids by a fixed offset so contact ids can also encode groups.
 */
package com.seltezo.control.domain

object ChatIds {
    const val GROUP_OFFSET = 1_000_000_000

    fun isGroupContactId(contactId: Int): Boolean = contactId >= GROUP_OFFSET

    /**
     * Example: group 5 maps to 1_000_000_005; toGroupId reverses it.
     */
    fun toContactId(groupId: Int): Int = GROUP_OFFSET + groupId

    fun toGroupId(contactId: Int): Int = contactId - GROUP_OFFSET
}
