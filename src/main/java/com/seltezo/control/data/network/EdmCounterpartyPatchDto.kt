/*
 * Serializable partial update for counterparty details, in which every field is optional.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an instance can be built with only the fields it means to
 * change.
 */
@Serializable
data class EdmCounterpartyPatchDto(
    val name: String? = null,
    val inn: String? = null,
    val kpp: String? = null,
    val address: String? = null,
    val signatoryName: String? = null,
    val signatoryPosition: String? = null,
    val requisitesBlock: String? = null,
)
