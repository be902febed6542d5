/*
 * Party details; name defaults to empty and other fields to null.
 */
package com.seltezo.control.edm

data class LocalEdmParty(
    val name: String = "",
    val inn: String? = null,
    val kpp: String? = null,
    val address: String? = null,
    val legalForm: String? = null
)
