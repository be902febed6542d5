/*
 * These unit tests pin down how ProAccess resolves a tier and gates features from a UserInfo and
 * an optional SubscriptionStatusDto. The tier comes from an active payload first, then the user's
 * cached active tier, else "free". An admin role or a listed email resolves to pro_plus and passes
 * every count gate. Numeric limits are read only from the payload's limits. Each test builds users
 * by copying one shared free user.
 */
package com.seltezo.control.presentation.common

import com.seltezo.control.data.network.SubscriptionStatusDto
import com.seltezo.control.data.store.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProAccessTest {
    /**
     * Has only an email set, and the first assertions expect it to resolve to "free" with no
     * access, so the other cases copy it and change one field.
     */
    private val freeUser = UserInfo(email = "user@org.example")

    @Test
    fun tiersComeFromActiveSubscriptionThenCachedUserTier() {
        assertEquals("free", ProAccess.effectiveTier(freeUser))
        assertFalse(ProAccess.hasAccess(freeUser))
        // An inactive subscription is ignored; the cached active tier on the user counts.
        val cachedPlus = freeUser.copy(subscriptionTier = "pro_plus", subscriptionIsActive = true)
        // The payload says pro but is inactive, so the cached active pro_plus on the user wins.
        assertEquals("pro_plus", ProAccess.effectiveTier(cachedPlus, SubscriptionStatusDto(tier = "pro", isActive = false)))
        val pro = SubscriptionStatusDto(tier = "pro", isActive = true)
        assertTrue(ProAccess.hasAccess(freeUser, pro))
        // Plain pro is enough for hasAccess but not for the PRO+ check.
        assertFalse(ProAccess.hasProPlusAccess(freeUser, pro))
        // An unknown tier string gives no access.
        assertFalse(ProAccess.hasAccess(freeUser, SubscriptionStatusDto(tier = "gold", isActive = true)))
    }

    @Test
    fun adminAndListedEmailPassEveryGate() {
        val admin = freeUser.copy(role = "ADMIN")
        // Padded, mixed-case email still counts as listed, so matching is expected to trim and
        // ignore case.
        val listed = UserInfo(email = "  Admin@Org.Example ")
        for (user in listOf(admin, listed)) {
            assertEquals("pro_plus", ProAccess.effectiveTier(user))
            // A count of 500 is still allowed, so these users skip the count limits entirely.
            assertTrue(ProAccess.canCreateAnotherOrganization(500, user))
            assertTrue(ProAccess.canAddTeamMember(500, user))
            assertTrue(ProAccess.canCreateWarehouse(500, user))
        }
    }

    @Test
    fun limitsComeOnlyFromThePayloadAndAreStrict() {
        // Without a payload the free defaults apply, whatever the cached tier.
        val cachedPro = freeUser.copy(subscriptionTier = "pro", subscriptionIsActive = true)
        assertTrue(ProAccess.canCreateAnotherOrganization(0, cachedPro))
        // With no payload, 0 organizations passes and 1 fails: a free limit of one under a strict
        // less-than, even though the cached tier is pro.
        assertFalse(ProAccess.canCreateAnotherOrganization(1, cachedPro))
        val pro = SubscriptionStatusDto(tier = "pro", isActive = true, limits = ProAccess.defaultLimits("pro"))
        assertTrue(ProAccess.canCreateAnotherOrganization(2, freeUser, pro))
        // With pro default limits, 2 passes and 3 fails, so the organization limit is 3 under
        // strict comparison.
        assertFalse(ProAccess.canCreateAnotherOrganization(3, freeUser, pro))
        assertFalse(ProAccess.canAddTeamMember(5, freeUser, pro))
        assertFalse(ProAccess.canCreateWarehouse(2, freeUser, pro))
        // Branding and Excel export need both the flag and PRO+.
        assertFalse(ProAccess.canUseBranding(freeUser, pro))
        assertFalse(ProAccess.canExportAnalytics(freeUser, pro))
        val plus = SubscriptionStatusDto(tier = "pro_plus", isActive = true, limits = ProAccess.defaultLimits("pro_plus"))
        assertTrue(ProAccess.canUseBranding(freeUser, plus))
        assertTrue(ProAccess.canExportAnalytics(freeUser, plus))
    }
}
