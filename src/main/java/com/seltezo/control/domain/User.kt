/*
 * Immutable user record; phone, organizationId and createdAt may be null, which is also their
 * default.
 */
package com.seltezo.control.domain

data class User(
    val id: Int,
    val email: String,
    val name: String,
    val phone: String? = null,
    val role: String,
    val organizationId: Int? = null,
    val createdAt: String? = null
)
