/*
 * Holds one bank account with its label and optional bank details.
 */
package com.seltezo.control.presentation.edm

data class BankAccountOption(
    val account: String,
    val bankName: String?,
    val bik: String?,
    val corrAccount: String?,
    val label: String
)
