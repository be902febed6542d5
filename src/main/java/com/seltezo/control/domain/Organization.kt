package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/**
 * Decoding requires only id and name; other missing keys take their defaults, so an absent vatRate
 * becomes 20. JSON keys match property names, including created_at.
 */
@Serializable
data class Organization(
    val id: Int,
    val userId: Int? = null,
    val name: String,
    val inn: String? = null,
    val address: String? = null,
    val created_at: String? = null,
    val legalForm: String? = null,
    val kpp: String? = null,
    val ogrn: String? = null,
    val taxSystem: String? = null,
    val inviteCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val usersCount: Int? = null,
    val vatRegistered: Boolean = false,
    val vatRate: Int = 20,
    val employeesCount: Int = 0,
    val legalAddress: String? = null,
    val actualAddress: String? = null,
    val bankAccount: String? = null,
    val bankName: String? = null,
    val bik: String? = null,
    val corrAccount: String? = null,
    val contact: String? = null,
    val directorPosition: String? = null,
    val registrationDate: String? = null,
    val warehouses: List<OrgWarehouse> = emptyList(),
    val verified: Boolean = false,
    val verificationStatus: String = "none"
) {
    /** Receipt lines carry VAT only for a VAT-registered organization. */
    fun appliesReceiptVat(): Boolean = vatRegistered

    /** The organization's own positive rate when it applies VAT, else [fallback]. */
    fun receiptItemVatRate(fallback: Float): Float =
        if (appliesReceiptVat() && vatRate > 0) vatRate.toFloat() else fallback

    /**
     * Verification needs the name, INN, an address and the full bank details (BIK, bank,
     * settlement and correspondent accounts).
     */
    val isCompleteForVerification: Boolean
        get() = listOf(name, inn, legalAddress ?: address, bik, bankName, bankAccount, corrAccount)
            .all { !it.isNullOrBlank() }
}
