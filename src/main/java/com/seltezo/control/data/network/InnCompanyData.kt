package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A company found by its INN; snake_case keys like the organization fields.
 */
@Serializable
data class InnCompanyData(
    val name: String? = null,
    val inn: String? = null,
    val kpp: String? = null,
    val ogrn: String? = null,
    val address: String? = null,
    @SerialName("legal_address") val legalAddress: String? = null,
    @SerialName("legal_form") val legalForm: String? = null,
    val phone: String? = null,
    val email: String? = null,
    @SerialName("registration_date") val registrationDate: String? = null,
    val manager: String? = null,
    @SerialName("manager_position") val managerPosition: String? = null,
)
