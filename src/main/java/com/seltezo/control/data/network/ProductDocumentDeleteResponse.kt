/*
 * Models a delete reply whose JSON body carries only a boolean success field.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ProductDocumentDeleteResponse(
    val success: Boolean,
)
