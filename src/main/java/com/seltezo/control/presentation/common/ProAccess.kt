/*
 * Decides paid-feature access from the user's role, e-mail and an optional subscription status.
 * effectiveTier resolves a tier string that hasAccess and hasProPlusAccess test, while the count
 * checks compare against limits taken from the subscription, or the free defaults when none is
 * passed. The admin role and listed e-mails skip every tier and count check, but the analytics and
 * branding checks still need their limits flag. The object keeps no mutable state.
 */
package com.seltezo.control.presentation.common

import com.seltezo.control.data.network.SubscriptionLimitsDto
import com.seltezo.control.data.network.SubscriptionStatusDto
import com.seltezo.control.data.store.UserInfo

/**
 * Доступ к платным функциям с учётом суперадмина (роль admin и адреса e-mail вне лимита).
 */
object ProAccess {

    /**
     * Entries must be lowercase, because lookups trim and lowercase the input before the
     * membership test.
     */
    private val UNLIMITED_ORG_EMAILS = setOf("admin@org.example")

    fun isAdmin(user: UserInfo): Boolean =
        user.role.equals("admin", ignoreCase = true)

    fun effectiveTier(user: UserInfo, subscription: SubscriptionStatusDto? = null): String {
        if (isAdmin(user) || hasUnlimitedOrganizations(user.email)) return "pro_plus"
        val activeTier = subscription?.takeIf { it.isActive }?.tier
        return when {
            // A passed subscription counts only while isActive, and its tier wins over the stored
            // user fields; e.g. an inactive subscription with tier pro plus an active stored
            // pro_plus yields pro_plus.
            !activeTier.isNullOrBlank() && activeTier != "free" -> activeTier
            user.subscriptionIsActive && user.subscriptionTier.isNotBlank() && user.subscriptionTier != "free" ->
                user.subscriptionTier
            else -> "free"
        }
    }

    /**
     * Only the pro and pro_plus strings grant access, so any other non-free tier that
     * effectiveTier passes through returns false.
     */
    fun hasAccess(user: UserInfo, subscription: SubscriptionStatusDto? = null): Boolean =
        isAdmin(user) || hasUnlimitedOrganizations(user.email) ||
            effectiveTier(user, subscription) in setOf("pro", "pro_plus")

    fun hasProPlusAccess(user: UserInfo, subscription: SubscriptionStatusDto? = null): Boolean =
        isAdmin(user) || hasUnlimitedOrganizations(user.email) ||
            effectiveTier(user, subscription) == "pro_plus"

    fun hasUnlimitedOrganizations(user: UserInfo): Boolean =
        isAdmin(user) || hasUnlimitedOrganizations(user.email)

    fun hasUnlimitedOrganizations(email: String): Boolean {
        val normalized = email.trim().lowercase()
        return normalized in UNLIMITED_ORG_EMAILS
    }

    /**
     * Limits come from the subscription object alone, without regard to isActive or the user's
     * stored tier; a null subscription gets the free defaults.
     */
    fun limits(subscription: SubscriptionStatusDto? = null): SubscriptionLimitsDto =
        subscription?.limits ?: defaultLimits("free")

    /**
     * Any tier other than pro_plus and pro, including misspellings, gets the data class defaults.
     */
    fun defaultLimits(tier: String): SubscriptionLimitsDto = when (tier) {
        "pro_plus" -> SubscriptionLimitsDto(
            maxOrganizations = 9999,
            maxTeamMembers = 10,
            maxWarehouses = 5,
            maxDeliveryAddresses = null,
            materialRequests = true,
            procurement = true,
            documentExports = true,
            customTemplates = true,
            analyticsExcel = true,
            multipleFounders = true,
            branding = true,
        )
        "pro" -> SubscriptionLimitsDto(
            maxOrganizations = 3,
            maxTeamMembers = 5,
            maxWarehouses = 2,
            maxDeliveryAddresses = 100,
            materialRequests = true,
            procurement = true,
            documentExports = true,
            customTemplates = false,
            analyticsExcel = false,
            multipleFounders = false,
            branding = true,
        )
        else -> SubscriptionLimitsDto()
    }

    fun canCreateAnotherOrganization(
        ownedCount: Int,
        user: UserInfo,
        subscription: SubscriptionStatusDto? = null,
    ): Boolean {
        if (hasUnlimitedOrganizations(user)) return true
        // The comparison is strict: with maxOrganizations 3, an owner of 2 may create one more and
        // an owner of 3 may not.
        return ownedCount < limits(subscription).maxOrganizations
    }

    fun canAddTeamMember(
        currentCount: Int,
        user: UserInfo,
        subscription: SubscriptionStatusDto? = null,
    ): Boolean {
        if (isAdmin(user) || hasUnlimitedOrganizations(user.email)) return true
        return currentCount < limits(subscription).maxTeamMembers
    }

    fun canCreateWarehouse(
        currentCount: Int,
        user: UserInfo,
        subscription: SubscriptionStatusDto? = null,
    ): Boolean {
        if (isAdmin(user) || hasUnlimitedOrganizations(user.email)) return true
        return currentCount < limits(subscription).maxWarehouses
    }

    /**
     * Both the limits flag and pro_plus access must hold, so admins still depend on what limits
     * returns.
     */
    fun canExportAnalytics(user: UserInfo, subscription: SubscriptionStatusDto? = null): Boolean =
        limits(subscription).analyticsExcel && hasProPlusAccess(user, subscription)

    fun canUseBranding(user: UserInfo, subscription: SubscriptionStatusDto? = null): Boolean =
        limits(subscription).branding && hasProPlusAccess(user, subscription)
}
