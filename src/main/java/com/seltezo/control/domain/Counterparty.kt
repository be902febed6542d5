/*
 * Holds a counterparty record tied to an organization, with optional address, phone, email and
 * bank account details and a verified flag.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/**
 * Every field except name has a default, so kotlinx.serialization can decode input that carries
 * only name.
 */
@Serializable
data class Counterparty(
    val id: Int = 0,
    val organizationId: Int = 0,
    val name: String,
    val inn: String? = null,
    val kpp: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val bik: String? = null,
    val bankName: String? = null,
    val corrAccount: String? = null,
    val bankAccount: String? = null,
    val verified: Boolean = false
)
