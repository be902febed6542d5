/*
 * Serializable Edm approve request body whose comment is optional and defaults to null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmApproveRequestDto(val comment: String? = null)
