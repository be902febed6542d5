package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Reply of the INN lookup: success false or no data means the organization was not found.
 */
@Serializable
data class InnLookupResponse(
    val success: Boolean = false,
    val data: InnCompanyData? = null,
)
