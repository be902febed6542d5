/*
 * Holds the subscription limits decoded from JSON with kotlinx.serialization; any key missing from
 * the payload takes the default shown, so counts fall back to 1, the two nullable counts to 0 and
 * every feature flag to false.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionLimitsDto(
    val maxOrganizations: Int = 1,
    val maxTeamMembers: Int = 1,
    val maxWarehouses: Int = 1,
    val maxDeliveryAddresses: Int? = 0,
    val materialRequests: Boolean = false,
    val procurement: Boolean = false,
    val documentExports: Boolean = false,
    val customTemplates: Boolean = false,
    val multipleFounders: Boolean = false,
    val aiMonthlyLimit: Int? = 0,
    val instantAi: Boolean = false,
    val instantExport: Boolean = false,
    val analyticsBasic: Boolean = false,
    val analyticsExcel: Boolean = false,
    val analyticsCompare: Boolean = false,
    val branding: Boolean = false,
    val documentConstructor: Boolean = false,
)
