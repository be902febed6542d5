/*
 * Immutable value holding a contact's name and phone, both required strings.
 */
package com.seltezo.control.domain

data class PhoneInviteContact(
    val name: String,
    val phone: String
)
