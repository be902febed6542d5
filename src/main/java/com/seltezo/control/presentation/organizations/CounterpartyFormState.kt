/*
 * Holds the raw text of each counterparty form field, every field starting as an empty string.
 */
package com.seltezo.control.presentation.organizations

/**
 * The data class copy can change one field while keeping the rest.
 */
data class CounterpartyFormState(
    val name: String = "",
    val inn: String = "",
    val kpp: String = "",
    val address: String = "",
    val phone: String = "",
    val email: String = "",
    val bik: String = "",
    val bankName: String = "",
    val corrAccount: String = "",
    val bankAccount: String = ""
)
