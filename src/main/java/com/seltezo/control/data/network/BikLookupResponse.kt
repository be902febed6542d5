package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Reply of the BIK lookup: success false or no data means the bank was not found.
 */
@Serializable
data class BikLookupResponse(
    val success: Boolean = false,
    val data: BikBankData? = null,
)
