/*
 * Models an organization record decoded from JSON with kotlinx.serialization. @SerialName maps
 * snake_case keys such as user_id and vat_registered onto camelCase properties, and unannotated
 * properties use their own names as keys.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name have no default, so a payload lacking either fails to decode. Any other absent
 * key takes its default: for a body holding just id and name, userId is null, vatRate is 20,
 * employeesCount is 0, verified is false, verificationStatus is "none" and warehouses is an empty
 * list.
 */
@Serializable
data class OrganizationResponse(
    val id: Int,
    @SerialName("user_id") val userId: Int? = null,
    val name: String,
    val inn: String? = null,
    val address: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    // Детальная информация
    @SerialName("legal_form") val legalForm: String? = null,
    val kpp: String? = null,
    val ogrn: String? = null,
    @SerialName("tax_system") val taxSystem: String? = null,
    @SerialName("invite_code") val inviteCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    // Дополнительные поля
    @SerialName("users_count") val usersCount: Int? = null,
    // НДС (по умолчанию выключен)
    @SerialName("vat_registered") val vatRegistered: Boolean = false,
    @SerialName("vat_rate") val vatRate: Int = 20,
    // Сотрудники
    @SerialName("employees_count") val employeesCount: Int = 0,
    // Адреса
    @SerialName("legal_address") val legalAddress: String? = null,
    @SerialName("actual_address") val actualAddress: String? = null,
    // Банковские реквизиты
    @SerialName("bank_account") val bankAccount: String? = null,
    @SerialName("bank_name") val bankName: String? = null,
    val bik: String? = null,
    // Контакты
    val contact: String? = null,
    @SerialName("director_position") val directorPosition: String? = null,
    @SerialName("registration_date") val registrationDate: String? = null,
    @SerialName("corr_account") val corrAccount: String? = null,
    val warehouses: List<OrgWarehouseDto> = emptyList(),
    val verified: Boolean = false,
    @SerialName("verification_status") val verificationStatus: String = "none"
)
