/*
 * Holds a bik with bank name and correspondent account; serialized keys bank_name and corr_account
 * map to these properties, and all three are required.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BikBankData(
    val bik: String,
    @SerialName("bank_name") val bankName: String,
    @SerialName("corr_account") val corrAccount: String,
)
