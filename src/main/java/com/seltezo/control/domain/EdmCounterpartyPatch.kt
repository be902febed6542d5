/*
 * Carries optional counterparty fields; each defaults to null, so callers pass only the fields
 * they set.
 */
package com.seltezo.control.domain

data class EdmCounterpartyPatch(
    val name: String? = null,
    val inn: String? = null,
    val kpp: String? = null,
    val address: String? = null,
    val signatoryName: String? = null,
    val signatoryPosition: String? = null,
    val requisitesBlock: String? = null,
)
