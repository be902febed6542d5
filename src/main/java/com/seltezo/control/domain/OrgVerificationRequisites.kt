/*
 * Bank details for paying a verification fee; amount and currency have defaults, the other fields
 * are required.
 */
package com.seltezo.control.domain

data class OrgVerificationRequisites(
    val amount: Int = 100,
    val currency: String = "RUB",
    val bankAccount: String,
    val bankName: String,
    val bik: String,
    val corrAccount: String,
    val recipientName: String,
    val inn: String
)
