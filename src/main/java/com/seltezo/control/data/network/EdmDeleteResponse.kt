/*
 * Delete result; a missing success decodes as true, a missing deletedId as null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmDeleteResponse(
    val success: Boolean = true,
    val deletedId: Long? = null
)
