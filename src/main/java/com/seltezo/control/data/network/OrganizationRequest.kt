/*
 * Describes one organization record that kotlinx.serialization converts to and from JSON, with
 * snake_case keys mapped to camelCase properties through @SerialName; name is the only field a
 * caller must supply.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs only the name key: any other missing key takes its default, so vatRegistered
 * becomes false, vatRate 20 and employeesCount 0. On encoding, kotlinx.serialization omits
 * properties still at their defaults unless the Json instance enables encodeDefaults.
 */
@Serializable
data class OrganizationRequest(
    val id: Int? = null,
    val name: String,
    val inn: String? = null,
    val address: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("legal_form")
    val legalForm: String? = null,
    val kpp: String? = null,
    val ogrn: String? = null,
    @SerialName("tax_system")
    val taxSystem: String? = null,
    @SerialName("invite_code")
    val inviteCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    @SerialName("users_count")
    val usersCount: Int? = null,
    @SerialName("vat_registered")
    val vatRegistered: Boolean = false,
    @SerialName("vat_rate")
    val vatRate: Int = 20,
    @SerialName("employees_count")
    val employeesCount: Int = 0,
    @SerialName("legal_address")
    val legalAddress: String? = null,
    @SerialName("actual_address")
    val actualAddress: String? = null,
    @SerialName("bank_account")
    val bankAccount: String? = null,
    @SerialName("bank_name")
    val bankName: String? = null,
    val bik: String? = null,
    val contact: String? = null,
    @SerialName("director_position")
    val directorPosition: String? = null,
    @SerialName("registration_date")
    val registrationDate: String? = null,
    @SerialName("corr_account")
    val corrAccount: String? = null
)
