/*
 * Holds an organization's verification status, payment details and the verification actions it may
 * take.
 */
package com.seltezo.control.domain

/**
 * Defaults describe an unverified organization with no requisites.
 */
data class OrgVerificationInfo(
    val verified: Boolean = false,
    val verificationStatus: String = "none",
    val paymentPurpose: String = "",
    val amount: Int = 100,
    val requisites: OrgVerificationRequisites? = null,
    val canRequest: Boolean = false,
    val canMarkPaid: Boolean = false,
    val ticketId: Int? = null
)
