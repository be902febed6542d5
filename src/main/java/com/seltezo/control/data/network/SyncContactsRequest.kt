/*
 * Request body holding the list of phone numbers to sync as contacts.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SyncContactsRequest(
    val phones: List<String>
)
