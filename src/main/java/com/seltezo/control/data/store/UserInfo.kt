/*
 * Holds one user's profile, organization and subscription details as an immutable value.
 */
package com.seltezo.control.data.store

/**
 * Every field has a default, so UserInfo() builds with role "user", tier "free", inactive
 * subscription and all other text empty.
 */
data class UserInfo(
    val id: String = "",
    val username: String = "",
    val email: String = "",
    val name: String = "",
    val phone: String = "",
    val role: String = "user",
    val organizationId: String = "",
    val organizationName: String = "",
    val inviteCode: String = "",
    val lastLogin: String = "",
    val profilePhotoPath: String = "",
    val subscriptionTier: String = "free",
    val subscriptionIsActive: Boolean = false,
    val subscriptionExpiresAt: String = ""
)
